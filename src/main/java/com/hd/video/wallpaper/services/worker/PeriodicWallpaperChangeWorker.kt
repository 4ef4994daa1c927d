package com.hd.video.wallpaper.services.worker

import android.app.WallpaperManager
import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.prefs.AppPreferences
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import java.io.File
import java.io.FileInputStream
import java.net.URL

/**
 * The playlist's auto change: each run sets the playlist item after the current one as the
 * wallpaper of the screens the user chose (input [KEY_CODE]: 1 home, 2 lock, 3 both), going round
 * to the first after the last.
 */
class PeriodicWallpaperChangeWorker @WorkerInject constructor(
    val localStorage: AppPreferences,
    val database: AppDatabase,
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    /**
     * Any exception, from the database query, the stream or setStream, makes WorkManager run this
     * again later with the saved index unchanged.
     */
    override fun doWork(): Result = try {
        val playlist = database.wallpaper().getPlaylist().blockingGet()
        if (playlist.isNotEmpty()) {
            // The saved index is the item set last, so the run moves one step and wraps. With 3
            // items and a saved index of 2, this run sets item 0.
            val index = (localStorage.currentPlaylistIndex + 1) % playlist.size
            val item = playlist[index]
            // The cached copy is used only while its file still exists. Otherwise the item is read
            // from its URL.
            val cached = item.playlistCachePath?.let { File(it) }?.takeIf { it.exists() }
            // With no code given, both the home and lock screens are set.
            val which = inputData.getInt(KEY_CODE, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
            (if (cached != null) FileInputStream(cached) else URL(item.toUrl(false, item.isVideo)).openStream()).use {
                WallpaperManager.getInstance(applicationContext).setStream(it, null, true, which)
            }
            // Saved only after setStream returns, so a failed run tries the same item again.
            localStorage.currentPlaylistIndex = index
        }
        Result.success()
    } catch (e: Exception) {
        Result.retry()
    }

    companion object {
        /** The unique name of the periodic work. */
        const val TAG = "PeriodicWallpaperChangeWorker"

        /** Which screens to set, as the set-wallpaper dialog's code. */
        const val KEY_CODE = "code"
    }
}
