package app.storage

import app.wallpaper.core.base.utils.files.StoragePaths
import okhttp3.ResponseBody
import java.io.File

/**
 * Files the app keeps for itself in the cache folder ClearDataWorker empties, e.g. the feed's videos.
 */
object FileStorage {

    /** Writes the downloaded body to the cache file of that name and returns the file. */
    fun saveToFile(body: ResponseBody, fileName: String): File {
        val file = File(StoragePaths.instance.getCacheDir(), fileName)
        body.byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
