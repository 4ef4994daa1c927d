/*
 * Feeds one SearchWallpaperAdapter from a chosen source: server pages for a category, the live
 * list or a search; the favourites or downloads in the database; or the device's media. Each
 * server loader stores in loadMore how to fetch its next page, and the adapter's load-more hook
 * calls it; the database and device loaders clear it. Every source goes through load(). load()
 * lets a refresh through but drops a next-page call while one is running, then replaces or appends
 * the adapter's data and posts whether the list is empty.
 */
package com.hd.video.wallpaper.ui.list

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.list.listener.SearchResultsMerger
import app.network.endpoint.ApiEndpoints
import app.wallpaper.media.MediaWallpaperLoader
import com.hd.video.wallpaper.data.api.ResponseModel
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import com.hd.video.wallpaper.ui.search.SearchWallpaperAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * The wallpapers of one list screen: a category or the live wallpapers from the server (a photo
 * page and a video page at a time, mixed), the couple wallpapers (a search), the favourites and
 * downloads from the database, or the pictures and videos on the device.
 */
class ListWallpaperViewModel @ViewModelInject constructor(
    private val api: ApiService,
    private val storage: AppPreferences,
    private val database: AppDatabase
) : BaseViewModel() {

    var adapter = SearchWallpaperAdapter()
    @JvmField
    var categoryModel: CategoryModel? = null
    /**
     * Photo and video page indexes are counted separately, and pageUrl turns page n into offset n
     * * 30.
     */
    var pagerNumber = 0
    var pagerNumberVideo = 0

    private var idCategory = ""
    private var isLoading = false
    private var loadMore: (() -> Unit)? = null
    private val emptyList = MutableLiveData<Boolean>()

    init {
        adapter.setOnLoadMore { loadMore?.invoke() }
    }

    fun isEmptyList(): LiveData<Boolean> = emptyList

    fun getCategoryModel(): CategoryModel? = categoryModel

    fun setCategoryModel(categoryModel: CategoryModel) {
        this.categoryModel = categoryModel
    }

    fun setIdCategory(id: String) {
        idCategory = id
    }

    /** A category's list, or the live wallpapers for the video category. */
    fun getData(isRefresh: Boolean) {
        loadMore = { getData(false) }
        if (categoryModel?.isVideo == true) {
            // The live list pages through videos alone, and the index advances only when a page
            // brings items, so an empty page is asked for again on the next load-more.
            load(isRefresh, pageUrl("live?", pagerNumberVideo).let { url ->
                api.getWallpapers(url).map<List<WallpaperModel>> {
                    if (it.data.isNotEmpty()) pagerNumberVideo++
                    adapter.setCanLoadMoreVideo(it.hasNext)
                    it.data
                }
            })
        } else {
            // e.g. idCategory "a b" becomes "wallpapers?category=a+b&" before the type and paging
            // parameters are added.
            val category = "wallpapers?category=" + encode(idCategory) + "&"
            load(isRefresh, mixedPages(category, isRefresh))
        }
    }

    /** The couple wallpapers: a search for the couple hashtag. */
    fun searchCoupleWallpaper(isRefresh: Boolean) {
        loadMore = { searchCoupleWallpaper(false) }
        load(isRefresh, mixedPages("search?q=" + encode(RemoteConfig.config.hashTagCouple) + "&", isRefresh))
    }

    fun getFavoriteData(isRefresh: Boolean) {
        loadMore = null
        // Passes true to load(), so each call replaces the list with the whole stored set.
        load(true, database.wallpaper().getFavorites())
    }

    fun getHistoryDownload(isRefresh: Boolean) {
        loadMore = null
        load(true, database.wallpaper().getDownloaded())
    }

    /** The pictures (and videos) in the device's media store. */
    @Suppress("UNCHECKED_CAST")
    fun loadLocalStorage() {
        loadMore = null
        load(true, Single.fromCallable(MediaWallpaperLoader.instance).map { it as List<WallpaperModel> })
    }

    @Suppress("UNCHECKED_CAST")
    private fun mixedPages(path: String, isRefresh: Boolean): Single<List<WallpaperModel>> {
        // A refresh restarts both page counts at 0 before the two requests are built.
        if (isRefresh) {
            pagerNumber = 0
            pagerNumberVideo = 0
        }
        // The photo page and the video page are requested together and merged by
        // SearchResultsMerger, which is given this view model and the refresh flag; its result is
        // cast back to a list.
        return Single.zip(
            api.getWallpapers(pageUrl(path + "type=image&", pagerNumber)),
            api.getWallpapers(pageUrl(path + "type=video&", pagerNumberVideo)),
            SearchResultsMerger<ResponseModel<WallpaperModel>, ResponseModel<WallpaperModel>, List<WallpaperModel>>(this, isRefresh)
                    as BiFunction<ResponseModel<WallpaperModel>, ResponseModel<WallpaperModel>, Any>
        ).map {
            @Suppress("UNCHECKED_CAST")
            it as List<WallpaperModel>
        }
    }

    /**
     * e.g. path "live?" with page 2 gives the base url + "live?offset=60&limit=30", followed by
     * the client parameters and "&sex=" with the stored gender.
     */
    private fun pageUrl(path: String, page: Int): String =
        ApiEndpoints.apiBaseUrl + path + "offset=" + page * PAGE_SIZE + "&limit=" + PAGE_SIZE +
                ApiEndpoints.clientParam() + "&sex=" + storage.gender

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private fun load(isRefresh: Boolean, source: Single<List<WallpaperModel>>) {
        // A refresh is never blocked, so it can overlap a running load, while a next-page call is
        // dropped whenever another load is in flight.
        if (isLoading && !isRefresh) return
        isLoading = true
        if (isRefresh) {
            // A refresh turns off load-more for both photos and videos before the new data is
            // requested.
            adapter.setCanLoadMorePhoto(false)
            adapter.setCanLoadMoreVideo(false)
        }
        showLoading()
        composite.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    isLoading = false
                    dismissLoading()
                }
                .subscribe({
                    if (isRefresh) adapter.setData(it) else adapter.addData(it)
                    emptyList.value = adapter.isEmpty()
                }, {
                    // On error the data already shown stays, and the empty state is posted again
                    // from it.
                    emptyList.value = adapter.isEmpty()
                })
        )
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
