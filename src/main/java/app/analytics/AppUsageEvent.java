/*
 * Holds the event names for general app usage: reopening, scrolling, reloading, the notification
 * and autoplay toggles, time spent in the app and Android 12 video errors.
 */
package app.analytics;

public enum AppUsageEvent implements TrackedEvent {

    // app usage
    ReOpenAppInADay("e2_reopen_app_in_a_day"),
    Scroll("e2_scroll"),
    Reload("e2_reload_list"),

    ClickBackToTop("e2_click_back_to_top"),

    NotificationOff("e2_noti_off"),
    NotificationOn("e2_noti_on"),

    AutoPlayVideoOff("e2_autoplay_video_off"),
    AutoPlayVideoOn("e2_autoplay_video_on"),

    /**
     * The %d is a format slot, so String.format(eventName, 5) gives e2_use_app_5m.
     */
    E2UseAppXMinute("e2_use_app_%dm"),
    /**
     * EventReporter.trackEventData only accepts constants of this enum and appends a suffix to
     * their name for Firebase.
     */
    E2UseAppTime("e2_use_app_time"),

    ErrorAndroid12Yes("e2_error_set_video_android_12_yes"),
    ErrorAndroid12No("e2_error_set_video_android_12_no"),
    DAILY_ADS_REVENUE_EVENT("daily_ads_revenue");

    public final String eventName;

    AppUsageEvent(String event) {
        this.eventName = event;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
