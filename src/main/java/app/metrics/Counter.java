/*
 * Thread-safe counter metric that sums increments in an AtomicLong and resets to the -1 sentinel
 * whenever it is snapshotted or merged into another counter.
 */
package app.metrics;

import java.util.concurrent.atomic.AtomicLong;

public class Counter implements Metric {
    // -1 marks a counter with no value since the last snapshot
    public final AtomicLong value = new AtomicLong(-1L);

    @Override // app.metrics.Metric
    public void increment(int count) {
        // Negative counts are ignored; the CAS turns the sentinel into the first count, and later
        // counts are added, e.g. increment(3) then increment(2) gives 5.
        if (count >= 0 && !this.value.compareAndSet(-1L, count)) {
            this.value.addAndGet(count);
        }
    }

    @Override // app.metrics.Metric
    public void record(double measurement, MeasurementUnit measurementUnit) {
        throw new UnsupportedOperationException("Cannot record measurements in a Counter");
    }

    @Override // app.metrics.Metric
    public String snapshot() {
        if (this.value.get() < 0) {
            return "";
        }
        // Reads and resets atomically, so each total is reported once; an unset counter yields an
        // empty string.
        return String.valueOf(this.value.getAndSet(-1L));
    }

    @Override // app.metrics.Metric
    public Metric merge(Metric metric) {
        if (!(metric instanceof Counter)) {
            throw new RuntimeException("Merge with an invalid Counter");
        }
        // The other counter is drained to -1 so its total is not counted twice; a drained or unset
        // source adds nothing.
        int count = (int) ((Counter) metric).value.getAndSet(-1L);
        if (count >= 0) {
            if (!this.value.compareAndSet(-1L, count)) {
                this.value.addAndGet(count);
            }
        }
        return this;
    }
}
