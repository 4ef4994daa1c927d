package com.hd.video.wallpaper.ui.details

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.data.prefs.AppPreferences
import app.detail.pager.DownloadResultMapper
import app.detail.pager.VideoFileMapper
import app.detail.pager.VideoUrlMapper
import app.image.BitmapUtils
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File

/**
 * The pages of the detail screen: the favourite, playlist and downloaded marks (kept in the
 * database), the video files the previews play, the downloads to storage and the wallpaper set
 * through [WallpaperManager].
 */
class DetailViewModel @ViewModelInject constructor(
    @JvmField val apiClient: ApiService,
    private val database: AppDatabase,
    @JvmField val storage: AppPreferences
) : BaseViewModel() {

    /**
     * Each page asks for its own video through downloadVideo with its position, so a finished
     * download can be matched to the page still on screen.
     */
    val adapter = DetailAdapter { position, wallpaper -> downloadVideo(position, wallpaper) }

    /** Results of downloads to storage: (DOWNLOAD_CODE, wallpaper), or a null wallpaper when it failed. */
    val downloadLiveData = MutableLiveData<Pair<Int, WallpaperModel?>>()

    /** Results of the video downloads for the live wallpaper: (PREVIEW_CODE, wallpaper) or a null one. */
    val previewLiveData = MutableLiveData<Pair<Int, WallpaperModel?>>()

    /** The marks of the pages were read from the database. */
    val statusLiveData = MutableLiveData<Boolean>()

    /**
     * The adapter gets the list at once. The database marks are then copied into the same objects
     * on the io thread, and statusLiveData says when they are there. A wallpaper with no stored
     * row keeps its own marks, and an error leaves statusLiveData unset.
     */
    fun setData(list: List<WallpaperModel>) {
        adapter.setData(list)
        composite.add(Completable.fromAction {
            list.forEach { wallpaper ->
                database.wallpaper().getById(wallpaper.id)?.let {
                    wallpaper.isFavorite = it.isFavorite
                    wallpaper.isPlaylist = it.isPlaylist
                    wallpaper.hasDownloaded = it.hasDownloaded
                    wallpaper.hasShownRewardAd = it.hasShownRewardAd
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ statusLiveData.value = true }, { }))
    }

    /** Counts the hashtag of an opened wallpaper; the best hashtag notification searches the most counted. */
    fun countHashTag(wallpaper: WallpaperModel?) {
        val hashTag = wallpaper?.hashTag
        // Null or empty hashtags are not counted. The second argument is true for a photo and
        // false for a video.
        if (hashTag.isNullOrEmpty()) return
        composite.add(Completable.fromAction { database.hashTagsDao().count(hashTag, !wallpaper.isVideo) }
            .subscribeOn(Schedulers.io()).subscribe({ }, { }))
    }

    /**
     * Toggles the playlist mark of the page at position and stores it. Null when there is no page
     * there.
     */
    fun addToPlayList(position: Int): WallpaperModel? {
        val wallpaper = adapter.getDataOrNull(position) ?: return null
        wallpaper.isPlaylist = !wallpaper.isPlaylist
        save(wallpaper)
        return wallpaper
    }

    fun addToFavorite(position: Int): WallpaperModel? {
        val wallpaper = adapter.getDataOrNull(position) ?: return null
        wallpaper.isFavorite = !wallpaper.isFavorite
        // The shared favoriteIds follows the mark in memory as well as in the database.
        if (wallpaper.isFavorite) favoriteIds.add(wallpaper.id) else favoriteIds.remove(wallpaper.id)
        save(wallpaper)
        return wallpaper
    }

    fun setHasShownRewardAd(wallpaper: WallpaperModel) {
        wallpaper.hasShownRewardAd = true
        save(wallpaper)
    }

    /**
     * Every stored change passes here, so lastUpdated is stamped before the row is written. The
     * write runs on the io thread and its errors are dropped.
     */
    private fun save(wallpaper: WallpaperModel) {
        wallpaper.lastUpdated = System.currentTimeMillis()
        composite.add(database.wallpaper().insert(wallpaper).subscribeOn(Schedulers.io()).subscribe({ }, { }))
    }

    /**
     * Downloads the video of a page into the app's storage, unless it is on the device already,
     * and plays it when that page is still shown. Null when nothing is to be downloaded.
     */
    fun downloadVideo(position: Int, wallpaper: WallpaperModel?): Disposable? {
        // Photos and wallpapers from the device have nothing to download.
        if (wallpaper == null || !wallpaper.isVideo || wallpaper.isFromLocalStorage) return null
        // A file cached by an earlier download is reused. A path whose file is gone is downloaded
        // again.
        if (wallpaper.pathCacheFullVideo?.let { File(it).exists() } == true) return null
        return videoFile(wallpaper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                if (file.exists()) {
                    wallpaper.pathCacheFullVideo = file.path
                    // The page may have been swiped away during the download, so only the page
                    // still shown starts playing.
                    if (adapter.currentPosition == position) {
                        adapter.playVideoCurrent(true)
                    }
                }
            }, { })
    }

    /**
     * The mappers are cast to RxJava's Function. Fetching and writing run on the io thread, and
     * each caller chooses where to observe.
     */
    @Suppress("UNCHECKED_CAST")
    private fun videoFile(wallpaper: WallpaperModel): Single<File> {
        val url = wallpaper.toUrl(false, false)
        return Single.just(url)
            .flatMap(VideoUrlMapper<String, Single<ResponseBody>>(this) as Function<String, Single<ResponseBody>>)
            .map(VideoFileMapper<ResponseBody, File>(url) as Function<ResponseBody, File>)
            .subscribeOn(Schedulers.io())
    }

    /** The video of a page for the live wallpaper; the result comes as (PREVIEW_CODE, wallpaper). */
    fun downloadVideoForPreview(wallpaper: WallpaperModel) {
        // A device wallpaper, or a cached file that still exists, is answered at once with no
        // loading shown.
        val cached = wallpaper.pathCacheFullVideo
        if (wallpaper.isFromLocalStorage || (cached != null && File(cached).exists())) {
            previewLiveData.value = BaseFragment.PREVIEW_CODE to wallpaper
            return
        }
        showLoading()
        composite.add(videoFile(wallpaper)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissLoading() }
            .subscribe({ file ->
                if (file.exists()) wallpaper.pathCacheFullVideo = file.path
                // A download that leaves no file counts as a failure, and the wallpaper is sent as
                // null.
                previewLiveData.value = BaseFragment.PREVIEW_CODE to (if (file.exists()) wallpaper else null)
            }, { previewLiveData.value = BaseFragment.PREVIEW_CODE to null }))
    }

    /** Downloads a wallpaper to storage, marks it downloaded; the result comes as (DOWNLOAD_CODE, wallpaper). */
    @Suppress("UNCHECKED_CAST")
    fun downloadWallpaper(wallpaper: WallpaperModel) {
        val url = wallpaper.toUrl(false, false)
        showLoading()
        // The mapper gets the request time and DOWNLOAD_CODE, which comes back as result.first.
        composite.add(apiClient.downloadFile(url)
            .map(DownloadResultMapper<ResponseBody, kotlin.Pair<Int, File>>(url, wallpaper, System.currentTimeMillis(), BaseFragment.DOWNLOAD_CODE)
                    as Function<ResponseBody, kotlin.Pair<Int, File>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissLoading() }
            .subscribe({ result ->
                if (result.second.exists()) {
                    // Only an existing file marks the wallpaper downloaded and adds its id to
                    // downloadedIds.
                    wallpaper.hasDownloaded = true
                    downloadedIds.add(wallpaper.id)
                    save(wallpaper)
                    downloadLiveData.value = result.first to wallpaper
                } else {
                    downloadLiveData.value = result.first to null
                }
            }, { downloadLiveData.value = BaseFragment.DOWNLOAD_CODE to null }))
    }

    /**
     * Sets a photo as the wallpaper of the screens [which] names (WallpaperManager.FLAG_SYSTEM,
     * FLAG_LOCK, or both).
     */
    fun setWallpaper(context: Context, wallpaper: WallpaperModel, which: Int) {
        val url = wallpaper.toUrl(false, false)
        showLoading()
        composite.add(Single.fromCallable {
            val bitmap: Bitmap? = if (wallpaper.isFromLocalStorage) {
                // For a device wallpaper the url is a Uri decoded locally. Others are fetched with
                // blockingGet, which is allowed here because the callable runs on the io thread.
                BitmapUtils.decodeUri(BitmapUtils.instance, Uri.parse(url), 0, 0, 6)
            } else {
                apiClient.downloadFile(url).blockingGet().byteStream().use { BitmapFactory.decodeStream(it) }
            }
            // A null bitmap fails at the !!, and the error toast is shown.
            val cropped = BitmapUtils.crop(BitmapUtils.instance, bitmap!!, null, 0, 0, 7)
            // A null crop hint uses the whole bitmap. The true allows the wallpaper to be backed
            // up.
            WallpaperManager.getInstance(context).setBitmap(cropped, null, true, which)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { dismissLoading() }
            .subscribe({ showToast(R.string.set_wallpaper_success) }, { showToast(R.string.str_download_service_error) }))
    }

    override fun onCleared() {
        // The adapter belongs to the view model, so it is released together with it.
        adapter.release()
        super.onCleared()
    }

    /**
     * Process-wide id sets shared by every DetailViewModel. They are empty again after a restart,
     * and the database keeps the lasting marks.
     */
    companion object {
        @JvmField
        val favoriteIds: MutableSet<String> = HashSet()

        @JvmField
        val downloadedIds: MutableSet<String> = HashSet()
    }
}
