package app.metrics;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Metrics of one tag set, held by name.
 */
public class RecorderGroup implements Recorder {
    public final SafeMap<String, Metric> recorders = new SafeMap<>();

    @Override // app.metrics.Recorder
    public void record(String str, double d, MeasurementUnit measurementUnit) {
        // Invalid names are reported and dropped.
        if (!MetricNames.isValid(str)) {
            MetricsManager.reportError("Invalid recorder name " + str);
            return;
        }
        Metric metric = this.recorders.get(str);
        if (metric == null) {
            metric = new DoubleRecorder(measurementUnit);
            // putIfAbsent settles a race for a new name, so every caller ends up with the same
            // stored metric.
            Metric existing = this.recorders.putIfAbsent(str, metric);
            if (existing != null) {
                metric = existing;
            }
        }
        // If the name is already held by a Counter, this throws UnsupportedOperationException.
        metric.record(d, measurementUnit);
    }

    @Override // app.metrics.Recorder
    public void increment(String str, int i) {
        if (!MetricNames.isValid(str)) {
            MetricsManager.reportError("Invalid counter name " + str);
            return;
        }
        Metric metric = this.recorders.get(str);
        if (metric == null) {
            metric = new Counter();
            Metric existing = this.recorders.putIfAbsent(str, metric);
            if (existing != null) {
                metric = existing;
            }
        }
        metric.increment(i);
    }

    public void mergeFrom(RecorderGroup recorderGroup) {
        if (this == recorderGroup) {
            return;
        }
        // Metrics not yet present here are shared rather than copied, so both groups then hold the
        // same object.
        ConcurrentHashMap<String, Metric> concurrentHashMap = recorderGroup.recorders;
        for (String str : concurrentHashMap.keySet()) {
            Metric metric = concurrentHashMap.get(str);
            Metric existing = this.recorders.putIfAbsent(str, metric);
            if (existing == null) {
                continue;
            }
            // Counters are drained into the existing one; a type mismatch throws.
            existing.merge(metric);
        }
    }
}
