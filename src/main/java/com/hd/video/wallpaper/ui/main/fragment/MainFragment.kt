/*
 * Shows the home feed in a two-column grid backed by the view model's adapter, with pull to
 * refresh, a scroll-to-top button and next pages fetched near the end. Each delivery stops the
 * spinner and marks home data as loaded on the activity's MainViewModel. It then plays the first
 * cached video on screen in a single VideoPlayer that moves between cards. The parent drives
 * pauseOrPlayVideo, scrollToTop and back.
 */
package com.hd.video.wallpaper.ui.main.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.analytics.DetailOpenEvent
import app.analytics.EventReporter
import app.analytics.ListSource
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.list.listener.ScreenType
import app.main.fragment.listener.FragmentDetailAction
import app.player.video.VideoPlayer
import com.baoyz.widget.PullRefreshLayout
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentMainBinding
import com.hd.video.wallpaper.ui.custom.ItemDecorationRecyclerView
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.main.MainViewModel
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.push
import com.hd.video.wallpaper.utils.setHidden
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * The Home page of the home tab: the feed, pulled to refresh, its videos playing while seen.
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding, MainFragmentViewModel>() {

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId = R.layout.fragment_main

    /**
     * Scoped to the activity, so the flag set here is seen by anything else observing that view
     * model.
     */
    private val mainActivityViewModel: MainViewModel by activityViewModels()

    private val TAG_INTER_HOME = "InterOpenDetailFromHome"

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Set on each tap before gotoDetailScreen reads it; reading it before any tap throws.
     */
    lateinit var mViewItem: View

    private var videoPlayer: VideoPlayer? = null

    private var isPlayVideo = true

    override fun init(view: View) {
        super.init(view)
        setupRecyclerView()
        setUpPullRefreshLayout()
        viewModel.hasLoadedData.observe(viewLifecycleOwner, Observer { isRefresh ->
            dataBinding.refreshLayout.setRefreshing(false)
            // Only a refresh jumps back to the first item, while appended pages leave the scroll
            // position as it is.
            if (isRefresh) dataBinding.recyclerView.scrollToPosition(0)
            mainActivityViewModel.hasLoadedDataHomeLiveData.value = true
            // Posted so the visible positions are read after the grid has laid out the new items.
            post { playVideoVisible() }
        })
        viewModel.videoCached.observe(viewLifecycleOwner, Observer { playVideoVisible() })
        // Fetched only when empty, so a recreated view reuses the data the view model's adapter
        // still holds.
        if (viewModel.adapter.isEmpty()) viewModel.getData(true)
    }

    private fun setupRecyclerView() {
        viewModel.adapter.requestManager = Glide.with(this)
        layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        val itemDecoration = ItemDecorationRecyclerView(8f.dpToPx())
        viewModel.adapter.marginItem = itemDecoration.marginItem
        dataBinding.recyclerView.addItemDecoration(itemDecoration)
        viewModel.adapter.setOnClickedItem { view, position, _ ->
            mViewItem = view
            // With the A/B test on, an interstitial may be shown before the detail screen opens
            if (RemoteConfig.instance.isSupportAbTestingInterOpenDetail()
                && AdManager.showInterstitial(TAG_INTER_HOME, FragmentDetailAction(this, position))
            ) {
                // When the interstitial is shown, it is handed a FragmentDetailAction built with
                // this fragment and position, and the detail screen is not opened here.
                return@setOnClickedItem
            }
            gotoDetailScreen(mViewItem, position)
        }
        dataBinding.recyclerView.adapter = viewModel.adapter
        addScrollBottomBar(dataBinding.recyclerView)
        dataBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The button appears once the first visible item is at index 4 or later.
                dataBinding.scrollTopButton.setHidden(layoutManager.findFirstVisibleItemPosition() < 4)
                // Near the end of the feed the next page is asked for.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= viewModel.adapter.itemCount - 4) {
                    // e.g. with 30 items, a last visible index of 26 or more asks for the next
                    // page, and every such downward scroll event calls getData again.
                    viewModel.getData(false)
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) playVideoVisible()
            }
        })
        dataBinding.scrollTopButton.setOnClickListener { scrollToTop() }
    }

    private fun setUpPullRefreshLayout() {
        dataBinding.refreshLayout.setColor(ContextCompat.getColor(requireContext(), R.color.md_amber_600))
        dataBinding.refreshLayout.setRefreshStyle(4)
        dataBinding.refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                viewModel.getData(true)
            }
        })
    }

    fun gotoDetailScreen(view: View, position: Int) {
        // A position outside the current list opens nothing.
        if (position !in viewModel.adapter.listData.indices) return
        EventReporter.trackEvent(DetailOpenEvent.OpenDetailFromHome)
        push(
            DetailFragment.instance(ScreenType.HOME, viewModel.adapter.listData, position, view, ListSource.TRENDING),
            null,
            "${MainFragment::class.java.name}_${DetailFragment::class.java.name}",
            false,
            0,
            true
        )
    }

    /** Plays the first video seen whose file is cached; with none seen, the player leaves the list. */
    private fun playVideoVisible() {
        // Nothing plays before the view exists, while paused from outside, or with auto-play
        // turned off.
        if (!isInitialized() || !isPlayVideo || !localStorage.isAutoPlayVideo) return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first >= 0) {
            for (position in first..last) {
                val wallpaper = viewModel.adapter.listData.getOrNull(position) ?: continue
                val path = wallpaper.pathCache
                if (!wallpaper.isVideo || path == null) continue
                val holder = dataBinding.recyclerView.findViewHolderForAdapterPosition(position)
                    as? MainFragmentAdapter.ViewHolder ?: continue
                val player = videoPlayer ?: VideoPlayer(requireContext()).also { videoPlayer = it }
                // A rebound list may show the video in another card than the one the player is in.
                if (player.parentView != holder.dataBinding.cardView) player.detach(false)
                player.play(holder.dataBinding.cardView, File(path))
                return
            }
        }
        // Reached when no visible card holds a cached video, or when nothing is laid out and first
        // is -1.
        videoPlayer?.detach(false)
    }

    fun pauseOrPlayVideo(isPlay: Boolean) {
        isPlayVideo = isPlay
        if (isPlay) playVideoVisible() else videoPlayer?.detach(false)
    }

    /** Returns false when the feed is already at its top. */
    fun scrollToTop(): Boolean {
        if (!isInitialized() || !dataBinding.recyclerView.canScrollVertically(-1)) return false
        dataBinding.recyclerView.scrollToPosition(0)
        return true
    }

    /** Asked again from the tab bar: goes to the top, and from the top refreshes the feed. */
    fun back() {
        // scrollToTop also returns false before the view exists, which is why isInitialized is
        // checked again.
        if (!scrollToTop() && isInitialized()) {
            dataBinding.refreshLayout.setRefreshing(true)
            viewModel.getData(true)
        }
    }

    override fun onDestroyView() {
        // Released with the view, and a later view creates a new player on its first play.
        videoPlayer?.release()
        videoPlayer = null
        super.onDestroyView()
    }
}
