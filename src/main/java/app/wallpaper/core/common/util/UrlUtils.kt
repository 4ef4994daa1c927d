package app.wallpaper.core.common.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.hd.video.wallpaper.App

/**
 * Opens a link (a web page or a store link) in the app that handles it.
 */
object UrlUtils {

    @JvmStatic
    fun openUrl(url: String?) {
        // A link that no app can open is ignored. NEW_TASK is required because the application
        // context starts the activity.
        try {
            App.instance.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
    }
}
