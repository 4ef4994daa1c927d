package app.config;

import java.util.List;

/**
 * Hooks for tracking events and timing how long API calls take to load.
 */
public interface ApiTimingTracker {
    void addTrackingListEvent(List<String> list, String str);

    void logTimeLoadApi(String str, int i, String str2);

    void recordEventOnlyFirebase(String str);
}
