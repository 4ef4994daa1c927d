package app.metrics;

/**
 * Sum of the measurements recorded since it was last read out.
 */
public class DoubleRecorder implements Metric {
    public final MeasurementUnit unit;
    // null marks a recorder with no value since the last snapshot
    private Double value;

    public DoubleRecorder(MeasurementUnit measurementUnit) {
        this.unit = measurementUnit;
    }

    @Override // app.metrics.Metric
    public void increment(int count) {
        // This recorder only sums measurements; counts are refused.
        throw new UnsupportedOperationException("Cannot increment a DoubleRecorder");
    }

    @Override // app.metrics.Metric
    public synchronized void record(double measurement, MeasurementUnit measurementUnit) {
        // The first value starts the sum and later ones add to it, e.g. 1.5 then 2 gives 3.5.
        this.value = this.value == null ? measurement : this.value + measurement;
    }

    @Override // app.metrics.Metric
    public synchronized String snapshot() {
        if (this.value == null) {
            // Empty means nothing recorded; callers skip it.
            return "";
        }
        String snapshot = String.valueOf(this.value);
        this.value = null;
        return snapshot;
    }

    @Override // app.metrics.Metric
    public Metric merge(Metric metric) {
        if (!(metric instanceof DoubleRecorder)) {
            throw new RuntimeException("Merge with an invalid DoubleRecorder");
        }
        // The snapshot empties the other recorder, so its total moves here and is not counted
        // twice.
        String other = metric.snapshot();
        if (!other.isEmpty()) {
            record(Double.parseDouble(other), this.unit);
        }
        return this;
    }
}
