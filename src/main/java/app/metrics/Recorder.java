/*
 * Records named counts and unit-bearing measurements; implemented by registries, groups and no-op
 * recorders.
 */
package app.metrics;

public interface Recorder {
    void increment(String name, int count);

    void record(String name, double measurement, MeasurementUnit measurementUnit);
}
