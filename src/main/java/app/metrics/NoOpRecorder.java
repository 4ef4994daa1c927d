/*
 * Recorder whose increment and record ignore their arguments, for callers that should drop
 * metrics.
 */
package app.metrics;

public class NoOpRecorder implements Recorder {
    @Override // app.metrics.Recorder
    public void increment(String name, int count) {
    }

    public NoOpRecorder() {
    }

    @Override // app.metrics.Recorder
    public void record(String name, double measurement, MeasurementUnit measurementUnit) {
    }
}
