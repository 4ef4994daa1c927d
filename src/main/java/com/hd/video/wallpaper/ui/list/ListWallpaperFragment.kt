/*
 * Shows a two-column grid of wallpapers whose source and look depend on a ScreenType that
 * newInstance packs into the arguments and init reads back. After init unpacks the arguments and
 * sets up the header, grid and pull-to-refresh, getData routes each screen type to its own loader
 * on the view model, or to searchViewModel for the top-device list. Taps on an item can go through
 * an A/B-tested interstitial before DetailFragment is pushed. An EventHub subscription keyed by
 * screen type toggles ads in the adapter, and onDestroyView removes it.
 */
package com.hd.video.wallpaper.ui.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdModelBus
import app.ads.AdManager
import app.ads.AdStatus
import app.ads.AdType
import app.config.AppConfig
import app.cache.EventHub
import app.image.ImageLoader
import app.data.prefs.AppPreferences
import app.list.listener.ScreenType
import app.config.RemoteConfig
import app.analytics.AnalyticsTracker
import app.analytics.AppUsageEvent
import app.analytics.EventTracker
import com.baoyz.widget.PullRefreshLayout
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.databinding.FragmentListWallpaperBinding
import com.hd.video.wallpaper.ui.base.dialog.ProgressDialogFragment
import com.hd.video.wallpaper.ui.custom.CustomGridLayoutManager
import com.hd.video.wallpaper.ui.custom.ItemDecorationRecyclerView
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.search.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.hd.video.wallpaper.utils.push

@AndroidEntryPoint
class ListWallpaperFragment :
    Hilt_ListWallpaperFragment<FragmentListWallpaperBinding, ListWallpaperViewModel>() {


    override val layoutId = R.layout.fragment_list_wallpaper


    /**
     * Assigned only in setupRecyclerView, so reading it before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var layoutManager: GridLayoutManager

    /**
     * Tag passed to AdManager.showInterstitial for the interstitial that may come before the
     * detail screen.
     */
    private val TAG_INTER_AB_LIST_FRAGMENT = "InterOpenDetailFromList"

    /**
     * Stays an empty CategoryModel when no category argument is given; getData then sends an empty
     * id.
     */
    private var category: CategoryModel = CategoryModel()
    private var mPositionItem = 0
    /**
     * Set on each item click, so it can only be read after the first click.
     */
    lateinit var mViewItem: View

    /**
     * Drives nearly every branch below; falls back to CATEGORY when the argument is missing or of
     * another type.
     */
    private var screenType: ScreenType = ScreenType.CATEGORY


    @Inject
    lateinit var localStorage: AppPreferences

    /**
     * TOP_10_DEVICE borrows this view model's adapter, so its search results fill this grid.
     */
    private val searchViewModel by viewModels<SearchViewModel>()

    companion object {
        // Bundle keys only; newInstance writes them and init reads them.
        private const val SCREEN_TYPE = "1"
        private const val DATA = "2"

        // A null category is stored as is, and init then replaces it with an empty CategoryModel.
        fun newInstance(screenType: ScreenType, category: CategoryModel? = null): ListWallpaperFragment {
            return ListWallpaperFragment().apply {
                arguments = bundleOf(
                    SCREEN_TYPE to screenType,
                    DATA to category
                )
            }
        }
    }


        override fun init(view: View) {
        super.init(view)

        arguments?.let {
            // Safe casts mean an absent or mismatched value falls back to the defaults instead of
            // throwing.
            screenType = (it.getSerializable(SCREEN_TYPE) as? ScreenType) ?: ScreenType.CATEGORY
            category = (it.getSerializable(DATA) as? CategoryModel) ?: CategoryModel()
        }


        setupViews()
        // Must run before getData, because TOP_10_DEVICE swaps viewModel.adapter here and getData
        // then configures that adapter.
        setupRecyclerView()
        setUpPullRefreshLayout()
        // Only these five types load at once; other types wait for viewIsVisible or refreshData to
        // call getData.
        if (screenType == ScreenType.CATEGORY || screenType == ScreenType.LOCAL || screenType == ScreenType.COUPLE
            || screenType == ScreenType.TOP_10_DEVICE || screenType == ScreenType.LIVE_WALL) {
            observeLiveData(searchViewModel)
            getData(true)
        }

        // Registered on each init and removed in onDestroyView under the same key.
        hideNativeAdIfNeeded()

    }

    override fun onDestroy() {
        super.onDestroy()
        ImageLoader.instance.clearCache()
    }

    override fun onDestroyView() {
        // The total is logged under "categorylist" only for CATEGORY screens.
        if (isInitialized() && screenType == ScreenType.CATEGORY) {
            viewModel.adapter.logTrackingTotalWall("categorylist")
        }
        // The key must match the one built in hideNativeAdIfNeeded, e.g.
        // "SHOW_OR_HIDE_ADSCATEGORY".
        EventHub.instance.unsubscribe("SHOW_OR_HIDE_ADS${screenType.name}")
        super.onDestroyView()
    }

    private fun setUpPullRefreshLayout() {
        // Favorites and downloads come from local lists, so pull-to-refresh is switched off for
        // them.
        if (screenType != ScreenType.DOWNLOAD && screenType != ScreenType.FAVORITE) {
            dataBinding.refreshLayout.setColor(ContextCompat.getColor(requireContext(), R.color.md_amber_600))
            dataBinding.refreshLayout.setRefreshStyle(4)
            dataBinding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    AnalyticsTracker.trackEvent(AppUsageEvent.Reload)

                    // Logs the totals of the list that is about to be replaced, under the screen
                    // name, e.g. "HOME".
                    if (screenType == ScreenType.CATEGORY || screenType == ScreenType.HOME) {
                        viewModel.adapter.logTrackingTotalWall(this@ListWallpaperFragment.screenType.name)
                    }
                    getData(true)
                }
            })
        } else {
            dataBinding.refreshLayout.isEnabled = false
        }
    }

    private fun setupViews() {
        // No else branch: LOCAL and TOP_10_DEVICE get their titles in getData, and other types
        // keep the layout's title.
        when (screenType) {
            ScreenType.CATEGORY -> dataBinding.titleTv.text = category.name
            ScreenType.FAVORITE -> {
                dataBinding.titleTv.setText(R.string.favorites)
                dataBinding.header.setHidden(true)
                dataBinding.statusBarView.setHidden(true)
                dataBinding.emptyLayout.emptyImv.setImageResource(R.drawable.img_favorites_null)
                dataBinding.emptyLayout.emptyTv.text = resources.getString(R.string.favorite_empty)
            }
            ScreenType.DOWNLOAD -> {
                dataBinding.titleTv.setText(R.string.downloads)
                dataBinding.header.setHidden(true)
                dataBinding.statusBarView.setHidden(true)
                dataBinding.emptyLayout.emptyImv.setImageResource(R.drawable.img_downloaded_null)
                dataBinding.emptyLayout.emptyTv.text = resources.getString(R.string.download_empty)
            }
            ScreenType.COUPLE -> dataBinding.titleTv.setText(R.string.couple_wallpaper)
            ScreenType.LIVE_WALL -> dataBinding.titleTv.setText(R.string.live_wallpaper)
        }
        // The empty placeholder appears only for FAVORITE and DOWNLOAD; every other type hides it
        // even when the list is empty.
        viewModel.isEmptyList().observe(getViewLifecycleOwner(), Observer { isEmptyList ->
            if(isEmptyList && listOf(ScreenType.FAVORITE, ScreenType.DOWNLOAD).contains(screenType)) {
                dataBinding.emptyLayout.root.visibility = View.VISIBLE
            } else {
                dataBinding.emptyLayout.root.visibility = View.GONE
            }
        })
        dataBinding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        // Must come first, since every adapter call below configures whichever adapter is in place
        // after this swap.
        if (screenType == ScreenType.TOP_10_DEVICE) {
            viewModel.adapter = searchViewModel.wallpaperAdapter
        }
        layoutManager = CustomGridLayoutManager(this.context, 2, LinearLayoutManager.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.setHasFixedSize(true)

        // 8 dp is converted to pixels, and the adapter gets the same margin so item sizes match
        // the decoration's spacing.
        val itemDecoration = ItemDecorationRecyclerView(8f.dpToPx())
        viewModel.adapter.marginItem = itemDecoration.marginItem
        dataBinding.recyclerView.addItemDecoration(itemDecoration)
        viewModel.adapter.setOnClickedItem { view, position, _ ->
            mViewItem = view
            mPositionItem = position
            // With the A/B test on, an interstitial may be shown before the detail screen opens
            if (RemoteConfig.instance.isSupportAbTestingInterOpenDetail()
                && AdManager.showInterstitial(tag = TAG_INTER_AB_LIST_FRAGMENT, action = { gotoDetailScreen(mViewItem, position) })
            ) {
                // When showInterstitial returns true, its action callback opens the detail screen,
                // so returning here stops a second push.
                return@setOnClickedItem
            }
            gotoDetailScreen(mViewItem, position)
        }
        // Only DOWNLOAD, FAVORITE and PLAYLIST use the scroll bottom bar; every other type gets
        // the go-to-top button.
        when (screenType) {
            ScreenType.CATEGORY, ScreenType.HOME, ScreenType.LIVE_HOME -> {
                viewModel.adapter.setGoToTopButton(dataBinding.scrollTopButton)
            }
            ScreenType.DOWNLOAD, ScreenType.FAVORITE, ScreenType.PLAYLIST -> {
                addScrollBottomBar(dataBinding.recyclerView)
            }
            else ->  {
                viewModel.adapter.setGoToTopButton(dataBinding.scrollTopButton)
            }
        }
        viewModel.adapter.setScreenType(screenType)
        dataBinding.recyclerView.adapter = viewModel.adapter
        viewModel.adapter.setRequestManager(Glide.with(this))
    }

    fun gotoDetailScreen(view: View, position: Int) {
        // Maps the adapter position to an index in the data list; a negative result skips
        // navigation.
        val positionInListData = viewModel.adapter.getPositionInListData(position)
        if (positionInListData >= 0) {
            push(
                DetailFragment.instance(screenType, viewModel.adapter.getListData(), positionInListData, view),
                null,
                "${ListWallpaperFragment::class.java.name}_${DetailFragment::class.java.name}",
                false,
                0,
                true
            )
        }
        // Clears the refresh spinner whether or not navigation happened.
        dataBinding.refreshLayout.setRefreshing(false)
    }

    fun refreshData() {
        // Guarded so a call before the view is set up does not touch the view model or binding.
        if (isInitialized()) {
            getData(true)
        }
    }

    override fun refreshDataIfNeed() {
        super.refreshDataIfNeed()
        if (isInitialized()) {
            viewModel.adapter.refreshAdapterIfNeed()
        }
    }

    override fun handleLoading(config: ProgressDialogFragment.ProgressConfig): Boolean {
        // The spinner is stopped only for configs with canGoBack false; the result always comes
        // from the base class.
        if (!config.canGoBack) {
            dataBinding.refreshLayout.setRefreshing(false)
        }
        return super.handleLoading(config)
    }

    override fun viewIsVisible() {
        // Each time the view becomes visible, the data is reloaded with isRefresh true, including
        // for types that already loaded in init.
        getData(true)
        if (screenType == ScreenType.LIVE_WALL) {
            AnalyticsTracker.trackScreenName(lifecycleActivity, "LiveWallScreen")
        }
        if (screenType == ScreenType.CATEGORY) {
            AnalyticsTracker.trackScreenName(lifecycleActivity, "CategoryListScreen")
        }
    }

    private fun hideNativeAdIfNeeded() {
        EventHub.instance.subscribe("SHOW_OR_HIDE_ADS${screenType.name}", AdModelBus::class) {
            // Reacts only to open-ad events tagged "OpenAdsTag", passing true to showOrHideAd
            // exactly when the status is OPENED.
            if (it.tag == "OpenAdsTag" && it.type == AdType.OPEN) {
                viewModel.adapter.showOrHideAd(it.status == AdStatus.OPENED)
            }
        }
    }

    fun getData(isRefresh: Boolean) {
        when (screenType) {
            ScreenType.CATEGORY, ScreenType.LIVE_WALL -> {
                // A null category id is sent as an empty string.
                viewModel.setIdCategory(category.id ?: "")
                viewModel.setCategoryModel(category)
                viewModel.getData(isRefresh)
            }
            ScreenType.TOP_10_DEVICE -> {
                dataBinding.titleTv.text = getString(R.string.top_10_device)
                viewModel.setIdCategory(category.id ?: "")
                viewModel.setCategoryModel(category)
                // Float divided by Int gives float division, e.g. 2400 / 1080 ≈ 2.22 for the item
                // height ratio.
                viewModel.adapter.ratioHeight = AppConfig.screenHeight.toFloat() / AppConfig.screenWidth
                // Clears earlier search state so a refresh does not add to old results.
                searchViewModel.reset()
                // Nothing is searched or logged when topDeviceCollection or its second value is
                // null.
                AppConfig.topDeviceCollection?.second?.let {
                    searchViewModel.search(it, isRefresh = isRefresh, isTopDevice = true)
                    AnalyticsTracker.INSTANCE.logEvent("e2_search_with_keyword")
                    // Records the keyword and its source on the shared search record after the
                    // search starts.
                    EventTracker.searchRecord.apply {
                        keyword = it
                        from = "keyword"
                    }
                }
            }
            ScreenType.FAVORITE -> {
                viewModel.getFavoriteData(isRefresh)
            }
            ScreenType.DOWNLOAD -> {
                viewModel.getHistoryDownload(isRefresh)
            }
            ScreenType.COUPLE -> {
                viewModel.searchCoupleWallpaper(isRefresh)
            }
            ScreenType.LOCAL -> {
                dataBinding.titleTv.setText(R.string.my_creation)
                // LOCAL ignores isRefresh and reloads from local storage each time.
                viewModel.loadLocalStorage()
            }
            else -> {}
        }
    }
}
