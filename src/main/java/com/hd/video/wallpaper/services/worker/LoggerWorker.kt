/*
 * Reports one analytics event per run, chosen by the stored notification setting, and always
 * finishes with success.
 */
package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.AppUsageEvent
import app.analytics.EventReporter
import app.data.prefs.AppPreferences

/**
 * Logs the user's notification setting (on or off).
 */
class LoggerWorker @WorkerInject constructor(
    val localStorage: AppPreferences,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // The setting is read when the job runs, not when it was queued.
        EventReporter.trackEvent(if (localStorage.isOnNotify()) AppUsageEvent.NotificationOn else AppUsageEvent.NotificationOff)
        return Result.success()
    }
}
