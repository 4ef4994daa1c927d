/*
 * Builds the detail pager from the list that instance() stores in the companion. It keeps the
 * ViewPager, the thumbnail strip and the view model's adapter on the same item, and turns button
 * taps into view model calls. Positions live in two spaces: list indexes, used by the strip and by
 * mListData, and pager positions, used by the ViewPager and the adapter. They are converted with
 * getPositionCardInViewPager and getPositionInListData. Every action reads currentPosition, which
 * is a pager position. Download, preview and database results come back through the view model's
 * LiveData, and a rewarded ad's reward arrives through EventHub under TAG_REWARD.
 */
package com.hd.video.wallpaper.ui.details

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ads.AdManager
import app.ads.AdModelBus
import app.ads.AdStatus
import app.ads.AdType
import app.analytics.ListSource
import app.cache.EventHub
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.detail.pager.DownloadCurrentAction
import app.detail.pager.UpdateStatusAction
import app.list.listener.ScreenType
import app.player.video.VideoPlayer
import com.bumptech.glide.Glide
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.FragmentDetailBinding
import com.hd.video.wallpaper.services.wallpaper.LiveWallpaper
import com.hd.video.wallpaper.ui.dialog.IntroDialog
import com.hd.video.wallpaper.ui.dialog.RewardAdBottomSheetFragment
import com.hd.video.wallpaper.ui.dialog.SetSoundWallpaperDialog
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.ui.personalization.PersonalizationFragment
import com.hd.video.wallpaper.utils.hasStoragePermission
import com.hd.video.wallpaper.utils.isAllGranted
import com.hd.video.wallpaper.utils.requestPermissionStorage
import com.hd.video.wallpaper.utils.setHidden
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The pager of wallpapers opened from a list: each page the full picture or the playing video
 * with a lock or home screen preview, the thumbnail strip below, and the actions favourite,
 * playlist, download and set as wallpaper.
 */
@AndroidEntryPoint
class DetailFragment : Hilt_DetailFragment<FragmentDetailBinding, DetailViewModel>() {

    override val layoutId = R.layout.fragment_detail

    @Inject
    lateinit var localStorage: AppPreferences

    /**
     * A pager position, not a list index. It is updated on each page change and read by the
     * favourite, download and set actions and by every player callback.
     */
    @JvmField
    var currentPosition = 0
    /**
     * Flipped by a tap on a page. When the intro closes it also decides whether the preview comes
     * back.
     */
    var isShowingGroupViews = true

    private var screenType = ScreenType.DETAIL
    private var listSource: ListSource? = null
    private val bottomNavAdapter = BottomNavAdapter()

    /**
     * Rebuilt from dataBinding on each read, so use it only while the view exists.
     */
    private val groupViews: List<View>
        get() = dataBinding.run {
            listOf(actionsLayout, downloadAndDeleteButton, downloadAndDeleteTv, iconRewardedAd, setButton, setTv,
                favoriteButton, heartImageView, favoriteTv, playListButton, playListTv, bottomRecyclerView)
        }

    companion object {
        private const val SCREEN_TYPE = "SCREEN_TYPE"
        private const val POSITION = "POSITION"
        private const val LIST_SOURCE = "LIST_SOURCE"
        private const val TAG_REWARD = "REWARD_DETAIL_FRAGMENT"

        /** The wallpapers of the detail screen shown last. */
        @JvmField
        val mListData: MutableList<WallpaperModel> = mutableListOf()

        /** The wallpaper given to the live wallpaper chooser, with the code of its action. */
        @JvmField
        var previewWallpaperModel: Pair<Int, WallpaperModel>? = null

        /** The downloads since the last rewarded ad. */
        @JvmField
        var downloadWallCount = 0

        /**
         * The list goes into the shared mListData, not the arguments bundle, so a later call
         * replaces the list of any detail screen still open. Only the screen type, position and
         * list source are stored in arguments.
         */
        fun instance(
            screenType: ScreenType,
            listData: List<WallpaperModel>,
            position: Int,
            view: View? = null,
            listSource: ListSource? = null
        ): DetailFragment {
            mListData.clear()
            mListData.addAll(listData)
            return DetailFragment().apply {
                arguments = android.os.Bundle().apply {
                    putSerializable(SCREEN_TYPE, screenType)
                    putInt(POSITION, position)
                    putSerializable(LIST_SOURCE, listSource)
                }
            }
        }
    }

    override fun init(view: View) {
        super.init(view)
        setShowOrHideBottomBar(false)
        arguments?.let {
            // Missing or wrongly typed arguments fall back to ScreenType.DETAIL and a null source.
            screenType = (it.getSerializable(SCREEN_TYPE) as? ScreenType) ?: ScreenType.DETAIL
            listSource = it.getSerializable(LIST_SOURCE) as? ListSource
        }
        val position = arguments?.getInt(POSITION) ?: 0
        val adapter = viewModel.adapter
        // The context and Glide manager are set before setData hands the adapter its data.
        adapter.context = requireContext()
        adapter.requestManager = Glide.with(this)
        // toList() gives each adapter its own snapshot of the list, but the WallpaperModel objects
        // are shared. A mark flipped through one adapter therefore shows in the other.
        viewModel.setData(mListData.toList())

        bottomNavAdapter.requestManager = Glide.with(this)
        bottomNavAdapter.setData(mListData.toList())
        bottomNavAdapter.selectedPos = position
        // The strip reports a list index, which is mapped to a pager position before scrolling.
        bottomNavAdapter.onClickedItem = { _, index, _ ->
            dataBinding.viewPager.setCurrentItem(adapter.getPositionCardInViewPager(index), true)
        }
        dataBinding.bottomRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        dataBinding.bottomRecyclerView.adapter = bottomNavAdapter

        // currentPosition is computed and given to the adapter before the pager is attached, so
        // the first setCurrentItem lands on the requested card without a scroll animation. The
        // hashtag is taken from mListData by list index.
        currentPosition = adapter.getPositionCardInViewPager(position)
        adapter.currentPosition = currentPosition
        viewModel.countHashTag(mListData.getOrNull(position))
        dataBinding.viewPager.adapter = adapter
        dataBinding.viewPager.setCurrentItem(currentPosition, false)
        // On each page change, the strip's selection is moved to the matching list index, the new
        // page's video starts and the marks are redrawn.
        dataBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                adapter.currentPosition = position
                bottomNavAdapter.changePosition(adapter.getPositionInListData(position))
                adapter.playVideoCurrent(true)
                updateStatusView()
            }
        })
        adapter.onClickedItem = { _, _ ->
            isShowingGroupViews = !isShowingGroupViews
            setVisibilityGroupViews(isShowingGroupViews)
        }
        // Unregistered with the same kind of context in onDestroyView.
        adapter.registerTimer(requireContext())

        dataBinding.backButton.setOnClickListener(DetailClickListener(DetailClickListener.BACK, this))
        dataBinding.playListButton.setOnClickListener(DetailClickListener(DetailClickListener.ADD_PL, this))
        dataBinding.screenSwitch.setOnClickListener(DetailClickListener(DetailClickListener.SWITCH, this))
        // addToFavorite flips the mark on the in-memory model, so the redraw shows it at once
        // while the database write runs on the io scheduler.
        dataBinding.favoriteButton.setOnClickListener {
            viewModel.addToFavorite(currentPosition)
            updateStatusView()
        }
        dataBinding.downloadAndDeleteButton.setOnClickListener { download() }
        dataBinding.setButton.setOnClickListener { setWallpaper() }

        viewModel.downloadLiveData.observe(viewLifecycleOwner, DownloadStatusObserver(DownloadStatusObserver.DOWNLOAD, this))
        viewModel.previewLiveData.observe(viewLifecycleOwner, DownloadStatusObserver(DownloadStatusObserver.PREVIEW, this))
        viewModel.statusLiveData.observe(viewLifecycleOwner) { updateStatusView() }
        // Acts only on an earned reward for this screen's tag. It marks the current wallpaper as
        // rewarded, which hides the ad icon and lets needsRewardedAd pass next time, then runs the
        // SHOW_AD action.
        EventHub.instance.subscribe(TAG_REWARD, AdModelBus::class) {
            if (it.type == AdType.REWARD && it.tag == TAG_REWARD && it.status == AdStatus.EARNED_REWARD) {
                viewModel.adapter.getDataOrNull(currentPosition)?.let { wallpaper -> viewModel.setHasShownRewardAd(wallpaper) }
                PermissionResultAction(PermissionResultAction.SHOW_AD, this).invoke()
            }
        }
        // The first draw uses the marks the list arrived with. statusLiveData redraws once the
        // database marks have been read.
        updateStatusView()
        // Posted to the view's message queue, so it runs after init has returned.
        view.post(ViewLoadedRunnable(view, this))
    }

    /** The first page is laid out: its video starts, its page hears the player, and a new user sees the intro. */
    fun viewDidLoad() {
        // Each player callback looks up the holder for currentPosition at the moment of the event,
        // so events after a page change reach the page now shown.
        if (isInitialized()) {
            val adapter = viewModel.adapter
            adapter.playVideoCurrent(true)
            adapter.addEventListener(object : VideoPlayer.Listener {
                override fun onFirstFrame() { adapter.getViewHolderCard(currentPosition)?.onFirstFrame(); adapter.hideOrShowIvSound(true) }
                override fun onError() { adapter.getViewHolderCard(currentPosition)?.onError(); adapter.hideOrShowIvSound(false) }
                override fun onBuffering() { adapter.getViewHolderCard(currentPosition)?.onBuffering() }
                override fun onReady(playWhenReady: Boolean) { adapter.getViewHolderCard(currentPosition)?.onReady(playWhenReady) }
                override fun onComplete() { adapter.getViewHolderCard(currentPosition)?.onComplete() }
                override fun onStart() { adapter.getViewHolderCard(currentPosition)?.onStart() }
            })
            // The flag is saved before the dialog shows, so the intro is not offered again even if
            // its callback never runs.
            if (!localStorage.isFirstTimeIntro) {
                // the intro shows the page preview while it is up
                localStorage.setFirstTimeIntro(true)
                adapter.firstTimeIntroDisplayed = true
                adapter.showOrHiddenPreview(true, false)
                IntroDialog().apply {
                    // Restores the preview to match the current visibility of the group views,
                    // rather than simply turning it off.
                    callback = {
                        adapter.firstTimeIntroDisplayed = false
                        adapter.showOrHiddenPreview(!isShowingGroupViews, false)
                    }
                }.show(childFragmentManager, "IntroDialog")
            }
        }
    }

    /** The actions and the thumbnail strip show; hidden, the page shows its screen preview. */
    fun setVisibilityGroupViews(show: Boolean) {
        groupViews.forEach { it.setHidden(!show) }
        viewModel.adapter.showOrHiddenPreview(!show)
    }

    /** The marks of the current page: favourite, in the playlist, downloaded, needs a rewarded ad. */
    fun updateStatusView() {
        // An index past the data draws nothing.
        if (!isInitialized()) return
        val wallpaper = viewModel.adapter.getDataOrNull(currentPosition) ?: return
        dataBinding.titleTv.text = wallpaper.name
        dataBinding.heartImageView.isSelected = wallpaper.isFavorite
        dataBinding.playListButton.isSelected = wallpaper.isPlaylist
        dataBinding.downloadAndDeleteButton.isSelected = wallpaper.hasDownloaded
        dataBinding.iconRewardedAd.setHidden(!needsRewardedAd(wallpaper))
    }

    /**
     * Example: with rewardedAdCount 3 and downloadWallCount 3, a wallpaper not yet rewarded needs
     * an ad only if one is ready. With no ad loaded, the download goes ahead.
     */
    private fun needsRewardedAd(wallpaper: WallpaperModel): Boolean =
        downloadWallCount >= RemoteConfig.config.rewardedAdCount && !wallpaper.hasShownRewardAd &&
                AdManager.instance.isRewardedAdReady()

    private fun download() {
        val wallpaper = viewModel.adapter.getDataOrNull(currentPosition) ?: return
        // The sheet ends this call; the download continues from the TAG_REWARD subscription once
        // the reward is earned.
        if (needsRewardedAd(wallpaper)) {
            RewardAdBottomSheetFragment.show(childFragmentManager, ScreenType.DETAIL) { watchAds ->
                if (watchAds) AdManager.instance.showRewardedAd(TAG_REWARD)
            }
            return
        }
        if (requireActivity().hasStoragePermission()) {
            DownloadCurrentAction(this).invoke()
        } else {
            // The answer arrives in onRequestPermissionsResult under DOWNLOAD_CODE.
            requestPermissionStorage(DOWNLOAD_CODE)
        }
    }

    fun downloadData(wallpaper: WallpaperModel) {
        viewModel.downloadWallpaper(wallpaper)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only DOWNLOAD_CODE is handled here. If any permission is denied, the DISMISS action runs
        // instead of the download.
        if (requestCode == DOWNLOAD_CODE) {
            if (grantResults.isAllGranted()) DownloadCurrentAction(this).invoke()
            else PermissionResultAction(PermissionResultAction.DISMISS, this).invoke()
        }
    }

    /** A photo goes to the home screen, the lock screen or both; a video becomes the live wallpaper. */
    private fun setWallpaper() {
        val wallpaper = viewModel.adapter.getDataOrNull(currentPosition) ?: return
        // A video goes to downloadVideoForPreview, and the flow continues from previewLiveData. A
        // photo is set at once, with which as the screen flags. UpdateStatusAction runs right
        // away, before either of them finishes.
        SetWallpaperDialog.show(childFragmentManager, model = wallpaper, callback = { which ->
            if (wallpaper.isVideo) viewModel.downloadVideoForPreview(wallpaper)
            else viewModel.setWallpaper(requireContext(), wallpaper, which)
            UpdateStatusAction(this).invoke()
        })
    }

    /** Opens the live wallpaper chooser with the video, with the page's sound; MainActivity saves both when it is chosen. */
    fun startPreviewVideo(code: Int, wallpaper: WallpaperModel) {
        // Stored in the companion so the activity's result handling can read them after the
        // chooser returns.
        previewWallpaperModel = code to wallpaper
        SetSoundWallpaperDialog.isSoundVideo = !wallpaper.isMuted
        // If starting the chooser throws, for example because no activity handles the action, the
        // not-supported toast is shown instead.
        try {
            requireActivity().startActivityForResult(Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    ComponentName(App.instance, LiveWallpaper::class.java)), 3)
        } catch (e: Exception) {
            showToast(R.string.str_not_support)
        }
    }

    fun notificationHasDownloadedPhoto(code: Int, wallpaper: WallpaperModel) {
        showToast(R.string.downloaded_to_storage)
    }

    override fun onPause() {
        super.onPause()
        // The video stops while the fragment is paused, and onResume restarts the current page's
        // video.
        if (isInitialized()) viewModel.adapter.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        if (isInitialized()) viewModel.adapter.playVideoCurrent(true)
    }

    override fun onDestroyView() {
        // Unsubscribed first so that a late reward cannot act on a view that is being torn down.
        // The bottom bar hidden in init is shown again here.
        EventHub.instance.unsubscribe(TAG_REWARD)
        if (isInitialized()) {
            viewModel.adapter.unregisterTimer(requireContext())
            viewModel.adapter.pauseVideo()
        }
        setShowOrHideBottomBar(true)
        // the Playlist, Favorites and Downloads tabs show what was changed here
        (lifecycleActivity as MainActivity).getFragment<PersonalizationFragment>(2)?.refreshListWallpapersOnDevice()
        super.onDestroyView()
    }
}
