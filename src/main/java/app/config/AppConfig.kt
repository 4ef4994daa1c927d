package app.config

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import com.hd.video.wallpaper.App

/**
 * Facts of the app and the device: names, ids, screen size. [context] is the application, set by
 * the App when it starts.
 */
object AppConfig {

    @JvmField
    val instance: AppConfig = this

    /**
     * Must be set before mobileId or connectivityManager is read. A lateinit read before that
     * throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var context: Context

    lateinit var appName: String

    val appId: String
        get() = RemoteConfig.appId

    /** One id per install, sent with feedback and as the request's mobileid. */
    val mobileId: String by lazy {
        // Built once, on first read. A later change of the prefix does not alter it.
        RemoteConfig.mobileIdPrefix + Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * System resources, so this is the whole display's metrics, not a per-activity window size.
     */
    fun displayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    val screenWidth: Int
        get() = displayMetrics().widthPixels

    val screenHeight: Int
        get() = displayMetrics().heightPixels

    fun screenWidth(): Int = screenWidth

    fun screenHeight(): Int = screenHeight

    /** The ratio stored in Settings, else the screen's height over width, e.g. 2400 / 1080 gives about 2.22. */
    val aspectRatio: Float
        get() = App.instance.localStorage.aspectRatio ?: (screenHeight.toFloat() / screenWidth)

    fun statusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        // 0 when the platform defines no such dimension.
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** The top-ten collection of this device model: its category id and its search keyword. */
    val topDeviceCollection: Pair<String, String>?
        get() = Build.MODEL?.takeIf { it.isNotBlank() }?.let { TOP_DEVICE_CATEGORY to it }

    const val TOP_DEVICE_CATEGORY = "top_device"

    /** The category of the wallpapers ordered by their download count. */
    const val TOP_DOWNLOAD_CATEGORY = "top_download"
}
