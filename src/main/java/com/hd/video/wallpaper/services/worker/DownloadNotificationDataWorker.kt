/*
 * Fetches the events JSON with a blocking call and parses it with Gson. It then saves the raw text
 * under KEY_NOTIFICATION_DATA, where NotificationOnlineWorker reads it, and passes the parsed list
 * to NotificationOnlineWorker.schedule.
 */
package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.network.endpoint.ApiEndpoints
import com.google.gson.Gson
import com.hd.video.wallpaper.data.model.EventModel

/**
 * Downloads the scheduled notifications (the server's events), stores them for
 * [NotificationOnlineWorker] and schedules the first of them.
 */
class DownloadNotificationDataWorker @WorkerInject constructor(
    val storage: AppPreferences,
    val api: ApiService,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result = try {
        val data = api.getString(ApiEndpoints.apiBaseUrl + "events").blockingGet()
        val event = Gson().fromJson(data, EventModel::class.java)
        // The text is saved only after Gson has parsed it, so text that fails to parse leaves the
        // earlier copy in place.
        storage.putString(KEY_NOTIFICATION_DATA, data)
        NotificationOnlineWorker.schedule(applicationContext, event.data)
        Result.success()
    } catch (e: Exception) {
        Result.retry()
    }

    companion object {
        const val KEY_NOTIFICATION_DATA = "key_notification_data"
    }
}
