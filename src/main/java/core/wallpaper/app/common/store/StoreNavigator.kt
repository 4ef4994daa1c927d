package core.wallpaper.app.common.store

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.hd.video.wallpaper.App

/**
 * Opens an app's page in the Play Store app, or in the browser when the store app is missing.
 */
object StoreNavigator {

    @JvmStatic
    fun openApp(packageName: String) {
        val context = App.instance
        try {
            // NEW_TASK is required because the application context, not an activity, starts it.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Browser fallback; if nothing handles this link either, ActivityNotFoundException
            // propagates to the caller.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
