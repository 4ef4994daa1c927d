/*
 * Holds the event names for playlist actions. EventReporter.trackPlaylistEvent logs them to
 * Firebase and to EventTracker, with the related wallpaper when one is given.
 */
package app.analytics;

public enum PlaylistEvent implements TrackedEvent {

    OpenPlaylist("e2_playlist_open"),
    ClickedChooseWallpaperButton("e2_playlist_choose_wallpaper"),
    TurnOnAuto("e2_playlist_click_enable"),
    AddToPlaylist("e2_playlist_click_add_in_detail"),
    RemoveInPlaylist("e2_playlist_click_remove_in_playlist"),
    RemoveInDetail("e2_playlist_click_remove_in_detail");

    public final String eventName;

    PlaylistEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
