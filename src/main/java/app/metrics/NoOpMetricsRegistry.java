package app.metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry that discards all metrics and has no tags.
 */
public class NoOpMetricsRegistry extends MetricsRegistry {
    public static final NoOpRecorder NOOP_RECORDER = new NoOpRecorder();

    @Override // app.metrics.MetricsRegistry
    public Map<String, String> getTags() {
        return new HashMap<>();
    }

    @Override // app.metrics.MetricsRegistry, app.metrics.Recorder
    public void increment(String str, int i) {
    }

    public NoOpMetricsRegistry() {
        // The parent constructor still parses these tags, but getTags is overridden to return
        // none.
        super("service=Dummy");
    }

    @Override // app.metrics.MetricsRegistry, app.metrics.Recorder
    public void record(String str, double d, MeasurementUnit measurementUnit) {
    }

    @Override // app.metrics.MetricsRegistry
    public Recorder group(String str) {
        return NOOP_RECORDER;
    }

    @Override // app.metrics.MetricsRegistry
    public Recorder groupWithDefaults(String... strArr) {
        return NOOP_RECORDER;
    }
}
