package app.storage

import app.wallpaper.core.base.utils.files.StoragePaths
import app.wallpaper.media.MediaStorage
import okhttp3.ResponseBody
import java.io.File

/**
 * Files the app keeps for itself in the cache folder ClearDataWorker empties, e.g. the feed's videos.
 */
object FileStorage {

    /** Writes the downloaded body to the cache file of that name; on failure the file may not exist. */
    fun saveToFile(body: ResponseBody, fileName: String): File =
        MediaStorage.instance.writeResponse(body, StoragePaths.instance.getCacheDir(), fileName)
}
