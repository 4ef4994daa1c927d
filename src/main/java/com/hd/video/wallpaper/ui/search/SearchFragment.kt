/*
 * Drives the search screen, which switches between three layouts: a trending hashtag grid before
 * any search, a suggestion list while the search view is tapped, and a result grid with mix, photo
 * and video tabs after a search. Clicks from the grids, the suggestion list and the search box all
 * end in searchWallpaper, which asks the view model to search, marks hasSearched and shows the
 * result layout. A search requested before the view exists is kept in textSearch, titleSearch and
 * isTopDown and replayed in init. Back handling is layered: an open suggestion panel closes first,
 * then the results reset to the trending grid. trackScreen follows how the results were reached
 * and is passed to the detail screen.
 */
package com.hd.video.wallpaper.ui.search

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ads.AdManager
import app.ads.AdModelBus
import app.ads.AdStatus
import app.ads.AdType
import app.analytics.AnalyticsTracker
import app.analytics.AppUsageEvent
import app.analytics.EventReporter
import app.analytics.EventTracker
import app.analytics.ListOpenEvent
import app.analytics.ListSource
import app.analytics.SearchEvent
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.config.AppConfig
import app.cache.EventHub
import app.config.feature.flags.FeatureFlags
import app.list.listener.ScreenType

import com.bumptech.glide.Glide
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.push
import com.hd.video.wallpaper.utils.navigate
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.utils.setInvisible
import com.hd.video.wallpaper.utils.isHidden
import com.google.android.material.tabs.TabLayout
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.FragmentSearchBinding
import com.hd.video.wallpaper.ui.config.ConfigFragment
import com.hd.video.wallpaper.ui.custom.CustomGridLayoutManager
import com.hd.video.wallpaper.ui.custom.ItemDecorationRecyclerView
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.main.MainActivity

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding, SearchViewModel>() {

    /**
     * Pending display title for a search that arrived before the view was initialized; consumed in
     * init.
     */
    private var titleSearch: String? = null
    private var isTopDown: Boolean = false

    /**
     * Pending query for the same case; init clears it after replaying the search.
     */
    private var textSearch: String? = null
    /**
     * Set by the hashtag and suggestion clicks and cleared by a typed search; while set, tab
     * switches log its id.
     */
    var currentHashtag: HashTags? = null
    @Inject
    lateinit var localStorage: AppPreferences
    override val layoutId = R.layout.fragment_search

    /**
     * True from the first searchWallpaper call until onBackPressed returns to the trending grid;
     * decides which layout back navigation restores.
     */
    private var hasSearched = false
    /**
     * Kept in the fragment even before the view exists; setTrackScreen copies it to the adapter
     * only when initialized.
     */
    private var trackScreen: ListSource = ListSource.HASH_TAG_SEARCH_TREND

    /**
     * View of the last clicked result item, used as the view passed to the detail screen.
     */
    var mViewItem: View? = null
    private var mPositionItem = 0
    /**
     * Tag passed to the interstitial shown before opening a detail from search results.
     */
    private val TAG_INTER_AB_SEARCH_FRAGMENT = "InterOpenDetailFromSearch"

    private fun setupRecyclerView() {
        // One 8dp margin object serves as both the item decoration and the adapters' margin, so
        // spacing stays consistent across both grids.
        val marginItem = ItemDecorationRecyclerView(8.toFloat().dpToPx())
        val requestManager = Glide.with(this)
        viewModel.topTrendsAdapter.apply {
            setMarginItem(marginItem.marginItem)
            setOnClickColor(HashTagClickHandler(0, this@SearchFragment))
            // Trend click: the search uses the hashtag when present, otherwise the name.
            setOnClickedItem { _, _, item ->
                dataBinding.searchView.setText(item.name)
                val queryKeyword = (item.hashtag ?: item.name)
                currentHashtag = item
                dataBinding.searchView.setCurrentHashTags(queryKeyword)
                viewModel.setLastQueryHasSuggestion(true)
                // This call sets the track screen to SEARCH_RESULT; the branches below run
                // afterwards, so their setTrackScreen wins.
                searchWallpaper(queryKeyword, item.isTopDown)
                viewModel.addToSearchHistory(queryKeyword, item.name, item.id)
                // The branch picks both the track screen and the logged screen name: top-download
                // items give "TOP_DOWN", trending items give the TRENDING name just set, and any
                // other item gives "HASH_TAG_SEARCH_TREND".
                val screenName = if (item.isTopDown) {
                    this@SearchFragment.setTrackScreen(ListSource.TOP_DOWN)
                    EventReporter.trackEvent(SearchEvent.SearchByTopDownload)
                    "TOP_DOWN"
                } else if (item.isTopTrending) {
                    this@SearchFragment.setTrackScreen(ListSource.TRENDING)
                    EventReporter.logEventOnly(ListOpenEvent.E2OpenTrending)
                    EventTracker.trackKeyValues("e2_open_trending", "fromui" to "SEARCH")
                    this@SearchFragment.trackScreen.name
                } else {
                    this@SearchFragment.setTrackScreen(ListSource.HASH_TAG_SEARCH_TREND)
                    EventReporter.logEventOnly(ListOpenEvent.OpenHashTagList)
                    EventTracker.trackHashtagEvent("e2_open_hashtag_list", item, "fromui" to "search")
                    "HASH_TAG_SEARCH_TREND"
                }
                EventReporter.trackScreenView(lifecycleActivity, screenName)
            }
            // The progress bar is hidden once the trends adapter reports data.
            setOnDataChanged {
                dataBinding.progressBar.setHidden(true)
            }
            this.setRequestManager(requestManager)
        }
        dataBinding.topTrendsRv.apply {
            // Trending hashtags are laid out in three columns.
            layoutManager =
                CustomGridLayoutManager(this@SearchFragment.context, 3, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            addItemDecoration(marginItem)
            adapter = viewModel.topTrendsAdapter
        }
        dataBinding.wallpapersRv.apply {
            // Search results are laid out in two columns.
            layoutManager =
                CustomGridLayoutManager(
                    this@SearchFragment.context,
                    2,
                    RecyclerView.VERTICAL,
                    false
                )
            setHasFixedSize(true)
        }
        viewModel.wallpaperAdapter.setMarginItem(marginItem.marginItem)
        dataBinding.wallpapersRv.apply {
            addItemDecoration(marginItem)
            // The clicked view and position are kept in fields; the deferred interstitial action
            // reads mViewItem when it runs, not when it was created.
            viewModel.wallpaperAdapter.setOnClickedItem { view, position, _ ->
                mViewItem = view
                mPositionItem = position
                // With the A/B test on, an interstitial may show first and opens the detail screen once closed
                if (!RemoteConfig.config.isSupportAbTestingInterOpenDetail || !AdManager.instance.showInterstitial(
                        tag = TAG_INTER_AB_SEARCH_FRAGMENT,
                        action = { gotoDetailScreen(mViewItem, position) }
                    )
                ) {
                    // Reached when the A/B flag is off, in which case the short-circuit skips
                    // showInterstitial, or when showInterstitial returns false.
                    gotoDetailScreen(mViewItem,position)
                }
            }
            this.adapter = viewModel.wallpaperAdapter.apply { setRequestManager(requestManager) }
        }
        viewModel.wallpaperAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            // Reacts only to full-change notifications, and only while the result grid is visible:
            // an empty adapter shows the no-result text.
            override fun onChanged() {
                if (!dataBinding.wallpapersRv.isHidden()) {
                    dataBinding.noResultTV.setHidden(viewModel.wallpaperAdapter.getCount() != 0)
                }
            }
        })
        // Suggestion rows use the index 1 branch of the shared handler.
        viewModel.suggestionAdapter
            .setOnClickedItem(HashTagClickHandler(1, this))

        dataBinding.suggestRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@SearchFragment.context, RecyclerView.VERTICAL, false)
            adapter = viewModel.suggestionAdapter
        }
    }

    private fun setupTabLayout() {
        dataBinding.filterTabs.apply {
            // Tabs are added in the order mix, photo, video, so positions 0, 1 and 2 match the
            // filter chosen in onTabSelected.
            val mixTab = newTab()
            mixTab.customView = getTextViewTab(R.string.label_type_mix)
            // tabCount is 0 only for the first tab, so only the mix tab starts selected.
            addTab(mixTab, tabCount == 0)

            val photoTab = newTab()
            photoTab.customView = getTextViewTab(R.string.photo)
            addTab(photoTab, tabCount == 0)

            val videoTab = newTab()
            videoTab.customView = getTextViewTab(R.string.video)
            addTab(videoTab, tabCount == 0)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Position 1 filters photos, 2 videos, and any other position shows the mix.
                    when (tab.position) {
                        1 -> {
                            viewModel.wallpaperAdapter.setFilter(SearchWallpaperAdapter.Filter.PHOTO)
                            EventReporter.logEventOnly(SearchEvent.FilterWallpaper)
                            // The hashtag-specific tab events are logged only while a hashtag
                            // search is current.
                            currentHashtag?.run {
                                EventTracker.trackKeyValues("e2_hashtag_list_choose_image_tab" ,
                                    "hashtagid" to id.toString())
                            }
                        }

                        2 -> {
                            viewModel.wallpaperAdapter.setFilter(SearchWallpaperAdapter.Filter.VIDEO)
                            EventReporter.logEventOnly(SearchEvent.FilterVideo)
                            currentHashtag?.run {
                                EventTracker.trackKeyValues("e2_hashtag_list_choose_video_tab" ,
                                    "hashtagid" to id.toString())
                            }
                        }

                        else -> {
                            viewModel.wallpaperAdapter.setFilter(SearchWallpaperAdapter.Filter.MIX)
                        }
                    }

                    // Restore the scroll position saved when this tab was left
                    val positionTab = tab.tag as? Int
                    if (positionTab != null) {
                        dataBinding.wallpapersRv.layoutManager?.scrollToPosition(
                            positionTab
                        )
                    }
                    else {
                        dataBinding.wallpapersRv.layoutManager?.scrollToPosition(
                            0
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Stores in the tab being left the first fully visible item, so returning to
                    // that tab restores it; the cast throws if the layout manager is not a
                    // GridLayoutManager.
                    var position = (dataBinding
                        .wallpapersRv.layoutManager as GridLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    // -1 means no item is fully visible, for example when one item is taller than
                    // the list, so the first partly visible item is stored instead.
                    if (position == -1) {
                        position = (dataBinding.wallpapersRv.layoutManager as GridLayoutManager)
                            .findFirstVisibleItemPosition()
                    }
                    tab.tag = position
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * Builds a centred two-line tab label whose colour follows the selected state.
     */
    private fun getTextViewTab(resString: Int): TextView {
        return TextView(context).apply {
            setGravity(Gravity.CENTER)
            setLines(2)
            // White when selected and gray otherwise; the empty state set matches everything, so
            // it has to come last in the list.
            setTextColor(
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
                    intArrayOf(Color.WHITE, ContextCompat.getColor(requireContext(), R.color.gray_bdc0c4))
                )
            )
            setText(resString)
        }
    }


    /**
     * Back-to-top handling: closes the suggestion panel first; otherwise, if the visible list is
     * already at its top, it goes back; if not, it scrolls that list to the top. For example, with
     * item 12 first visible the grid scrolls to 0, and a second call then goes back.
     */
    fun backMainSearch() {
        // Does nothing before the view binding exists.
        if (!isInitialized()) {
            return
        }
        dataBinding.noResultTV.setHidden(true)
        if (hiddenSearchingView()) {
            return
        }
        // An empty result adapter means the trending grid is the list on screen.
        if (viewModel.wallpaperAdapter.isEmpty()) {
            // A position of 0 or -1 (empty list) counts as already at the top.
            if ((dataBinding.topTrendsRv.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() <= 0) {
                onBackPressed()
            } else {
                EventReporter.trackEventData(
                    AppUsageEvent.ClickBackToTop,
                    "screenName" to "SEARCH"
                )
                dataBinding.topTrendsRv.smoothScrollToPosition(0)
            }
        } else {
            if ((dataBinding.wallpapersRv.layoutManager as GridLayoutManager).findFirstVisibleItemPosition() <= 0) {
                onBackPressed()
            } else {
                dataBinding.wallpapersRv.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Search entry with a separate display title: the query drives the search while the title is
     * shown and stored in history. A null or empty query does nothing.
     */
    fun searchWallpaper(query: String?, hashTagName: String?, isTopDown: Boolean = false) {
        val newHashTagName = hashTagName?.run {
            // Removes every character that is not a letter, number, punctuation or separator, so
            // for example an emoji in the title is dropped before display.
            val SPECIAL_REGEX_CHARS = "[^\\p{L}\\p{N}\\p{P}\\p{Z}]".toPattern()
            SPECIAL_REGEX_CHARS.matcher(hashTagName).replaceAll("")
        }
        if (!query.isNullOrEmpty()) {
            if (isInitialized()) {
                dataBinding.searchView.apply {
                    // Top-download searches show a fixed label instead of the title.
                    setText(if (isTopDown) getString(R.string.txt_top_down) else newHashTagName)
                    setCurrentHashTags(query)
                }
                setShowKeyboard(false)
                searchWallpaper(query, isTopDown)
                viewModel.addToSearchHistory(query, newHashTagName)
            } else {
                // Before init the request is only stored; init replays it through this same
                // method.
                textSearch = query
                titleSearch = newHashTagName
                this.isTopDown = isTopDown
            }
        }
    }

    /**
     * Core search: asks the view model to search, marks that a search happened on both the
     * fragment and the main activity, and switches to the result layout. It always sets the track
     * screen to SEARCH_RESULT, so callers that need another value set it afterwards.
     */
    fun searchWallpaper(query: String?, isTopDown: Boolean) {
        // The query is flagged as the couple search when it equals the hashtag configured remotely
        // for couples.
        val isCouple = query == RemoteConfig.config.hashTagCouple
        val searched = viewModel.search(query, true, isTopDown, isCouple)
        (lifecycleActivity as? MainActivity)?.hasSearched = true
        hasSearched = true
        // The tabs and scroll are reset only when the view model reports that a search ran;
        // hasSearched is set either way.
        if (searched) {
            dataBinding.filterTabs.apply {
                // A new result set makes the saved scroll positions meaningless, so the mix tab is
                // selected first (which saves the tab left) and then every tab tag is cleared.
                getTabAt(0)?.select()
                for(position in 0 until tabCount) {
                    getTabAt(position)?.tag = null
                }
            }
            dataBinding.wallpapersRv.smoothScrollToPosition(0)
        }
        prepareSearchLayout()
        setTrackScreen(ListSource.SEARCH_RESULT)
    }

    /**
     * Returns true only when it closed an open suggestion panel, restoring results if a search has
     * happened or an empty view otherwise. Before any search it also clears the text and shows the
     * trending grid, even when it returns false.
     */
    private fun hiddenSearchingView(): Boolean {
        if (!hasSearched) {
            dataBinding.searchView.setText("")
            dataBinding.topTrendsRv.setInvisible(false)
        }
        if (!dataBinding.suggestRv.isHidden()) {
            dataBinding.suggestRv.setInvisible(true)
            if (hasSearched) {
                dataBinding.wallpapersRv.setInvisible(false)
                dataBinding.topTrendsRv.setInvisible(true)
                dataBinding.noResultTV.setHidden(viewModel.wallpaperAdapter.getCount() != 0)
            } else {
                dataBinding.noResultTV.setHidden(true)
                dataBinding.wallpapersRv.setInvisible(true)
            }
            // The trending grid is hidden only after a search, so the filter tabs come back only
            // with results.
            if (dataBinding.topTrendsRv.isHidden()) {
                dataBinding.filterTabs.setHidden(false)
            }
            dataBinding.cancelButton.setHidden(true)
            dataBinding.searchView.setShowKeyboard(false)
            return true
        }
        return false
    }


    /**
     * Listens for open-ad events and passes whether the open ad is OPENED to both adapters' ad
     * visibility. Other ad tags or types are ignored. The subscription key matches the one removed
     * in onDestroyView.
     */
    private fun hideNativeAdIfNeeded() {
        val subscribeOpenAdTag = "SHOW_OR_HIDE_ADS$TAG"
        EventHub.instance.subscribe(
            subscribeOpenAdTag,
            AdModelBus::class
        ) {
            val isOpen = it.tag == "OpenAdsTag"
            if (!isOpen || it.type != AdType.OPEN) return@subscribe
            with(viewModel) {
                wallpaperAdapter.showOrHideAd(it.status == AdStatus.OPENED)
                topTrendsAdapter.showOrHideAd(it.status == AdStatus.OPENED)
            }

        }
    }

    /**
     * Switches to the result layout: trending grid, suggestions, cancel, progress and no-result
     * views hidden, back button and results shown, keyboard closed.
     */
    fun prepareSearchLayout() {
        dataBinding.apply {
            topTrendsRv.setInvisible(true)
            // When every list is mixed the filter tabs stay hidden.
            if (!FeatureFlags.isAllMixWall) {
                filterTabs.setHidden(false)
            }
            wallpapersRv.setInvisible(false)
            noResultTV.setHidden(true)
            progressBar.setHidden(true)
            suggestRv.setInvisible(true)
            cancelButton.setHidden(true)
            backButton.setHidden(false)
            searchView.setShowKeyboard(false)
        }
    }

    /**
     * The field is always updated so gotoDetailScreen has it; the adapter copy is updated only
     * once the view exists.
     */
    fun setTrackScreen(value: ListSource) {
        trackScreen = value
        if (isInitialized()) {
            viewModel.wallpaperAdapter.trackScreen = value
        }
    }

    private fun setupActions() {
        dataBinding.searchView.setOnSearch { query ->
            EventTracker.searchRecord.keyword = query
            // A query starting with "open_config" in any case opens the config screen instead of
            // searching.
            if(query.startsWith("open_config", ignoreCase = true)) {
                backMainSearch()
                navigate(ConfigFragment::class, addToBackstack = true, animated = true)
                return@setOnSearch
            }
            viewModel.addToSearchHistory(query, dataBinding.searchView.text)
            // Uses the result count from before the new search; the adapter observer updates this
            // view once the data changes.
            dataBinding.noResultTV.setHidden(viewModel.wallpaperAdapter.getCount() != 0)
            searchWallpaper(query, false)
            // Cleared after the search, so a typed query is no longer tied to the last clicked
            // hashtag for tab analytics.
            currentHashtag = null

            // A typed query equal to the hashtag held by the search view is tracked as a hashtag
            // list; placed after searchWallpaper so it overrides SEARCH_RESULT.
            if (query == dataBinding.searchView.getCurrentHashTags()) {
                setTrackScreen(ListSource.HASH_TAG_SEARCH_TREND)
            }
        }
        dataBinding.cancelButton.setOnClickListener(
            BackClickListener(
                0,
                this
            )
        )
        dataBinding.searchView.apply {
            // Tapping the search box shows only the suggestion list and the cancel button.
            setOnClickEvent {
                dataBinding.cancelButton.setHidden(false)
                dataBinding.suggestRv.setInvisible(false)
                dataBinding.noResultTV.setHidden(true)
                dataBinding.filterTabs.setHidden(true)
                dataBinding.wallpapersRv.setInvisible(true)
                dataBinding.topTrendsRv.setInvisible(true)
            }
        }
        dataBinding.backButton.setOnClickListener(BackClickListener(1, this))
        viewModel.suggestionAdapter.apply {
            setOnScrolled { _, _, _ ->
                dataBinding.searchView.setShowKeyboard(false)
            }
            // Picking a suggestion's new text only fills the search view and records the choice;
            // it does not start a search.
            onClickNewText = { item, _ ->
                viewModel.setLastQueryHasSuggestion(true)
                currentHashtag = item
                AnalyticsTracker.trackEvent("e2_search_with_hashtag")
                item.name?.let {
                    EventTracker.searchRecord.apply {
                        keyword = it
                        from = "suggestion"
                    }
                }
                dataBinding.searchView.setText(item.name)
                dataBinding.searchView.setCurrentHashTags(item.hashTag)
            }
        }
    }

    /**
     * Converts the adapter position into an index in the adapter's data list; a negative index
     * opens nothing. The detail screen gets the whole list, that index, the clicked view and the
     * current track screen.
     */
    fun gotoDetailScreen(view: View?, position: Int) {
        val positionInList =
            viewModel.wallpaperAdapter.getPositionInListData(position)
        if (positionInList >= 0) {
            setShowKeyboard(false)
            push(
                DetailFragment.instance(
                    ScreenType.SEARCH, viewModel.wallpaperAdapter.listData,
                    positionInList, view, trackScreen
                ),
                tag = "DetailFragment_SEARCH",
                animated = true
            )
        }
    }

    /**
     * The lists, actions and tabs are set up before a pending search is replayed, because that
     * search uses the adapters and the tab layout.
     */
    override fun init(view: View) {
        super.init(view)
        durationDelayed = 350L
        dataBinding.viewModel = viewModel
        dataBinding.appBarLayout.layoutParams.height =
            AppConfig.statusBarHeight() + resources.getDimensionPixelOffset(
                R.dimen.abl_height
            )
        setupRecyclerView()
        setupActions()
        setupTabLayout()
        if (FeatureFlags.isAllMixWall) {
            dataBinding.filterTabs.setHidden(true)
        }
        // Replays a search requested before the view existed, then clears it so it runs once.
        textSearch?.let {
            searchWallpaper(it, titleSearch, isTopDown)
            textSearch = null
            viewModel.getHashTags()
            isDataLoaded = true
        }

        dataBinding.topTrendsRv.apply { addScrollBottomBar(this) }
        dataBinding.wallpapersRv.apply { addScrollBottomBar(this) }
        hideNativeAdIfNeeded()
    }

    /**
     * Layered back handling: before init the base class decides; an open suggestion panel is
     * closed; after a search the results are cleared and the trending grid returns. Only when none
     * apply is the text cleared and false returned, letting the caller continue the back
     * navigation.
     */
    override fun onBackPressed(): Boolean {
        if (!isInitialized()) {
            return super.onBackPressed()
        }
        dataBinding.noResultTV.setHidden(true)
        if (hiddenSearchingView()) {
            return true
        }
        // Resets hasSearched, empties the result adapter and resets the view model, so the next
        // search starts from a clean state.
        if (hasSearched) {
            hasSearched = false
            dataBinding.backButton.setHidden(true)
            viewModel.wallpaperAdapter.logTrackingTotalWall("hashtaglist")
            dataBinding.wallpapersRv.setInvisible(true)
            dataBinding.filterTabs.setHidden(true)
            dataBinding.topTrendsRv.setInvisible(false)
            viewModel.wallpaperAdapter.removeAll()
            dataBinding.cancelButton.setHidden(true)
            dataBinding.searchView.setText(null)
            viewModel.reset()
            dataBinding.searchView.setShowKeyboard(false)
            return true
        }
        dataBinding.searchView.setText("")
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same key as the subscription made in hideNativeAdIfNeeded.
        EventHub.instance.unsubscribe("SHOW_OR_HIDE_ADS$TAG")
    }

    /**
     * The keyboard is closed before the fragment pauses.
     */
    override fun onPause() {
        dataBinding.searchView.setShowKeyboard(false)
        super.onPause()
    }

    /**
     * Refresh runs only when the view exists.
     */
    override fun refreshDataIfNeed() {
        if (isInitialized()) {
            viewModel.wallpaperAdapter.refreshAdapterIfNeed()
        }
    }

    /**
     * Calls before init are ignored.
     */
    fun setShowKeyboard(isShow: Boolean) {
        if (isInitialized()) {
            dataBinding.searchView.setShowKeyboard(isShow)
        }
    }

    /**
     * Reloads the hashtags and logs a screen view each time the screen becomes visible.
     */
    override fun viewIsVisible() {
        viewModel.getHashTags()
        EventReporter.trackScreenView(lifecycleActivity, TAG)
    }

    companion object {
        const val TAG = "SearchFragment"
    }

}
