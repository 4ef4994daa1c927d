package com.hd.video.wallpaper.services.worker

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.network.endpoint.ApiEndpoints
import app.push.PushNotifier
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.di.storage.database.AppDatabase

/**
 * While the app is in the background: invites the user back to the hashtag they like best (the
 * most counted one of the database), with a wallpaper of it; with none yet, to the top downloads.
 * A tap opens the same screen as scenario 1 (MainActivity's best hashtag screen).
 */
class NotificationHashTagsWorker @WorkerInject constructor(
    val storage: AppPreferences,
    val api: ApiService,
    val database: AppDatabase,
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val hashTag = database.hashTagsDao().getBestHashTag(true, 1)
        // A result of "none" means there is no best hashtag yet: the notification gets the top
        // downloads title and no icon.
        val none = hashTag == "none"
        val urlIcon = if (none) null else try {
            // Uri.encode escapes spaces and '#' in the hashtag so it stays one q value.
            api.getWallpapers(ApiEndpoints.apiBaseUrl + "search?q=" + Uri.encode(hashTag) +
                    "&offset=0&limit=1" + ApiEndpoints.clientParam() + "&sex=" + storage.gender)
                .blockingGet().data.firstOrNull()?.toUrl(false, true)
        } catch (e: Exception) {
            // A failed fetch only drops the icon; the notification is still shown.
            null
        }
        // DATA "1" is scenario 1, MainActivity's best hashtag screen, with or without a hashtag.
        PushNotifier.showNotification(bundleOf(
            "TITLE" to if (none) applicationContext.getString(R.string.top_downloads)
                else applicationContext.getString(R.string.notification_hashtag_title, hashTag),
            "MESSAGE" to applicationContext.getString(R.string.notification_hashtag_message),
            "DATA" to "1",
            "ACTION" to TAG
        ), urlIcon = urlIcon)
        return Result.success()
    }

    companion object {
        const val TAG = "NotificationHashTagsWorker"
    }
}
