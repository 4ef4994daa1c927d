/*
 * MetricsRegistry that drops every metric: record and increment do nothing, and both grouping
 * methods return one shared NoOpRecorder.
 */
package app.metrics;

import java.util.HashMap;
import java.util.Map;

public class NoOpMetricsRegistry extends MetricsRegistry {
    public static final NoOpRecorder NOOP_RECORDER = new NoOpRecorder();

    @Override // app.metrics.MetricsRegistry
    public Map<String, String> getTags() {
        // Returns a fresh empty map, so TaggedRecorders built against this registry, including the
        // one made in the super constructor, add no default tags.
        return new HashMap<>();
    }

    @Override // app.metrics.MetricsRegistry, app.metrics.Recorder
    public void increment(String name, int count) {
    }

    public NoOpMetricsRegistry() {
        // The super constructor still parses this tag string and builds a default TaggedRecorder.
        super("service=Dummy");
    }

    @Override // app.metrics.MetricsRegistry, app.metrics.Recorder
    public void record(String name, double measurement, MeasurementUnit measurementUnit) {
    }

    @Override // app.metrics.MetricsRegistry
    public Recorder group(String tags) {
        return NOOP_RECORDER;
    }

    @Override // app.metrics.MetricsRegistry
    public Recorder groupWithDefaults(String... tagSets) {
        return NOOP_RECORDER;
    }
}
