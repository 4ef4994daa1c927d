package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.EventReporter
import app.analytics.NotificationEvent
import app.data.prefs.AppPreferences
import app.push.PushNotifier
import com.hd.video.wallpaper.R
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Reminds the user to change the wallpaper: D1, D2, D4, D7 after the last change, then each week
 * (scenario index 0-4, which a tap hands back to MainActivity as DATA). The weekly one picks its
 * content anew and stores it at index 4 of the content types, where MainActivity reads it.
 */
class LastTimeChangedWallpaperWorker @WorkerInject constructor(
    val storage: AppPreferences,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // 0-3 are the D1, D2, D4 and D7 scenarios, and 4 is the weekly one; it indexes
        // RECEIVED_EVENTS, so it must stay within 0-4.
        val index = storage.getScenarioChangedWallpaperIndex()
        // Content shown: 0 home, 1 best hashtag, 2 search, 3 top downloads; the weekly types keep
        // MainActivity's order (0 home, 1 hashtag, 2 top downloads, else search).
        val content = if (index < 4) index else {
            // The stored types must hold at least five entries; slot 4 is overwritten on every
            // weekly run.
            val types = storage.getContentNotificationTypes()
            types[4] = Random().nextInt(4)
            storage.setContentNotificationTypes(types)
            // Maps MainActivity's order to the arrays' order: a stored 2 (top downloads) shows
            // content 3.
            intArrayOf(0, 1, 3, 2)[types[4]]
        }
        val posted = PushNotifier.showNotification(bundleOf(
            "TITLE" to applicationContext.resources.getStringArray(R.array.notification_changed_wallpaper_titles)[content],
            "MESSAGE" to applicationContext.resources.getStringArray(R.array.notification_changed_wallpaper_messages)[content],
            "DATA" to index.toString(),
            "ACTION" to TAG
        ))
        // Only a posted notification is tracked; the next one is scheduled either way.
        if (posted) EventReporter.trackEvent(RECEIVED_EVENTS[index])
        // Capped at 4, so after D7 the weekly scenario repeats for good.
        val next = minOf(index + 1, 4)
        storage.setScenarioChangedWallpaperIndex(next)
        schedule(applicationContext, next)
        return Result.success()
    }

    companion object {
        const val TAG = "LastTimeChangedWallpaperWorker"

        private val RECEIVED_EVENTS = arrayOf(
            NotificationEvent.DayOneNotificationReceived,
            NotificationEvent.DayTwoNotificationReceived,
            NotificationEvent.DayFourNotificationReceived,
            NotificationEvent.DaySevenNotificationReceived,
            NotificationEvent.WeeklyNotificationReceived
        )

        /** Days before scenario i: D1, then D2, D4, D7, then each week. */
        private val DELAY_DAYS = longArrayOf(1, 1, 2, 3, 7)

        /** Schedules the notification of scenario [index], replacing the one pending. */
        fun schedule(context: Context, index: Int) {
            // Each delay runs from the previous notification, so the days add up: 1, 2, 4, 7, then
            // every 7 more.
            val request = OneTimeWorkRequestBuilder<LastTimeChangedWallpaperWorker>()
                .setInitialDelay(DELAY_DAYS[index], TimeUnit.DAYS)
                .build()
            // REPLACE keeps a single pending reminder; a new schedule drops the older one.
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
