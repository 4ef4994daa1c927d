/*
 * A WorkManager job that deletes the cache directory on disk and then clears the cache table
 * through cacheDao.
 */
package com.hd.video.wallpaper.services.worker

import android.content.Context
import androidx.hilt.Assisted
import androidx.hilt.work.WorkerInject
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.wallpaper.core.base.utils.files.StoragePaths
import com.hd.video.wallpaper.di.storage.database.AppDatabase

class ClearDataWorker @WorkerInject constructor(
    val database: AppDatabase,
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    override fun doWork(): Result = try {
        // deleteRecursively returns false on a partial failure instead of throwing, and that
        // result is ignored here.
        StoragePaths.instance.getCacheDir().deleteRecursively()
        database.cacheDao().deleteAll()
        Result.success()
    } catch (e: Exception) {
        // Failures are also reported as success, so WorkManager does not retry. If the delete
        // throws, deleteAll is skipped.
        Result.success()
    }

    companion object
}
