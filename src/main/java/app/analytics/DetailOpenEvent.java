/*
 * Holds the event names for the wallpaper detail screen. They cover opening it from each list or
 * home section, the bar shown within two seconds, sliding between wallpapers and switching the
 * preview between home and lock screen.
 */
package app.analytics;

public enum DetailOpenEvent implements TrackedEvent {

    OpenDetail("e2_detail_open"),
    /**
     * The OpenDetailFrom variants record which screen led to the detail page, and the Home ones
     * separate home sections from the standalone lists of the same kind.
     */
    OpenDetailFromHome("e2_detail_open_from_home"),
    OpenDetailFromTopDown("e2_detail_open_from_top_download"),
    OpenDetailFromTrending("e2_detail_open_from_trending"),
    OpenDetailFromSearchResult("e2_detail_open_from_search_result"),
    OpenDetailFromHashTag("e2_detail_open_from_hashtag"),
    OpenDetailFromCategory("e2_detail_open_from_category"),
    OpenDetailFromHomeTopDown("e2_detail_open_from_home_topdown"),
    OpenDetailHomeTrending("e2_detail_open_from_home_trending"),
    OpenDetailFromHomeNew("e2_detail_open_from_home_new"),
    OpenDetailFromHomeHashTag("e2_detail_open_from_home_hashtag"),

    DetailShowBarIn2Second("e2_detail_show_bar_in_2s_case_switch"),
    DetailChooseBarIn2Second("e2_detail_show_bar_in_2s_case_choose"),
    E2DetailOpen("e2_detail_open"),

    DetailSlideWallpaper("e2_detail_switch_wallpaper"),
    SwitchToPreviewHomeScreen("e2_detail_switch_preview_to_homescreen"),
    SwitchToPreviewLockScreen("e2_detail_switch_preview_to_lockscreen");

    public final String eventName;

    DetailOpenEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
