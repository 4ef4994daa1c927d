package com.hd.video.wallpaper.ui.main.fragment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.config.feature.flags.FeatureFlags
import app.data.prefs.AppPreferences
import app.main.fragment.listener.DefaultVideoFallback
import app.main.fragment.listener.DefaultWallpaperFiller
import app.main.fragment.listener.LocalVideoMerger
import app.main.fragment.listener.ServerInfoConsumer
import app.main.fragment.listener.WallpaperMixer
import app.main.fragment.listener.WallpaperVideoCacheMapper
import app.network.endpoint.ApiEndpoints
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.api.ResponseModel
import com.hd.video.wallpaper.data.model.ServerInfoModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The home feed: the server's wallpapers with its videos mixed in, and the local defaults when
 * the server sends none.
 */
class MainFragmentViewModel @ViewModelInject constructor(
    private val apiClient: ApiService,
    @JvmField val localStorage: AppPreferences,
    private val database: AppDatabase
) : BaseViewModel() {

    /** Set once wallpapers were shown, so the default images fill in at most once. */
    @JvmField
    var hasLoadDefaultImage = false

    /** Set once the default videos were used, so they fill in at most once. */
    @JvmField
    var hasLoadDefaultVideo = false

    /**
     * Kept here rather than in the fragment, so the feed survives view recreation.
     */
    val adapter = MainFragmentAdapter()

    /** Videos of a page that found no place among its wallpapers; they lead the next page. */
    private var pendingVideos: List<WallpaperModel> = emptyList()

    /**
     * Guards against overlapping loads. Cleared in doFinally on both success and error.
     */
    private var isLoading = false

    private val _hasLoadedData = MutableLiveData<Boolean>()

    /** Posts after each load whether it was a refresh. */
    val hasLoadedData: LiveData<Boolean> get() = _hasLoadedData

    private val _videoCached = MutableLiveData<String>()

    /** The id of each video whose file has been cached, so it can play. */
    val videoCached: LiveData<String> get() = _videoCached

    val defaultImages: List<WallpaperModel>
        get() = defaultWallpapers(R.array.default_wallpapers, "image")

    fun getDefaultVideos(): MutableList<WallpaperModel> =
        defaultWallpapers(R.array.default_videos, WallpaperModel.CONTENT_TYPE_VIDEO)

    private fun defaultWallpapers(arrayId: Int, contentType: String): MutableList<WallpaperModel> =
        App.getAppContext().resources.getStringArray(arrayId).mapTo(mutableListOf()) { file ->
            WallpaperModel().apply {
                // The file name without its extension is the id. For example, "sea.mp4" gives id
                // "sea" and url "sea.mp4".
                id = file.substringBeforeLast('.')
                url = file
                this.contentType = contentType
            }
        }

    /** The cache file of a video: its file name on the server. */
    fun getFileName(wallpaper: WallpaperModel): String =
        wallpaper.url?.substringAfterLast('/') ?: wallpaper.id

    /**
     * Puts one video after every [VIDEO_INTERVAL] wallpapers, behind what the feed already shows;
     * the videos left over wait for the next page.
     */
    fun mixWallpaper(
        wallpapers: List<WallpaperModel>,
        videos: List<WallpaperModel>,
        localWallpapers: List<WallpaperModel>
    ): List<WallpaperModel> {
        // With VIDEO_INTERVAL 3, wallpapers w0..w6 and videos v0..v2 give w0 w1 w2 v0 w3 w4 w5 v1
        // w6, and v2 waits for the next page.
        val mixed = localWallpapers.toMutableList()
        val videoQueue = ArrayDeque(videos)
        wallpapers.forEachIndexed { index, wallpaper ->
            mixed.add(wallpaper)
            if (index % VIDEO_INTERVAL == VIDEO_INTERVAL - 1) {
                videoQueue.removeFirstOrNull()?.let { mixed.add(it) }
            }
        }
        // A page without wallpapers shows its videos as they come.
        if (wallpapers.isEmpty()) {
            mixed.addAll(videoQueue)
            videoQueue.clear()
        }
        pendingVideos = videoQueue.toList()
        // distinctBy keeps the first occurrence, so an item already in the feed keeps its place
        // and its repeat on the new page is dropped.
        return mixed.distinctBy { it.id }
    }

    /** Loads the next page of the feed; a refresh starts the feed again. */
    fun getData(isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true
        // A refresh throws away leftover videos from the old feed.
        if (isRefresh) pendingVideos = emptyList()
        val gender = localStorage.gender
        val wallpaperUrl = ApiEndpoints.buildUrl("serverinfo", gender) + "&pageId=" + localStorage.defaultWallPageId
        // A failed request becomes an empty page, so the zip still completes and videos still
        // load.
        val wallpapers: Single<List<WallpaperModel>> = apiClient.getServerInfo(wallpaperUrl)
            .onErrorReturn { ServerInfoModel() }
            .doOnSuccess(ServerInfoConsumer<Any>(this))
            .map(DefaultWallpaperFiller(this))
            .map { serverInfo ->
                val page = serverInfo.ServerInfo.firstOrNull()
                // The page id sent back is the page to ask for next.
                page?.pageId?.toIntOrNull()?.let { localStorage.defaultWallPageId = it }
                page?.wallpapers.orEmpty()
            }
        // Page id and pending videos are captured now, at call time, before the background work
        // starts.
        val cached = Pair(localStorage.defaultVideoPageId, pendingVideos)
        val videoUrl = ApiEndpoints.buildUrl("live", gender) + "&pageId=" + cached.first
        val videos: Single<List<WallpaperModel>> = if (FeatureFlags.isLiveWallpaperSupported()) {
            apiClient.getWallpapers(videoUrl)
                .map<ResponseModel<*>> { it }
                .onErrorReturn(DefaultVideoFallback<Any, Any>(this))
                .map(LocalVideoMerger<Any, Any>(this, cached))
                .map { list -> list.filterIsInstance<WallpaperModel>() }
        } else {
            // Without live wallpaper support the feed has no videos.
            Single.just(emptyList())
        }
        val localWallpapers: Single<List<WallpaperModel>> =
            Single.just(if (isRefresh) emptyList() else adapter.listData.toList())
        composite.add(
            Single.zip(wallpapers, videos, localWallpapers,
                WallpaperMixer(this, Triple(wallpaperUrl, videoUrl, isRefresh)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoading = false }
                .subscribe({ result ->
                    @Suppress("UNCHECKED_CAST")
                    val feed = (result.second as List<WallpaperModel>).toMutableList()
                    adapter.setData(feed)
                    // A null first counts as false.
                    _hasLoadedData.value = result.first == true
                    cacheVideos(feed)
                }, {
                    // On failure the feed is unchanged. Posting the refresh flag still stops the
                    // spinner and keeps the scroll position for a page load.
                    _hasLoadedData.value = isRefresh
                })
        )
    }

    /** Downloads the feed's videos into the cache, one by one, so they can play in the list. */
    private fun cacheVideos(feed: List<WallpaperModel>) {
        // Only videos not yet cached are downloaded. Each download is independent, and failures
        // are ignored.
        feed.filter { it.isVideo && it.pathCache == null }.forEach { wallpaper ->
            composite.add(
                apiClient.downloadFile(wallpaper.toUrl(false, false))
                    .map(WallpaperVideoCacheMapper<Any, Any>(this, wallpaper))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ _videoCached.value = it as String }, { })
            )
        }
    }

    companion object {
        /**
         * One video after every three wallpapers.
         */
        const val VIDEO_INTERVAL = 3
    }
}
