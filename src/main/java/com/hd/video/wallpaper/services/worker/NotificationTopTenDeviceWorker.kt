package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.prefs.AppPreferences
import app.push.PushNotifier
import com.hd.video.wallpaper.R

/**
 * Invites the user to the top 10 wallpapers of devices like theirs, until that list has been
 * opened (a tap opens it through MainActivity's DEVICE_WALLPAPER_SEARCH).
 */
class NotificationTopTenDeviceWorker @WorkerInject constructor(
    val localStorage: AppPreferences,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Once the list has been opened, the worker still succeeds but posts nothing.
        if (localStorage.isTopTenDevice()) return Result.success()
        PushNotifier.showNotification(bundleOf(
            "TITLE" to applicationContext.getString(R.string.notification_top_device_title),
            "MESSAGE" to applicationContext.getString(R.string.notification_top_device_message),
            "DATA" to TAG,
            "ACTION" to TAG
        ))
        return Result.success()
    }

    companion object {
        /**
         * TAG is both DATA and ACTION, and its value is the action MainActivity matches, not the
         * class name; renaming it breaks the tap.
         */
        const val TAG = "DEVICE_WALLPAPER_SEARCH"
    }
}
