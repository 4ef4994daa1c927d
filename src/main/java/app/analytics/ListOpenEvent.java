/*
 * Holds the event names logged when a list screen opens: categories, downloads, favorites, hashtag
 * lists and trending.
 */
package app.analytics;

public enum ListOpenEvent implements TrackedEvent {

    OpenCategory("e2_open_category"),
    OpenCategoryList("e2_open_category_list"),
    OpenDownloadList("e2_open_download_list"),
    OpenFavoriteList("e2_open_favorite_list"),
    /**
     * OpenHashTagList and E2HashTagList use different word orders, so analytics treats them as two
     * separate names.
     */
    OpenHashTagList("e2_hashtag_list_open"),
    E2HashTagList("e2_open_hashtag_list"),
    E2OpenTrending("e2_open_trending"),
    ;
    public final String eventName;

    ListOpenEvent(String event){
        this.eventName = event;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
