/*
 * Holds the subscription product identifiers for the monthly and yearly plans.
 */
package app.config;

public final class ProductIds {
    public static final String[] subscriptionIds = {"com.tp.produce.one_month", "com.tp.produce.one_year"};
}
