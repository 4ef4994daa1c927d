/*
 * Common contract for counters and measurement recorders: merge, increment, record and snapshot.
 */
package app.metrics;

public interface Metric {
    Metric merge(Metric metric);

    void increment(int count);

    void record(double measurement, MeasurementUnit measurementUnit);

    String snapshot();
}
