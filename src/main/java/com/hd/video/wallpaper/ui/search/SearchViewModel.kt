package com.hd.video.wallpaper.ui.search

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.ApiService
import app.config.AppConfig
import app.data.prefs.AppPreferences
import app.network.endpoint.ApiEndpoints
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.data.model.SearchHistoryModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.di.storage.database.AppDatabase
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder

/**
 * The search tab's data: the trends (hashtags and colours from the server), the suggestions (the
 * search history from the database and the hashtags matching the typed text) and the results of a
 * search (a photo page and a video page at a time, mixed).
 */
class SearchViewModel @ViewModelInject constructor(
    private val apiClient: ApiService,
    private val storage: AppPreferences,
    private val database: AppDatabase
) : BaseViewModel() {

    val topTrendsAdapter = TopTrendsAdapter()
    val wallpaperAdapter = SearchWallpaperAdapter()
    val suggestionAdapter = SearchSuggestionAdapter()

    /** The text of the search field, set by the binding's search view. */
    val textChanged = MutableLiveData<String>()

    /**
     * Set just before the field's text is replaced from a suggestion. The next text change clears
     * it, so it skips only that one change.
     */
    private var lastQueryHasSuggestion = false
    private var currentQuery: String? = null
    private var isTopDown = false
    private var isCouple = false
    private var isTopDevice = false
    /**
     * The next page of each kind is counted separately.
     */
    private var pagerNumber = 0
    private var pagerNumberVideo = 0
    /**
     * Blocks a second page request while one runs.
     */
    private var isLoading = false
    private var isLoadingHashTags = false

    /** The requests of the current search, which a new search cancels (the history writes are not among them). */
    private val searching = CompositeDisposable()

    private val textObserver = Observer<String> { text ->
        // A text set from a chosen suggestion or hashtag does not open new suggestions; an emptied
        // field (the back's clear) always shows the history
        if (!lastQueryHasSuggestion || text.isNullOrEmpty()) loadSuggestions(text.orEmpty())
        lastQueryHasSuggestion = false
    }

    init {
        wallpaperAdapter.setOnLoadMore { loadMore() }
        suggestionAdapter.onDeleteItem = { item, _ -> deleteSearchHistory(item) }
        // observeForever has no lifecycle, so onCleared must remove this observer.
        textChanged.observeForever(textObserver)
    }

    fun setLastQueryHasSuggestion(hasSuggestion: Boolean) {
        lastQueryHasSuggestion = hasSuggestion
    }

    /** The trends: the colours and the hashtags, loaded once. */
    fun getHashTags() {
        // A running load or a filled list means nothing to do. A failure leaves the list empty, so
        // the next call tries again.
        if (isLoadingHashTags || !topTrendsAdapter.isEmpty()) return
        isLoadingHashTags = true
        val url = ApiEndpoints.buildUrl("hashtags", storage.gender)
        composite.add(
            Single.zip(
                apiClient.getHashTags("$url&type=color").map { it.data },
                apiClient.getHashTags(url).map { it.data },
                BiFunction<List<HashTags>, List<HashTags>, Pair<List<HashTags>, List<HashTags>>> { colors, hashTags ->
                    colors to hashTags
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { isLoadingHashTags = false }
                .subscribe({ topTrendsAdapter.setData(it.first, it.second) }, {})
        )
    }

    /**
     * Searches the wallpapers for [query]; returns true when a new search started (the results are
     * replaced), false when there is nothing to search or only the next page is asked for.
     */
    fun search(
        query: String?,
        isRefresh: Boolean,
        isTopDown: Boolean = false,
        isCouple: Boolean = false,
        isTopDevice: Boolean = false
    ): Boolean {
        if (query.isNullOrEmpty()) return false
        // The same query without a refresh only asks for the next page.
        if (!isRefresh && query == currentQuery) {
            loadMore()
            return false
        }
        currentQuery = query
        this.isTopDown = isTopDown
        this.isCouple = isCouple
        this.isTopDevice = isTopDevice
        pagerNumber = 0
        pagerNumberVideo = 0
        // Cancels the previous query's pages so a late reply cannot land in the new results.
        // isLoading is cleared too, so the load below is not blocked.
        searching.clear()
        isLoading = false
        wallpaperAdapter.removeAll()
        load(query, true)
        return true
    }

    private fun loadMore() {
        currentQuery?.let { load(it, false) }
    }

    private fun load(query: String, isRefresh: Boolean) {
        if (isLoading) return
        isLoading = true
        if (isRefresh) {
            // Paging stays off until the first page answers, so binding the emptied list cannot
            // ask for more.
            wallpaperAdapter.setCanLoadMorePhoto(false)
            wallpaperAdapter.setCanLoadMoreVideo(false)
        }
        // Top-device and top-download ignore the typed text, and only a plain search encodes it.
        // For example, "red car" becomes "search?q=red+car&".
        val path = when {
            isTopDevice -> "wallpapers?category=" + AppConfig.TOP_DEVICE_CATEGORY + "&"
            isTopDown -> "wallpapers?category=" + AppConfig.TOP_DOWNLOAD_CATEGORY + "&"
            else -> "search?q=" + URLEncoder.encode(query, "UTF-8") + "&"
        }
        showLoading()
        // Images and videos are asked for together. Zip fails as a whole if either request fails,
        // and then neither page counter moves.
        searching.add(
            Single.zip(
                apiClient.getWallpapers(pageUrl(path + "type=image&", pagerNumber)),
                apiClient.getWallpapers(pageUrl(path + "type=video&", pagerNumberVideo)),
                BiFunction<com.hd.video.wallpaper.data.api.ResponseModel<WallpaperModel>, com.hd.video.wallpaper.data.api.ResponseModel<WallpaperModel>, List<WallpaperModel>> { images, videos ->
                    if (images.data.isNotEmpty()) pagerNumber++
                    if (videos.data.isNotEmpty()) pagerNumberVideo++
                    wallpaperAdapter.setCanLoadMorePhoto(images.hasNext)
                    wallpaperAdapter.setCanLoadMoreVideo(videos.hasNext)
                    // Both counters advance only on a non-empty page. For example, 30 images and
                    // no videos move the image page to the next one and leave the video page where
                    // it is.
                    wallpaperAdapter.mixSearchResults(images.data, videos.data)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    isLoading = false
                    dismissLoading()
                }
                .subscribe({
                    if (isRefresh) wallpaperAdapter.setData(it) else wallpaperAdapter.addData(it)
                }, {
                    // After a failed first page, both can-load-more flags stay false, so scrolling
                    // does not retry.
                    wallpaperAdapter.notifyDataSetChanged()
                })
        )
    }

    /**
     * The offset counts items, not pages. Page 2 with PAGE_SIZE 30 gives "offset=60&limit=30".
     */
    private fun pageUrl(path: String, page: Int): String =
        ApiEndpoints.apiBaseUrl + path + "offset=" + page * PAGE_SIZE + "&limit=" + PAGE_SIZE +
                ApiEndpoints.clientParam() + "&sex=" + storage.gender

    /** Empties the results, so the next search starts from the first page. */
    fun reset() {
        searching.clear()
        isLoading = false
        currentQuery = null
        pagerNumber = 0
        pagerNumberVideo = 0
        wallpaperAdapter.removeAll()
    }

    /** Saves a search in the history: [query] is what is searched, [name] what the field shows. */
    fun addToSearchHistory(query: String?, name: String?, id: Long = 0) {
        if (query.isNullOrEmpty()) return
        val history = SearchHistoryModel(query, System.currentTimeMillis()).apply {
            this.name = name ?: query
            this.id = id
        }
        // Afterwards the suggestions are reloaded for the text now in the field, so the new entry
        // shows.
        composite.add(
            database.searchHistoryDao().insertOrUpdate(history)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadSuggestions(textChanged.value.orEmpty()) }, {})
        )
    }

    /**
     * For history rows built in loadSuggestions, the hashtag holds the query they were saved with.
     */
    private fun deleteSearchHistory(item: HashTags) {
        composite.add(
            database.searchHistoryDao().deleteByQuery(item.hashTag ?: item.name)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** The history entries, then the trend hashtags, whose names hold [text]. */
    private fun loadSuggestions(text: String) {
        composite.add(
            database.searchHistoryDao().getSearchHistory(text, MAX_HISTORY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ history ->
                    val suggestions = history.map {
                        HashTags().apply {
                            id = it.id
                            name = it.name ?: it.query
                            hashtag = it.query
                            isHistory = true
                        }
                    }.toMutableList()
                    // An empty text lists the history only. Trend hashtags match by name, ignoring
                    // case.
                    if (text.isNotEmpty()) {
                        suggestions += topTrendsAdapter.listHashTags.filter {
                            it.name?.contains(text, ignoreCase = true) == true
                        }
                    }
                    suggestionAdapter.setData(suggestions)
                }, {})
        )
    }

    override fun onCleared() {
        // Removes the observer added with observeForever in init.
        textChanged.removeObserver(textObserver)
        searching.clear()
        super.onCleared()
    }

    companion object {
        private const val PAGE_SIZE = 30
        private const val MAX_HISTORY = 10
    }
}
