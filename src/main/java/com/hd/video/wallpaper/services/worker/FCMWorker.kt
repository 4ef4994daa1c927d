/*
 * Shows a push notification after a delay. enqueueWithDelay stores a JSON string in the work input
 * under TAG and schedules a one-time WorkManager request. Later, doWork parses that string into a
 * map and passes its TITLE, MESSAGE and image values to PushNotifier. The raw JSON also goes along
 * as DATA, with TAG as ACTION.
 */
package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.push.PushNotifier
import com.google.gson.Gson
import com.hd.video.wallpaper.App
import java.util.concurrent.TimeUnit

class FCMWorker @WorkerInject constructor(
    val storage: AppPreferences,
    val api: ApiService,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Without a string under TAG, nothing is shown and the work still succeeds.
        inputData.getString(TAG)?.let {
            try {

                // For example, {"TITLE":"Hi"} yields TITLE "Hi" and null for MESSAGE and image.
                // Malformed JSON throws, and the empty catch swallows it.
                val data = Gson().fromJson(it, Map::class.java)
                PushNotifier.showNotification(
                    bundleOf(
                        Pair("TITLE", data["TITLE"]),
                        Pair("MESSAGE", data["MESSAGE"]),
                        Pair("DATA", it),
                        Pair("ACTION", TAG)
                    ),
                    urlIcon = data["image"] as? String,
                    isFCM = true
                )
            } catch (e: Exception) {
            }
        }
        // Success is returned even when parsing or showing the notification failed, so WorkManager
        // never retries.
        return Result.success()
    }


    companion object {
        const val TAG = "FCMWorker"
        /**
         * delay is in milliseconds; the payload is stored under the TAG key that doWork reads
         * back.
         */
        fun enqueueWithDelay(delay: Long, data: String) {
            val inputData = Data.Builder()
                .putString(
                    TAG, data
                )
                .build()

            val request = OneTimeWorkRequest.Builder(
                FCMWorker::class.java
            )
                .setInputData(inputData)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)

            // The application context is used because the companion has no worker context of its
            // own.
            WorkManager.getInstance(App.getAppContext()).enqueue(request.build())
        }


    }
}
