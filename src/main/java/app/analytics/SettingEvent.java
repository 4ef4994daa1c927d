/*
 * Holds the event names for settings actions: opening settings, the local list or the policy,
 * emailing support, requesting a wallpaper, and setting or resetting the wallpaper.
 */
package app.analytics;

public enum SettingEvent implements TrackedEvent {

    // settings
    SettingWallpaper("e2_set_wallpaper"),
    OpenSetting("e2_open_setting"),
    OpenLocalStorageList("e2_open_local_list"),
    OpenPolicy("e2_open_policy"),
    SendMailSupport("e2_send_email"),
    RequestNewWallpaper("e2_request_new_wallpaper"),
    ResetDefaultSetting("e2_reset_wallpaper");

    public final String eventName;

    SettingEvent(String name){
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return this.eventName;
    }
}
