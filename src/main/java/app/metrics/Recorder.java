package app.metrics;

/**
 * Takes counts and measurements by metric name.
 */
public interface Recorder {
    void increment(String str, int i);

    void record(String str, double d, MeasurementUnit measurementUnit);
}
