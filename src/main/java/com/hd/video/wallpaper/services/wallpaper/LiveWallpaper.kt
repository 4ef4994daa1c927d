/*
 * Plays the video wallpaper through one LiveWallpaperEngine per wallpaper instance. Each call to
 * onCreateEngine makes a new VideoEngine, which builds its own player and gives it a weak
 * reference to itself. The engine then passes surface creation, surface destruction and visibility
 * changes on to the player.
 */
package com.hd.video.wallpaper.services.wallpaper

import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import app.data.prefs.AppPreferences
import wallpaper.player.InjectedWallpaperService
import wallpaper.player.LiveWallpaperEngine
import java.lang.ref.WeakReference

/**
 * The live wallpaper service: each engine hands its surface and visibility to a
 * [LiveWallpaperEngine], which plays the chosen video on it.
 */
class LiveWallpaper : InjectedWallpaperService() {

    /**
     * Each VideoEngine reads this while it is being built, so it must be set before onCreateEngine
     * runs; otherwise the read throws.
     */
    lateinit var localStorage: AppPreferences

    override fun onCreateEngine(): WallpaperService.Engine = VideoEngine()

    inner class VideoEngine : WallpaperService.Engine() {

        val liveWallpaperEngine = LiveWallpaperEngine(this@LiveWallpaper, localStorage).also {
            it.engineRef = WeakReference<WallpaperService.Engine>(this)
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            // The holder reference is set before the player is told about the surface, so the
            // player can already use it during that call.
            liveWallpaperEngine.holderRef = WeakReference(holder)
            liveWallpaperEngine.onSurfaceCreated(holder)
        }

        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            // The player lets go of the surface before the super call returns, while the surface
            // is still usable.
            liveWallpaperEngine.onSurfaceDestroyed(holder)
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            liveWallpaperEngine.onVisibilityChanged(visible)
        }
    }
}
