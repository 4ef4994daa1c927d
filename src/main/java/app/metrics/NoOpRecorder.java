package app.metrics;

/**
 * Recorder that ignores everything it is given.
 */
public class NoOpRecorder implements Recorder {
    @Override // app.metrics.Recorder
    public void increment(String str, int i) {
    }

    public NoOpRecorder() {
    }

    @Override // app.metrics.Recorder
    public void record(String str, double d, MeasurementUnit measurementUnit) {
    }
}
