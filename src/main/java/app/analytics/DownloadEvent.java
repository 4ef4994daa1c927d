/*
 * Holds the event names for download taps, split by media type and by source screen, plus the
 * download counter and the success outcomes.
 */
package app.analytics;

public enum DownloadEvent implements TrackedEvent {

    ClickedDownloadImage("e2_download_image"),
    ClickedDownloadVideo("e2_download_video"),
    ClickedDownloadAll("e2_download_all"),
    ClickedDownloadFromHome("e2_download_from_home"),
    /**
     * This name ends in an underscore, so appending a content type such as video gives
     * e2_download_from_home_video.
     */
    ClickedDownloadFromHomeContentType("e2_download_from_home_"),
    ClickedDownloadFromHashTagList("e2_download_from_hashtag_list"),
    DownloadFromSearch("e2_download_from_search"),
    DownLoadFromTopDown("e2_download_from_top_download"),
    DownLoadFromTrending("e2_download_from_trending"),
    DownLoadFromCategory("e2_download_from_category"),
    E2_DOWN_COUNT("e2_down_count"),
    E2_DOWN_SUCCESS("e2_download_success"),

    //download result
    DownloadSuccessAll("e2_download_success_all"),
    DownloadSuccessImage("e2_download_success_image"),
    DownloadSuccessVideo("e2_download_success_video");

    public final String eventName;

    DownloadEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
