/*
 * Shows one downloaded event at a time and keeps the chain going. doWork reads the JSON saved by
 * DownloadNotificationDataWorker and takes the event at the input index. It asks for wallpapers of
 * that event's category and maps the response through NotifyAndScheduleMapper. The mapper receives
 * this worker wrapped in OnlineWorkerContext, plus the event and the whole list in Ref holders.
 * schedule enqueues a single unique run for the event whose hour comes soonest, and REPLACE means
 * it replaces any run still pending.
 */
package com.hd.video.wallpaper.services.worker

import android.content.Context
import android.graphics.Bitmap
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.network.endpoint.ApiEndpoints
import app.notify.worker.NotifyAndScheduleMapper
import app.push.PushNotifier
import com.google.gson.Gson
import com.hd.video.wallpaper.data.model.EventModel
import com.hd.video.wallpaper.data.model.NotifyModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Shows one of the downloaded notifications (see [DownloadNotificationDataWorker]) with a wallpaper
 * of its category, then schedules the next one at its hour.
 */
class NotificationOnlineWorker @WorkerInject constructor(
    val storage: AppPreferences,
    val api: ApiService,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Wraps this worker so NotifyAndScheduleMapper can reach its public pushNotification and
     * nextSchedule.
     */
    class OnlineWorkerContext(val worker: NotificationOnlineWorker)

    override fun doWork(): Result {
        /**
         * With no saved data the job succeeds and schedules nothing, so the chain stops here.
         */
        val data = storage.getString(DownloadNotificationDataWorker.KEY_NOTIFICATION_DATA) ?: return Result.success()
        val list = Gson().fromJson(data, EventModel::class.java).data
        val notifyRef = Ref.ObjectRef<NotifyModel>()
        /**
         * The index defaults to 0. An index outside the list also ends with success and no next
         * run.
         */
        notifyRef.element = list.getOrNull(inputData.getInt(KEY_INDEX, 0)) ?: return Result.success()
        val listRef = Ref.ObjectRef<List<NotifyModel>>()
        listRef.element = list
        return try {
            // On success, the mapper's value becomes the worker's Result. Only when the request or
            // the mapping throws does this worker schedule the next event itself.
            api.getWallpapers(ApiEndpoints.wallpaperListUrl(notifyRef.element.category, storage.gender))
                .map(NotifyAndScheduleMapper(OnlineWorkerContext(this), notifyRef, listRef))
                .blockingGet()
        } catch (e: Exception) {
            nextSchedule(list)
            Result.success()
        }
    }

    /**
     * The wallpaper's name becomes the summary and the event type becomes DATA. The bitmap may be
     * null.
     */
    fun pushNotification(notify: NotifyModel, wallpaper: WallpaperModel, bitmap: Bitmap?) {
        PushNotifier.showNotification(bundleOf(
            "TITLE" to notify.title,
            "MESSAGE" to notify.message,
            "SUMMARY_TEXT" to wallpaper.name,
            "DATA" to notify.type.toString(),
            "ACTION" to TAG
        ), bitmap)
    }

    fun nextSchedule(list: List<*>) {
        schedule(applicationContext, list)
    }

    companion object {
        const val TAG = "NotificationOnlineWorker"
        private const val KEY_INDEX = "index"

        /** Schedules the notification of [list] whose hour comes next, replacing the one pending. */
        fun schedule(context: Context, list: List<*>) {
            // Each event's hour is placed on today's date at minute 0 and second 0. For example,
            // at 14:30 with hours [9, 15], 9 becomes tomorrow 09:00 (18.5 h away) and 15 becomes
            // today 15:00 (0.5 h away). So index 1 runs after a 30-minute delay.
            val now = Calendar.getInstance()
            var index = -1
            var delay = Long.MAX_VALUE
            // Every item must be a NotifyModel, or the cast throws.
            list.forEachIndexed { i, item ->
                val time = (now.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, (item as NotifyModel).hour)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    // "Not after" includes an equal moment, so the chosen time is always later
                    // than now, by at most one day.
                    if (!after(now)) add(Calendar.DAY_OF_MONTH, 1)
                }
                // The strict comparison keeps the first index when two events share an hour.
                if (time.timeInMillis - now.timeInMillis < delay) {
                    delay = time.timeInMillis - now.timeInMillis
                    index = i
                }
            }
            // An empty list leaves index at -1. Nothing is enqueued, and any run already pending
            // is kept.
            if (index < 0) return
            val request = OneTimeWorkRequestBuilder<NotificationOnlineWorker>()
                .setInputData(Data.Builder().putInt(KEY_INDEX, index).build())
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
