/*
 * Holds the event names for search: opening it, how a query was started (keyword, top downloads,
 * colors, hashtag suggestion, history), the image or video tab filter, and an empty result.
 */
package app.analytics;

public enum SearchEvent implements TrackedEvent {

    // search
    SearchSession("e2_search"),
    OpenSearch("e2_search_open"),
    SearchWithKeyword("e2_search_with_keyword"),
    SearchByTopDownload("e2_search_open_top_download"),
    SearchByColor("e2_search_open_colors"),
    SearchWithSuggest("e2_search_with_hashtag"),
    SearchWithHistory("e2_search_with_history"),
    /**
     * These two log hashtag-list tab names, not search names.
     */
    FilterWallpaper("e2_hashtag_list_choose_image_tab"),
    FilterVideo("e2_hashtag_list_choose_video_tab"),

    SearchNoResult("e2_search_no_result");

    public final String eventName;

    SearchEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
