/*
 * Holds one tag set's metrics by name, making a Counter on a name's first increment or a
 * DoubleRecorder on its first record. Names rejected by MetricNames.isValid are reported through
 * MetricsManager and dropped. mergeFrom folds another group's metrics into this one, which the
 * registry does when two groups exist for the same tag set.
 */
package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

public class RecorderGroup implements Recorder {
    public final SafeMap<String, Metric> recorders = new SafeMap<>();

    @Override // app.metrics.Recorder
    public void record(String name, double measurement, MeasurementUnit measurementUnit) {
        if (!MetricNames.isValid(name)) {
            MetricsManager.reportError("Invalid recorder name " + name);
            return;
        }
        Metric metric = this.recorders.get(name);
        if (metric == null) {
            metric = new DoubleRecorder(measurementUnit);
            // putIfAbsent keeps one metric per name when threads race; a name first used as a
            // counter stays a Counter, whose record throws UnsupportedOperationException.
            Metric existing = this.recorders.putIfAbsent(name, metric);
            if (existing != null) {
                metric = existing;
            }
        }
        metric.record(measurement, measurementUnit);
    }

    @Override // app.metrics.Recorder
    public void increment(String name, int count) {
        if (!MetricNames.isValid(name)) {
            MetricsManager.reportError("Invalid counter name " + name);
            return;
        }
        Metric metric = this.recorders.get(name);
        if (metric == null) {
            metric = new Counter();
            Metric existing = this.recorders.putIfAbsent(name, metric);
            if (existing != null) {
                metric = existing;
            }
        }
        metric.increment(count);
    }

    public void mergeFrom(RecorderGroup recorderGroup) {
        if (this == recorderGroup) {
            return;
        }
        // SafeMap is assignable to ConcurrentHashMap, so iterating its keys while other threads
        // write is allowed.
        ConcurrentHashMap<String, Metric> concurrentHashMap = recorderGroup.recorders;
        for (String name : concurrentHashMap.keySet()) {
            Metric metric = concurrentHashMap.get(name);
            // A name new to this group adopts the other group's metric object; a shared name
            // merges into the existing metric, which for Counters drains the other's value.
            Metric existing = this.recorders.putIfAbsent(name, metric);
            if (existing == null) {
                continue;
            }
            existing.merge(metric);
        }
    }
}
