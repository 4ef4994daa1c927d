/*
 * Contract for reporting event lists, API load timings and single-name events.
 */
package app.config;

import java.util.List;

public interface ApiTimingTracker {
    void addTrackingListEvent(List<String> listEvent, String iapFrom);

    void logTimeLoadApi(String type, int time, String domain);

    void recordEventOnlyFirebase(String eventName);
}
