package app.config.feature.flags

import android.content.pm.PackageManager
import app.config.AppConfig

/**
 * Features that depend on the device.
 */
object FeatureFlags {

    /** Video (live) wallpapers need the device's live wallpaper feature. */
    @JvmStatic
    fun isLiveWallpaperSupported(): Boolean =
        AppConfig.context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_WALLPAPER)

    /** Search mixes photos and videos in one list. */
    const val isAllMixWall: Boolean = true
}
