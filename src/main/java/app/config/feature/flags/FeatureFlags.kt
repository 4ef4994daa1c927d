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

    /** Search shows one mixed list only, without the photo and video filter tabs. */
    const val isAllMixWall: Boolean = false
}
