/*
 * Holds the event names for two failure outcomes, a failed download and a failed content load.
 */
package app.analytics;

public enum DownloadResultEvent implements TrackedEvent {

    DownloadFail("e2_download_fail"),
    LoadFail("e2_load_fail");

    public final String eventName;

    DownloadResultEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
