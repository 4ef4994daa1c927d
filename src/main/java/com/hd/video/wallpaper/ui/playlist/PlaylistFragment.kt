/*
 * Shows the user's wallpaper playlist in a two-column grid and lets them start or stop automatic
 * wallpaper rotation with a chosen delay between images. init wires the click handlers, then the
 * grid, then the observers. serviceState decides whether the main button starts or cancels
 * rotation, and queueStatus switches between the grid and an animated empty state. Starting
 * rotation can first pass through a rewarded ad: the button opens a bottom sheet, and the ad
 * result comes back through EventHub under the "DISMISS_FRAGMENT_PLAYLIST" tag. The subscription
 * and the hint animation are released in onDestroyView.
 */
package com.hd.video.wallpaper.ui.playlist

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.AdModelBus
import app.ads.AdStatus
import app.ads.AdType
import app.analytics.EventReporter
import app.analytics.PlaylistEvent
import app.cache.EventHub
import app.config.RemoteConfig
import app.data.prefs.AppPreferences
import app.list.listener.ScreenType
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentPlaylistBinding
import com.hd.video.wallpaper.ui.custom.ItemDecorationRecyclerView
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.dialog.ConfirmDialogFragment
import com.hd.video.wallpaper.ui.dialog.CongratulationDialog
import com.hd.video.wallpaper.ui.dialog.ExplainWhenSkipRewardedDialog
import com.hd.video.wallpaper.ui.dialog.RewardAdBottomSheetFragment
import com.hd.video.wallpaper.ui.dialog.SelectTimePeriodDialog
import com.hd.video.wallpaper.ui.dialog.SetWallpaperDialog
import com.hd.video.wallpaper.ui.main.MainActivity
import javax.inject.Inject
import com.hd.video.wallpaper.utils.push

class PlaylistFragment : Hilt_PlaylistFragment<FragmentPlaylistBinding, PlaylistViewModel>() {

    @Inject
    lateinit var localStorage: AppPreferences

    companion object {

        @JvmStatic
        fun newInstance(): PlaylistFragment {
            return PlaylistFragment()
        }
    }

    override val layoutId: Int = R.layout.fragment_playlist
    private val spanCount = 2
    /**
     * Set to true only after rotation has been scheduled; onDestroy checks it to ask the activity
     * for the rating dialog.
     */
    private var hasInstalledWall = false

    /* a variable to save duration between 2 images */
    private var duration: Int = App.instance.localStorage.wcDelayTime
    /**
     * Built lazily because dataBinding exists only once the view is created; switchLayout hides or
     * shows these views as one group.
     */
    private val mainControlsList: ArrayList<View> by lazy {
        arrayListOf(
            dataBinding.titleSetWallpaper,
            dataBinding.recyclerView,
            dataBinding.setWallpaperButton,
            dataBinding.delayTimeIcon,
            dataBinding.delayTimeTV
        )
    }
    /**
     * True while any scheduled work is unfinished; it picks the button's icon and label and the
     * branch setWallpaper takes.
     */
    private var serviceTurnedOn = false
    private var mPositionItem = 0
    var mViewItem: View? = null
    private val TAG_INTER_AB_PLAYLIST_FRAGMENT = "InterOpenDetailFromMain"
    private var addToPlaylistAnimator: Animator? = null

    /**
     * Pulses the empty-playlist icon between 1.5x and 2.5x scale, 500 ms each way, with no end;
     * the animator is kept so switchLayout and onDestroyView can cancel it.
     */
    private fun playAnimationPlaylist() {
        val animation = ObjectAnimator.ofPropertyValuesHolder(
            dataBinding.noImagesTV.icEmptyPlaylistTutorial,
            PropertyValuesHolder.ofFloat("scaleX", 1.5f, 2.5f),
            PropertyValuesHolder.ofFloat("scaleY", 1.5f, 2.5f)
        )
        animation.duration = 500
        animation.repeatMode = ValueAnimator.REVERSE
        animation.repeatCount = ValueAnimator.INFINITE
        animation.start()
        addToPlaylistAnimator = animation
    }

    @SuppressLint("StringFormatInvalid")
    private fun setWallpaper() {
        // There are three cases: a non-empty list with rotation off schedules with the current
        // duration, a non-empty list with rotation on asks to stop, and an empty list explains the
        // situation and cancels any running work if the user confirms.
        if (!viewModel.adapter.isEmpty()) {
            if (!serviceTurnedOn) {
                SetWallpaperDialog.show(
                    parentFragmentManager,
                    getString(R.string.set_wallpaper_automatically),
                    callback = {
                        localStorage.isFirstTimeInstallAuto = false
                        viewModel.schedule(duration, it)
                        CongratulationDialog.show(childFragmentManager)
                        hasInstalledWall = true
                    })
            } else {
                ConfirmDialogFragment.show(
                    parentFragmentManager,
                    getString(R.string.stop_auto_wall),
                    listener = {
                        viewModel.cancelServicesPlayList()
                    })
            }
        } else {
            ConfirmDialogFragment.show(
                parentFragmentManager,
                message = getString(R.string.text_explain_for_empty_playlist),
                negativeText = getString(R.string.no_thanks),
                listener = {
                    viewModel.cancelServicesPlayList()
                })
        }
    }

    /**
     * The reward offer appears only while rotation is off and the reward has not been earned;
     * after the flag is set, the button goes straight to setWallpaper.
     */
    private val canShowRewarded: Boolean
        get() = !serviceTurnedOn && !localStorage.isGotAutoInstallReward

    private fun setupObserver() {
        viewModel.serviceState.observe(viewLifecycleOwner) { workInfoList ->
            serviceTurnedOn = workInfoList?.firstOrNull { it.state.isFinished.not() } != null
            updateAutoView()
        }
        viewModel.queueStatus.observe(viewLifecycleOwner, this::switchLayout)
        // Earning the reward only records the flag; a later CLOSED event runs setWallpaper only
        // when that flag is already set, so closing the ad without the reward does nothing.
        EventHub.instance.subscribe("DISMISS_FRAGMENT_PLAYLIST", AdModelBus::class) {
            if (it.type == AdType.REWARD && it.tag == "DISMISS_FRAGMENT_PLAYLIST") {
                val status = it.status
                if (status == AdStatus.EARNED_REWARD) {
                    localStorage.isGotAutoInstallReward = true
                } else {
                    if (status == AdStatus.CLOSED && localStorage.isGotAutoInstallReward) {
                        setWallpaper()
                        updateAutoView()
                    }
                }
            }
        }

        // Runs after the observers are attached, so the loaded queue reaches switchLayout.
        refreshData()
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        dataBinding.recyclerView.layoutManager = layoutManager
        dataBinding.recyclerView.setHasFixedSize(true)
        // The adapter gets the same margin as the decoration, so both work with one value.
        val decoration = ItemDecorationRecyclerView(marginItem = 8f.dpToPx())
        viewModel.adapter.marginItem = decoration.marginItem
        viewModel.setup(this)
        dataBinding.recyclerView.addItemDecoration(decoration)
        dataBinding.recyclerView.adapter = viewModel.adapter
    }

    private fun setupView() {
        viewModel.adapter.setOnClickTopButton {
            EventReporter.trackPlaylistEvent(PlaylistEvent.RemoveInPlaylist, null)
            ConfirmDialogFragment.show(
                parentFragmentManager,
                getString(R.string.remove_from_playlist),
                listener = {
                    viewModel.removeWallpaper(it)
                }
            )
        }
        dataBinding.delayTimeIcon.setOnClickListener {
            SelectTimePeriodDialog.show(
                parentFragmentManager,
                duration,
            ) { _, secs ->
                duration = secs
                // The new delay is stored here and shown in the label; it is used when rotation is
                // next scheduled.
                viewModel.updateCurrentSettings(dataBinding.delayTimeTV, secs)
            }
        }
        dataBinding.setWallpaperButton.setOnClickListener {
            // Without an offer or a loaded ad, the button acts directly.
            if (canShowRewarded && AdManager.instance.isRewardedAdReady()) {
                RewardAdBottomSheetFragment
                    .show(
                        childFragmentManager,
                        ScreenType.PLAYLIST,
                        callback = { completed: Boolean ->
                            if (completed) {
                                AdManager.instance.showRewardedAd("DISMISS_FRAGMENT_PLAYLIST")
                            } else {
                                ExplainWhenSkipRewardedDialog.show(
                                    childFragmentManager,
                                    ScreenType.PLAYLIST
                                ) {}
                            }
                        }
                    )
            } else {
                setWallpaper()
            }
        }
        // updateCurrentSettings returns the delay to use, and that value replaces the starting
        // value taken from preferences.
        duration = viewModel.updateCurrentSettings(dataBinding.delayTimeTV, defaultTime = duration)
        viewModel.adapter.setOnClickedItem { view, position, _ ->
            mViewItem = view
            mPositionItem = position
            // When the remote flag is on, the interstitial's action performs the navigation; if
            // showInterstitial returns false, navigation happens here instead, so a tap always
            // leads somewhere once a valid index is found.
            val shouldShowInter = RemoteConfig.instance.isSupportAbTestingInterOpenDetail()
            if (shouldShowInter) {
                val isShowInter: Boolean = AdManager.instance.showInterstitial(
                    tag = TAG_INTER_AB_PLAYLIST_FRAGMENT,
                    action = { gotoDetailScreen(mViewItem, position) }
                )
                if (!isShowInter) {
                    gotoDetailScreen(mViewItem, mPositionItem)
                }
            } else {
                gotoDetailScreen(mViewItem, mPositionItem)
            }
        }

        with(dataBinding.noImagesTV.noImagesButton) {
            setOnClickListener {
                EventReporter.trackEvent(PlaylistEvent.ClickedChooseWallpaperButton)
                (requireActivity() as MainActivity).navigateToTab(0)
            }
        }
    }

    /**
     * true shows the grid and its controls, and false shows the empty layouts. The old animator is
     * cancelled first, so repeated calls never leave two pulses running.
     */
    private fun switchLayout(showMainLayout: Boolean) {
        mainControlsList.forEach {
            it.setHidden(!showMainLayout)
        }
        dataBinding.noImagesTV.emptyPlaylistLayout.setHidden(showMainLayout)
        dataBinding.noImageLayout.setHidden(showMainLayout)
        addToPlaylistAnimator?.cancel()
        if (!showMainLayout) {
            playAnimationPlaylist()
        }
    }



    fun gotoDetailScreen(view: View?, position: Int) {
        // The grid position is mapped to an index in listData; a negative result means there is no
        // matching data item, and nothing happens.
        val positionInListData = viewModel.adapter.getPositionInListData(position)
        if (positionInListData >= 0) {
            // The back-stack tag joins both class names, so this route has its own stack entry
            // name.
            push(
                DetailFragment.instance(ScreenType.PLAYLIST, viewModel.adapter.listData, positionInListData, view),
                null,
                PlaylistFragment::class.java.name + "_" + DetailFragment::class.java.name,
                false,
                0,
                true
            )
        }
    }

    /**
     * setupView registers the adapter callbacks, setupRecyclerView attaches the adapter, and
     * setupObserver comes last because its callbacks update views and reload data.
     */
    override fun init(view: View) {
        super.init(view)
        setupView()
        setupRecyclerView()
        setupObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (hasInstalledWall) {
            (requireActivity() as MainActivity).showDialogRating()
        }
    }

    override fun onDestroyView() {
        addToPlaylistAnimator?.cancel()
        // Dropping the subscription here stops ad events from reaching a fragment whose view is
        // gone.
        EventHub.instance.unsubscribe("DISMISS_FRAGMENT_PLAYLIST")
        super.onDestroyView()
    }

    fun refreshData() {
        // Nothing is loaded until isInitialized returns true, so outside callers may call this
        // early without effect.
        if (isInitialized()) {
            viewModel.retrieveWallpaperQueue()
        }
    }

    fun updateAutoView() {
        dataBinding.setWallpaperButton
            .setIconResource(if (serviceTurnedOn) R.drawable.ic_cancel else R.drawable.ic_check_small)
        dataBinding.setWallpaperButton.text = if (serviceTurnedOn) {
            resources.getString(R.string.cancel)
        } else {
            resources.getString(R.string.set_automatic_wallpaper)
        }
        // The reward icon is shown only when the offer applies and a rewarded ad is loaded, the
        // same test the button uses.
        dataBinding.iconRewardedAd.setHidden(!canShowRewarded || !AdManager.instance.isRewardedAdReady())
    }

    override fun viewIsVisible() {
        super.viewIsVisible()
        EventReporter.trackEvent(PlaylistEvent.OpenPlaylist)
    }

}
