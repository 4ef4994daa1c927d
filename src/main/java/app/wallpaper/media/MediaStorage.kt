package app.wallpaper.media

import app.config.AppConfig
import okhttp3.ResponseBody
import java.io.File

/**
 * The app's own folder for the wallpapers it keeps: downloaded photos and the cached videos. A
 * file is named after the last part of its url.
 */
object MediaStorage {
    @JvmField
    val instance: MediaStorage = this

    private val folder: File
        get() = File(AppConfig.context.filesDir, "wallpapers").apply { mkdirs() }

    fun toFileName(url: String): String = url.substringBefore('?').substringAfterLast('/')

    /** Writes the body to the file; on a failure the file does not exist afterwards. */
    fun writeResponse(body: ResponseBody, fileName: String): File {
        val file = File(folder, fileName)
        try {
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        } catch (e: Exception) {
            file.delete()
        }
        return file
    }
}
