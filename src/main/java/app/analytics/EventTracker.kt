/*
 * Counts app events in a MetricsRegistry labelled with the package name, which initTracker creates
 * once and hands to MetricsManager. Every track method ends in trackKeyValues. That method drops
 * null-valued pairs, joins the rest as "key=value" with commas into a group key, and adds one to
 * the event's counter in that group. While client is null, every track call returns without
 * counting. The search record, the download record and sex hold state that later calls read;
 * clearAllData resets the seen set and both records, but leaves sex as it is.
 */
package app.analytics

import app.metrics.MetricsManager
import app.metrics.MetricsRegistry
import app.config.AppConfig
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.data.model.WallpaperModel

/**
 * Counts events in the metrics registry: each event is a counter in the group named by its
 * key-value pairs, e.g. "e2_open_trending" in the group "fromui=SEARCH".
 */
object EventTracker {

    const val defaultIapUi = "default"

    @JvmField
    var enabled = false

    @JvmField
    val seenEvents: MutableSet<String> = HashSet()

    @JvmStatic
    var client: MetricsRegistry? = null

    @JvmStatic
    val searchRecord = SearchRecord()

    /**
     * clearAllData replaces this record rather than clearing it, so a reference taken earlier from
     * getDownloadRecord keeps its old status.
     */
    private var downloadRecord = DownloadRecord()

    private var sex: String? = null

    fun getTracker(): MetricsRegistry? = client

    fun initTracker() {
        // An existing registry is kept, so a second call only re-enables tracking and restarts
        // metrics with the same client.
        if (client == null) {
            client = MetricsRegistry("app=${AppConfig.context.packageName}")
        }
        enabled = true
        MetricsManager.start(AppConfig.context, getTracker())
    }

    fun clearAllData() {
        seenEvents.clear()
        searchRecord.clear()
        downloadRecord = DownloadRecord()
    }

    fun setSex(value: String?) {
        sex = value
    }

    fun getDownloadRecord(): DownloadRecord = downloadRecord

    fun trackEvent(event: String) {
        trackKeyValues(event)
    }

    fun trackKeyValues(event: String, vararg params: Pair<String, Any?>) {
        val tracker = getTracker() ?: return
        // Pair order is kept, e.g. ("sub" to "monthly", "sex" to null, "trial" to false) gives the
        // group "sub=monthly,trial=false". The same pairs given in another order are counted in a
        // different group.
        val key = params.filter { it.second != null }.joinToString(",") { "${it.first}=${it.second}" }
        tracker.group(key).increment(event, 1)
    }

    fun trackEach(event: String, vararg params: Pair<String, Any?>) {
        // Counts the event once for each pair, each in its own one-pair group; trackKeyValues puts
        // all the pairs in one group. So two pairs give two increments here.
        params.forEach { trackKeyValues(event, it) }
    }

    fun trackDuration(event: String, duration: Long) {
        trackKeyValues(event, "duration" to duration)
    }

    fun trackNotification(event: String, day: String) {
        trackKeyValues(event, "type" to day)
    }

    fun trackHashtagEvent(event: String, hashTag: HashTags, vararg params: Pair<String, Any?>) {
        trackKeyValues(event, "hashtagid" to hashTag.id, *params)
    }

    fun trackIapView(iapFrom: String, userType: String) {
        trackKeyValues("e0_iap_view", "iapfrom" to iapFrom, "usertype" to userType, "iapui" to defaultIapUi)
    }

    /**
     * Java callers also get an overload without trial, which counts "trial=false".
     */
    @JvmOverloads
    fun trackPurchase(event: String, sub: String, userType: String, iapFrom: String, trial: Boolean = false) {
        trackKeyValues(event, "sub" to sub, "usertype" to userType, "iapfrom" to iapFrom, "trial" to trial)
    }

    fun trackWallpaperEvent(event: String, wallpaper: WallpaperModel) {
        trackKeyValues(event, *wallpaperParams(wallpaper))
    }

    fun trackWallLoadTime(wallpaper: WallpaperModel, duration: Long, status: String) {
        trackKeyValues("e2_load_time", *wallpaperParams(wallpaper), "status" to status, "duration" to duration)
    }

    private fun wallpaperParams(wallpaper: WallpaperModel): Array<Pair<String, Any?>> =
        arrayOf("wallid" to wallpaper.realId, "walltype" to if (wallpaper.isVideo) "video" else "image", "sex" to sex)

    class SearchRecord {
        var keyword: String? = null
        var from: String? = null
        var hashtagId: String? = null
        var type: String? = null

        fun clear() {
            keyword = null
            from = null
            hashtagId = null
            type = null
        }
    }

    class DownloadRecord {
        var status: String? = null

        fun send() {
            // A null status is dropped, so the event is counted without a status pair.
            trackKeyValues("e2_download", "status" to status)
        }
    }
}
