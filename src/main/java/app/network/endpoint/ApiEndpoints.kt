package app.network.endpoint

/**
 * Addresses of the content server. The server is one setting, the system property
 * [SERVER_PROPERTY], with a loopback default; every url below is built on it.
 */
object ApiEndpoints {

    const val SERVER_PROPERTY = "wallpaper.server"
    private const val DEFAULT_SERVER = "http://127.0.0.1:8080/"

    @JvmStatic
    val serverUrl: String
        get() = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER)!!.let { if (it.endsWith("/")) it else "$it/" }

    /** Files (images, clips) are served under files/, a second copy of them under origin/. */
    @JvmStatic
    fun imageBaseUrl(): String = serverUrl + "files/"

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
