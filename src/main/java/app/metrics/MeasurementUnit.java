package app.metrics;

/**
 * Unit of a recorded measurement.
 */
public enum MeasurementUnit {
    /**
     * For values without a unit, such as counts.
     */
    NONE,
    MILLISECONDS
}
