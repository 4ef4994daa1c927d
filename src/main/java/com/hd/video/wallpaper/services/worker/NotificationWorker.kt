/*
 * Posts a fixed weekend notification whose title, text and search keyword come from string
 * resources. The DATA value puts "keysearch:" before the keyword, and TAG as ACTION tells the tap
 * handler which kind it is. Each run succeeds and schedules nothing further.
 */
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
 * The weekend notification: a tap searches its keyword (MainActivity's NotificationWeekendWorker
 * action, DATA "keysearch:<keyword>").
 */
class NotificationWorker @WorkerInject constructor(
    val localStorage: AppPreferences,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        PushNotifier.showNotification(bundleOf(
            "TITLE" to applicationContext.getString(R.string.notification_weekend_title),
            "MESSAGE" to applicationContext.getString(R.string.notification_weekend_message),
            "DATA" to "keysearch:" + applicationContext.getString(R.string.notification_weekend_keyword),
            "ACTION" to TAG
        ))
        // The job reports success whether or not the notification was shown.
        return Result.success()
    }

    companion object {
        /**
         * This must stay equal to the action string the tap handler compares against.
         */
        const val TAG = "NotificationWeekendWorker"
    }
}
