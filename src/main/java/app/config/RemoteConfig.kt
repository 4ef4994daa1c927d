/*
 * Serves fixed defaults through the companion: a shared Settings of tunable values, a ConfigHolder
 * with the user tier, and app-wide ids, country and language values. The Settings fields are vars,
 * so a write to config changes what every reader sees afterwards.
 */
package app.config

import com.hd.video.wallpaper.BuildConfig

/**
 * Settings the app reads from remote config, answered by the defaults held here (no value is
 * fetched from anywhere).
 */
class RemoteConfig {

    fun isSupportAbTestingInterOpenDetail(): Boolean = config.isSupportAbTestingInterOpenDetail

    /**
     * Unknown keys give 0, e.g. "reviews" gives 142982 and any other key gives 0.
     */
    fun getLong(key: String): Long = LONG_DEFAULTS[key] ?: 0L

    /** The values behind `RemoteConfig.config`. */
    class Settings {
        var videoStorage: String = "https://storage.googleapis.com/"
        var listTopicsFCM: List<String> = listOf("all")
        /**
         * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
         */
        var waitingForShowingVip: Long = 24 * 60 * 60 * 1000L
        var isHiddenBannerAd: Boolean = false
        var isSupportedVideo: Boolean = true
        /**
         * 30,000 ms; AdManager shows no interstitial until more than this has passed since the
         * last one.
         */
        var waitingShowInter: Long = 30 * 1000L
        var supportNative: Boolean = true
        var nativeAdCountDetail: Number = 5
        var rewardedAdCount: Int = 3
        var supportNativeDetail: Boolean = true
        var numberOfAdImpressionsDetail: Int = 3
        var isSupportAbTestingInterOpenDetail: Boolean = false
        var hashTagCouple: String = "couple"
    }

    /** Holds the remote user type. */
    class ConfigHolder {
        private var userType: String = UserTier.DT01.name

        /**
         * valueOf throws when userType names no UserTier constant; the default DT01 does name one.
         */
        fun getUserType(): UserTier = UserTier.valueOf(userType)
    }

    object DeviceInfo {
        @JvmStatic
        fun getDeviceGroup(): Enum<*> = configHolder.getUserType()
    }

    companion object {
        private val LONG_DEFAULTS = mapOf("reviews" to 142982L, "contents" to 10000L)

        @JvmField
        val instance = RemoteConfig()

        @JvmField
        val config = Settings()

        @JvmField
        val configHolder = ConfigHolder()

        @JvmField
        val appId: String = BuildConfig.APPLICATION_ID

        @JvmField
        val mobileIdPrefix: String = "android_"

        @JvmField
        val defaultCountry: String = "us"

        @JvmField
        val defaultLanguage: String = "en_US"

        @JvmField
        val supportedLanguages: List<String> =
            listOf("en_US", "fr_FR", "de_DE", "es_ES", "pt_BR", "it_IT", "ru_RU", "tr_TR", "ja_JP", "ko_KR", "vi_VN")

        /**
         * The same object as config, not a copy.
         */
        val remoteSettings: Settings
            get() = config

        var country: String = defaultCountry

        var currentLanguage: String = defaultLanguage

        var isLoaded: Boolean = false

        /** Whether the splash screen waits for a native ad. */
        var flag: Boolean = false

        const val imageFileName = "banner"

        val googleLoginKey: String = ""

        private var key: String? = null

        fun setKey(key: String) {
            this.key = key
        }

        /**
         * Gives the same tier as DeviceInfo.getDeviceGroup, typed as UserTier.
         */
        fun getDeviceType(): UserTier = configHolder.getUserType()
    }
}
