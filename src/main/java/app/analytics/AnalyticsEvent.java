/*
 * Analytics events for the app open ad and the rewarded ad, each carrying the name that
 * getEventName reports.
 */
package app.analytics;

/**
 * App open ad and rewarded ad events.
 */
public enum AnalyticsEvent implements TrackedEvent {

    OpenAdLoadSuccess("e1_open_ad_load_success"),
    OpenAdLoadFailFinal("e1_open_ad_load_fail_final"),
    OpenAdFailToShow("e1_open_ad_fail_to_show"),
    RewardedClickView("e1_rewarded_click_view"),
    RewardedClickCancel("e1_rewarded_click_cancel");

    /**
     * The reported name is this string, not the constant's name.
     */
    public final String eventName;

    AnalyticsEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
