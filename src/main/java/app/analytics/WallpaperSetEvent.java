/*
 * Holds the event names for setting a wallpaper: which screen an image goes to (home, lock or
 * both), image and video success or failure, and success from a device image.
 */
package app.analytics;

public enum WallpaperSetEvent implements TrackedEvent {
    
    
    SetWallpaperOnHomeScreen("e2_set_wallpaper_image_home_screen"),
    SetWallpaperOnLockScreen("e2_set_wallpaper_image_lock_screen"),
    SetWallpaperOnBothScreen("e2_set_wallpaper_image_both"),

    SetWallpaperImageSuccess("e2_set_wallpaper_image_success"),
    SetWallpaperImageFail("e2_set_wallpaper_image_fail"),
    SetWallpaperVideoSuccess("e2_set_wallpaper_video_success"),
    SetWallpaperVideoFail("e2_set_wallpaper_video_fail"),

    SetWallSuccessFromDeviceImage("e2_set_wall_success_from_device_image");


    public final String eventName;

    WallpaperSetEvent(String name) {
        this.eventName = name;
    }

    @Override
    public String getEventName() {
        return eventName;
    }
}
