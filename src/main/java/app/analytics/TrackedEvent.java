/*
 * The contract for the event enums: getEventName returns the exact string that AnalyticsTracker
 * and EventTracker log.
 */
package app.analytics;

public interface TrackedEvent {


    String getEventName();
}
