package app.metrics;

/**
 * One named metric that can be counted, recorded, merged and read out.
 */
public interface Metric {
    Metric merge(Metric metric);

    void increment(int i);

    void record(double d, MeasurementUnit measurementUnit);

    String snapshot();
}
