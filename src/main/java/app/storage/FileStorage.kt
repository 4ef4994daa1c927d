package app.storage

import com.hd.video.wallpaper.App
import okhttp3.ResponseBody
import java.io.File

/**
 * Files the app keeps for itself in its cache folder, e.g. the feed's videos.
 */
object FileStorage {

    /** Writes the downloaded body to the cache file of that name and returns the file. */
    fun saveToFile(body: ResponseBody, fileName: String): File {
        val file = File(App.getAppContext().cacheDir, fileName)
        body.byteStream().use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }
}
