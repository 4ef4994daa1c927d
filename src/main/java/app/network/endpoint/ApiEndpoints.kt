package app.network.endpoint

import app.config.AppConfig
import app.config.RemoteConfig
import com.hd.video.wallpaper.BuildConfig
import java.util.Locale

/**
 * Addresses of the content server. The server is one setting, the system property
 * [SERVER_PROPERTY], with a loopback default; every url below is built on it. The API lives under
 * api/, the files (images, clips) under files/, a second copy of the files under origin/.
 */
object ApiEndpoints {

    const val SERVER_PROPERTY = "wallpaper.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    @JvmField
    val instance: ApiEndpoints = this

    @JvmStatic
    val serverUrl: String
        get() = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)!!.let { if (it.endsWith("/")) it else "$it/" }

    val apiBaseUrl: String
        get() = serverUrl + "api/"

    /** The API base, for urls made of a query format. */
    val baseUrl: String
        get() = apiBaseUrl

    const val categoryKey = "categories"

    /** key, offset, limit, client parameters, sex, device. */
    const val categoryPathFormat = "%s?offset=%s&limit=%s%s&sex=%s&device=%s"

    /** topic, description, email, package, version, device. */
    const val requestQueryFormat = "request?topic=%s&description=%s&email=%s&package=%s&version=%s&device=%s"

    const val moreAppPath = "moreapps"

    const val appPackage = BuildConfig.APPLICATION_ID

    /**
     * Null until updateLocale is called. Then the lang parameter is the device language plus
     * RemoteConfig.country, e.g. "en" + "_" + "us" gives "en_us".
     */
    private var locale: String? = null

    val country: String
        get() = RemoteConfig.country

    fun getAppVersion(): String = BuildConfig.VERSION_NAME

    /** Language and country of the content asked for, e.g. "en_US". */
    fun updateLocale(locale: String) {
        this.locale = locale
    }

    /** The parameters every content call carries; mobileid comes last, before the caller's sex. */
    fun clientParam(): String =
        "&lang=" + (locale ?: Locale.getDefault().language + "_" + RemoteConfig.country) +
                "&mobileid=" + AppConfig.mobileId

    /**
     * Path and gender go in unencoded, e.g. buildUrl("categories", "male") gives server +
     * "api/categories?offset=0&limit=100&lang=…&mobileid=…&sex=male".
     */
    fun buildUrl(path: String, gender: String): String =
        apiBaseUrl + path + "?offset=0&limit=100" + clientParam() + "&sex=" + gender

    /** The wallpapers of one category. */
    fun wallpaperListUrl(categoryId: String, gender: String): String =
        apiBaseUrl + "wallpapers?category=" + categoryId + "&offset=0&limit=100" + clientParam() + "&sex=" + gender

    @JvmStatic
    fun imageBaseUrl(): String = serverUrl + "files/"

    /** The files' base, for relative image paths. */
    fun baseUrl(): String = imageBaseUrl()

    fun getDefaultHost(): String = imageBaseUrl()

    /**
     * True picks the second copy under origin/.
     */
    fun getBaseUrl(isOrigin: Boolean): String = if (isOrigin) originBaseUrl() else imageBaseUrl()

    /**
     * getUrlFail rewrites only urls under imageBaseUrl, e.g. files/thumb/a.jpg becomes
     * origin/thumb/a.jpg; other urls come back unchanged.
     */
    private fun originBaseUrl(): String = serverUrl + "origin/"

    /** A file by its relative [url]: the small preview, the medium thumbnail or the original. */
    @JvmStatic
    fun fileUrl(url: String?, min: Boolean, thumb: Boolean): String =
        imageBaseUrl() + (if (min) "min/" else if (thumb) "thumb/" else "") + url

    /** The same file from the origin storage, tried when the first address fails. */
    @JvmStatic
    fun getUrlFail(url: String, isThumb: Boolean): String =
        if (url.startsWith(imageBaseUrl())) originBaseUrl() + url.substring(imageBaseUrl().length) else url
}
