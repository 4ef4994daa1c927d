/*
 * A pager adapter of full-screen wallpaper detail pages. Binding a page loads its image through
 * Glide as a small thumbnail request feeding a screen-sized request, starts a download for video
 * items through the downloadVideo callback, and builds a lock-screen or home-screen preview
 * overlay with a clock. One VideoPlayer is shared by all pages: playVideoCurrent creates it lazily
 * and posts a delayed runnable that plays the current page's video, pauseVideo cancels that, and
 * release tears it down. Time broadcasts, once registerTimer is called, update the shared Calendar
 * and every live page's clock. requestManager must be assigned before the first page is bound.
 */
package com.hd.video.wallpaper.ui.details

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.ads.AdManager
import app.analytics.DetailOpenEvent
import app.analytics.EventReporter
import app.analytics.EventTracker
import app.anim.ViewFadeEndAction
import app.config.AppConfig
import app.image.ImageLoadListener
import app.transform.CropTransformation
import app.config.RemoteConfig
import app.detail.pager.BindingViewHolder
import app.detail.pager.DetailPageViewHolder
import app.detail.pager.NativeAdBinder
import app.player.video.VideoPlayer
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.utils.toImageModel
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.AdsModel
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ItemViewPagerDetailsBinding
import com.hd.video.wallpaper.databinding.NativeAdUnifiedDetailBinding
import com.hd.video.wallpaper.ui.base.adapter.BasePagerAdapter
import io.reactivex.disposables.Disposable
import java.util.Calendar

/**
 * The downloadVideo callback receives the pager position and item and returns the download's
 * Disposable, which is tied to the page holder; a null return leaves the page showing progress.
 */
class DetailAdapter(
    var downloadVideo: (position: Int, WallpaperModel?) -> Disposable?
) : BasePagerAdapter<WallpaperModel?, BindingViewHolder>() {
    private var exoPlayer: VideoPlayer? = null
    var startPosition = 0
    /**
     * Set once in init: true when ads are disabled or remote config does not enable native ads on
     * the detail screen.
     */
    var isHiddenAd: Boolean
    private var disposable: Disposable? = null
    private var disposableAds: Disposable? = null
    /**
     * One Calendar instance is shared by every page; onTimeChanged updates it in place and bind
     * passes this same object to each holder.
     */
    private val mTime: Calendar = Calendar.getInstance()
    private var enabled = false
    /**
     * Selects which preview each holder builds; starts as lock screen and is flipped by
     * switchPreview.
     */
    var isLockScreen: Boolean
    /**
     * Must be set before any page is bound or recycled, otherwise loadImage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var requestManager: RequestManager

    var itemWidth = 0
    var itemHeight = 0

    private var isFirstRunning = true
    private var isLoadingAd = false
    private var adsModel: AdsModel? = null
    var firstTimeIntroDisplayed = false
    var thumbnailWidth = 0
    var thumbnailHeight = 0

    /**
     * Play gate: playVideoCurrent sets it and pauseVideo clears it, and playRunnable checks it
     * again, so a pause during the 300 ms delay stops playback.
     */
    private var canPlayVideo = false

    companion object {
        const val ITEM_AD = 2
        const val ITEM_DATA = 1
    }

    init {
        val adsDisabled =
            (AdManager.adsDisabled)
        isHiddenAd = if (adsDisabled) {
            true
        } else {
            val supportNativeDetail =
                RemoteConfig.config.supportNativeDetail
            !supportNativeDetail
        }
        isLockScreen = true

        itemWidth = AppConfig.screenWidth()
        itemHeight = AppConfig.screenHeight()

        // For example, if dpToPx turns 116 into 348 px and aspectRatio is 2.0, the thumbnail
        // request is 348 by 696.
        thumbnailWidth = 116f.dpToPx()
        thumbnailHeight = (thumbnailWidth * AppConfig.aspectRatio).toInt()
    }

    /**
     * True only when ads are not hidden and, if an adsModel exists, its count exceeds the
     * configured impression threshold; with count 3 and threshold 3 it is false.
     */
    private val canLoadAds: Boolean
        get() {
            var canLoad = !isHiddenAd
            if (canLoad && adsModel != null) {
                canLoad = (adsModel?.count ?: 0) > RemoteConfig.config.numberOfAdImpressionsDetail
            }
            return canLoad
        }

    private fun loadAds() {
    }

    /**
     * Every position reports ITEM_DATA, so onCreateViewHolder always builds a DetailPageViewHolder
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return ITEM_DATA
    }

    /**
     * Converts the pager position to a list index before reading, and does not check the index
     * against the list size.
     */
    override fun getData(position: Int): WallpaperModel? {
        return super.getData(getPositionInListData(position))
    }

    /**
     * Returns null for ad positions or when the mapped index is past the end of the data, so
     * callers driven by currentPosition can test for null instead of failing.
     */
    fun getDataOrNull(positionInViewPager: Int): WallpaperModel? {
        return if (getItemViewType(positionInViewPager) == ITEM_AD) null else {
            val positionInListData = getPositionInListData(positionInViewPager)
            if (positionInListData < super.getCount()) {
                super.getData(positionInListData)
            } else null
        }
    }

    /**
     * Inverse of getPositionCardInViewPager; since getAdVisible returns 0, both map a position to
     * itself whether or not ads are hidden.
     */
    fun getPositionInListData(positionInViewPager: Int): Int {
        return if (isHiddenAd) {
            positionInViewPager
        } else {
            positionInViewPager - getAdVisible(positionInViewPager)
        }
    }

    // No ad page is inserted, so there is never an offset.
    private fun getAdVisible(positionInViewPager: Int): Int {
        return 0
    }

    fun getPositionCardInViewPager(positionInListData: Int): Int {
        return if (isHiddenAd) {
            positionInListData
        } else {
            positionInListData + getAdVisible(positionInListData)
        }
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * The as? cast yields null when no holder exists for that position or the holder is not a
     * detail page.
     */
    fun getViewHolderCard(positionInViewPager: Int): DetailPageViewHolder? {
        return getViewHolder(positionInViewPager) as? DetailPageViewHolder
    }

    /**
     * Only stores the flag for isEnabled; nothing else in the adapter reads it.
     */
    override fun setEnabled(isEnabled: Boolean) {
        this.enabled = isEnabled
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        if (holder is DetailPageViewHolder) {
            val data = getData(position)
            // data!! throws if the list holds null at this position.
            loadImage(holder.dataBinding.imageView, data!!, object : ImageLoadListener<WallpaperModel?>(
                    data) {
                // Captured when the listener is created at bind time, so the reported load time
                // includes everything from bind until Glide finishes.
                var startTime = System.currentTimeMillis()
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The cache key comes only from a GlideUrl model; any other model leaves it
                    // empty, which skips load-time reporting below.
                    val url = model as? GlideUrl
                    var key: String? = url?.cacheKey
                    if (key == null) key = ""
                    val loadedItem = this.target
                    if (loadedItem != null
                        && loadedItem.isVideo.not()
                        && loadedItem.isFromLocalStorage.not()
                    ) {
                        if (key.isNotEmpty()) {
                            // EventReporter.sentEvents keeps cache keys already reported, so
                            // rebinding the same still image sends its success timing once.
                            if (!EventReporter.sentEvents.contains(key)) {
                                EventTracker.trackWallLoadTime(data,
                                        System.currentTimeMillis() - startTime, "success")
                                EventReporter.sentEvents.add(key)
                            }
                        }
                    }
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    super.onResourceReady(resource, model, target, dataSource, isFirstResource)
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    EventTracker.trackWallpaperEvent("e2_load_fail", data!!)
                    EventTracker.trackWallLoadTime(data,
                            System.currentTimeMillis() - startTime, "fail")
                    // After a failure clear() shows the progress state again for still images.
                    clear()
                    return false
                }

                // Video and parallax items are skipped here, since video pages handle progress
                // through the download and player.
                override fun clear() {
                    if (data.isVideo.not() && !data.isParallax) {
                        holder.showProgress()
                    }
                }
            })
            holder.wallpaper = data

            // The icon shown comes from data.soundIcon, which turnSoundOnOff stores on the item,
            // so a rebound page keeps its last mute state.
            if (data.isVideo && data.isEnableVideoSound) {
                holder.dataBinding.ivIconSound.setHidden(false)
                holder.dataBinding.ivIconSound.setImageResource(data.soundIcon)
            }

            if (data.isVideo) {
                // A non-null Disposable is added to the holder's disposables, which
                // onRecycleViewHolder and release dispose through holder.dispose.
                val download = downloadVideo(position, data)
                if (download == null) {
                    holder.showProgress()
                }
                download?.run {
                    holder.disposables.add(this)
                }
            }

            // The listener captures this bind's position and data, not the pager's current
            // position.
            holder.itemView.setOnClickListener { view: View? ->
                val onClickedItem: ((position: Int, WallpaperModel?) -> Unit)? = onClickedItem
                onClickedItem?.invoke(position, data)
            }

            holder.dataBinding.ivIconSound.setOnClickListener {
                // turnSoundOnOff acts on currentPosition, not on the position this holder was
                // bound to.
                turnSoundOnOff(data?.isMuted ?: false)
            }

            // The preview is rebuilt on each bind for the current mode and stays hidden until
            // firstTimeIntroDisplayed is true.
            holder.createPreviewView(
                    isLockScreen
            ).setHidden(!firstTimeIntroDisplayed)
            holder.updateTime(mTime)
        } else if (holder is NativeAdBinder) {
            if (adsModel != null) {
                holder.bind(adsModel!!)
            } else {
                loadAds()
            }
        }
    }

    /**
     * Does nothing until playVideoCurrent has created the player, so listeners added earlier are
     * not kept.
     */
    fun addEventListener(event: VideoPlayer.Listener) {
        exoPlayer?.addListener(event)
    }

    /**
     * A muted argument of true sets the sound-on icon and false sets the mute icon; volume is then
     * derived from the stored icon, 1 for sound on and 0 otherwise.
     */
    private fun turnSoundOnOff(muted: Boolean) {
        val data: WallpaperModel? = getData(currentPosition)
        if (muted) {
            data?.soundIcon = R.drawable.ic_layer_sound_on
        } else {
            data?.soundIcon = R.drawable.ic_layer_mute
        }

        val viewHolderCard: DetailPageViewHolder = getViewHolderCard(currentPosition) ?: return

        // Returns before touching the player when there is no item at the current position.
        viewHolderCard.dataBinding.ivIconSound.setImageResource(data?.soundIcon ?: return)

        if (exoPlayer != null) {
            exoPlayer?.volume(if (data?.soundIcon == R.drawable.ic_layer_sound_on) 1f else 0f)
        }
    }

    /**
     * Fades the current page's sound icon in or out over 300 ms, only for video items with sound
     * enabled.
     */
    fun hideOrShowIvSound(isShow: Boolean) {
        val data: WallpaperModel? = getDataOrNull(currentPosition)
        if (data != null && data.isVideo && data.isEnableVideoSound) {
            val viewHolderCard: DetailPageViewHolder? = getViewHolderCard(currentPosition)
            if (viewHolderCard != null && viewHolderCard.dataBinding != null && viewHolderCard.dataBinding.ivIconSound != null) {
                val ivIconSound = viewHolderCard.dataBinding.ivIconSound
                if (isShow) {
                    // Returns early when already fully shown, so repeated calls do not restart the
                    // fade; a running fade-out (alpha below 1) goes on to be cancelled.
                    if (ivIconSound.visibility == View.VISIBLE && ivIconSound.alpha == 1f) return
                    ivIconSound.animate().cancel()
                    ivIconSound.alpha = 0f
                    ivIconSound.visibility = View.VISIBLE

                    ivIconSound.animate()
                            .alpha(1f)
                            .setDuration(300)
                            .setInterpolator(LinearInterpolator())
                            .start()

                } else {
                    // Hiding skips views that are not visible; ViewFadeEndAction runs when the
                    // fade-out ends.
                    if (ivIconSound.visibility != View.VISIBLE) return
                    ivIconSound.animate().cancel()
                    ivIconSound.animate()
                            .alpha(0f)
                            .setDuration(300)
                            .setInterpolator(LinearInterpolator())
                            .withEndAction(ViewFadeEndAction(ivIconSound))
                            .start()
                }
            }
        }
    }

    /**
     * Two-stage load: a small request at thumbnailWidth by thumbnailHeight is shown until the full
     * request at itemWidth by itemHeight arrives. Neither uses the disk cache, each falls back on
     * error to its own alternative URL, and the listener is attached only to the full request.
     */
    private fun loadImage(
        image: ImageView,
        photo: WallpaperModel,
        listener: ImageLoadListener<WallpaperModel?>?,
    ) {
        val width = thumbnailWidth
        val height = thumbnailHeight

        val cropType: CropTransformation.CropType = CropTransformation.CropType.CENTER
        val url = photo.toUrl()
        // Croppable items get a center-cropping transformation; others are resized to the override
        // size with no transformation and drawn with FIT_XY.
        val scaleType: ImageView.ScaleType? =
            if (photo.canCropImage) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_XY
        image.scaleType = (scaleType) ?: ImageView.ScaleType.CENTER_CROP

        // Local-storage items are loaded from their plain path string; remote ones go through
        // toImageModel.
        val model: Any = if (photo.isFromLocalStorage) url
        else url.toImageModel()


        val miniRequest = requestManager
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                        if (photo.canCropImage) RequestOptions.bitmapTransform(CropTransformation(width, height,
                                cropType))
                                .override(width, height)
                        else RequestOptions.overrideOf(width, height).dontTransform())
        miniRequest.error(requestManager.load(photo.getUrlFailMin(url)))

        val urlOrg: String = photo.toUrl(false, false)

        val modelOrg: Any = if (photo.isFromLocalStorage) urlOrg
        else urlOrg.toImageModel()

        val original = requestManager
                .load(modelOrg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .apply(
                        if (photo.canCropImage) RequestOptions.bitmapTransform(CropTransformation(
                                itemWidth,
                                itemHeight,
                                cropType))
                                .override(itemWidth, itemHeight)
                        else RequestOptions.overrideOf(itemWidth, itemHeight).dontTransform())
        original.error(requestManager.load(photo.getUrlFailThumb(urlOrg)))
        // The small request is used as the thumbnail of the full one, so Glide shows it until the
        // full image is ready.
        original.thumbnail(miniRequest)
        original.listener(listener)
        original.into(image)
    }


    /**
     * Disposing the holder stops its downloads, and clearing the ImageView cancels a pending image
     * so it does not land in a reused view; any exception here is ignored.
     */
    override fun onRecycleViewHolder(holder: BindingViewHolder) {
        super.onRecycleViewHolder(holder)
        try {
            holder.dispose()
            if (holder is DetailPageViewHolder) {
                requestManager.clear(((holder.dataBinding.imageView)))
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): BindingViewHolder {
        return if (viewType == ITEM_DATA) {
            val binding = (ItemViewPagerDetailsBinding.inflate(LayoutInflater.from(container.context)))

            // Margin is worked in dp: status bar pixels divided by density plus 76, then converted
            // back; a 72 px status bar at density 3 gives 24 + 76 = 100 dp.
            val marginTop: Float =
                AppConfig.statusBarHeight() / AppConfig.displayMetrics().density + 76f

            val layoutParams: ViewGroup.LayoutParams = binding.ivIconSound.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = marginTop.dpToPx()
            }
            DetailPageViewHolder(
                    binding)
        } else {
            NativeAdBinder(
                    NativeAdUnifiedDetailBinding.inflate(LayoutInflater.from(container.context)))
        }
    }

    /**
     * Cancels the ads subscription and every holder's subscriptions, drops pending posts including
     * playRunnable, then releases the player and nulls it so a later playVideoCurrent creates a
     * new one.
     */
    fun release() {
        disposableAds?.dispose()

        for (holder in getAllViewHolders()) {
            (holder as? BindingViewHolder)?.dispose()
        }

        mHandler.removeCallbacksAndMessages(null)

        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Any of the registered time broadcasts refreshes the clocks.
     */
    private val mIntentReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onTimeChanged()
        }
    }

    /**
     * Sets the shared Calendar to now and pushes it to every live detail page.
     */
    fun onTimeChanged() {
        mTime.timeInMillis = System.currentTimeMillis()
        for (holder in getAllViewHolders()) {
            (holder as? DetailPageViewHolder)?.run {
                updateTime(mTime)
            }
        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not registered, so this must
     * follow a registerTimer call.
     */
    fun unregisterTimer(context: Context) {
        context.unregisterReceiver(mIntentReceiver)
    }

    fun registerTimer(context: Context) {
        val filter = IntentFilter()
        // TIME_TICK arrives every minute; the other two actions cover manual clock and time-zone
        // changes.
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        context.registerReceiver(mIntentReceiver, filter)
    }

    fun startParallaxServices(isVisible: Boolean) {
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter.
     */
    private val mHandler = Handler()
    /**
     * Reads the current position when it runs, not when posted, so a page change during the delay
     * plays the new page; it does nothing without a holder, the play gate or a video path.
     */
    private val playRunnable: Runnable = Runnable {
        val videoPath = getCurrentVideoPath()
        val viewHolderCard: DetailPageViewHolder = getViewHolderCard(currentPosition) ?: return@Runnable
        if (canPlayVideo && videoPath != null) {
            viewHolderCard.run {
                if (exoPlayer != null) {
                    val containerVideo = dataBinding.containerVideo
                    // The !! holds here because a non-null video path implies an item exists at
                    // the current position.
                    val isFromLocalStorage =
                        (getDataOrNull(currentPosition)!!.isFromLocalStorage)
                    exoPlayer!!.play(containerVideo, videoPath, isFromLocalStorage)
                }
            }
        }
    }

    fun pauseVideo() {
        mHandler.removeCallbacks(playRunnable)
        canPlayVideo = false
        exoPlayer?.detach(false)
    }

    /**
     * Returns early unless playback is already allowed or forced, then creates the player on first
     * use, cancels any pending play and either schedules playback after 300 ms or detaches the
     * player when the current page is not a video.
     */
    @Synchronized
    fun playVideoCurrent(isForced: Boolean = false) {
        if (!canPlayVideo && !isForced) {
            return
        }
        canPlayVideo = true
        val context: Context? = this.context
        var exo = exoPlayer
        if (exo == null && context != null) {
            exo = VideoPlayer(context)
            exo.addListener(object : VideoPlayer.Listener {
                override fun onFirstFrame() {
                    // Compares paths so a first frame from a previous page's video does not act on
                    // the page now shown.
                    if (exoPlayer?.currentPath == getCurrentVideoPath()) {
                        getViewHolderCard(currentPosition)?.run {
                            (itemView.parent as? View)?.performHapticFeedback(
                                    HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)

                            showProgress()
                        }
                    }
                }

                override fun onPause() {
                }

                override fun onStop() {
                }

                override fun onLoadingChanged(isLoading: Boolean) {
                }

                override fun onComplete() {
                }

                override fun onStart() {
                }

                override fun onError() {
                }

                override fun onBuffering() {
                }

                override fun onReady(playWhenReady: Boolean) {
                }
            })

            exoPlayer = exo
        }

        // Removing the earlier post first means rapid repeated calls start only one playback.
        mHandler.removeCallbacks(playRunnable)


        val dataOrNull = getDataOrNull(currentPosition)
        if (dataOrNull != null && dataOrNull.isVideo) {
            mHandler.postDelayed(playRunnable, 300)
        } else {
            exoPlayer?.detach(false)
        }
    }

    /**
     * Visibility is switched on every page at once, but only the current page animates its alpha,
     * from alphaFrom to alphaTo over 200 ms.
     */
    fun showOrHiddenPreview(show: Boolean, animate: Boolean = true) {
        val alphaFrom: Float
        val alphaTo: Float
        if (show) {
            alphaFrom = 0f
            alphaTo = 1f
        } else {
            alphaFrom = 1f
            alphaTo = 0f
        }

        if (animate) {
            getViewHolderCard(currentPosition)?.previewView?.run {
                alpha = alphaFrom
            }
        }

        for (h in getAllViewHolders()) {
            (h as? DetailPageViewHolder)?.run {
                previewView?.let { it.setHidden(!show) }
            }
        }

        if (animate) {
            getViewHolderCard(currentPosition)?.previewView?.animate()
                    ?.alpha(alphaTo)
                    ?.setDuration(200)
                    ?.start()
        }
    }

    /**
     * Fits the requested box to the item's aspect ratio by shrinking one side. With items 1080 by
     * 2340 (ratio 2.1667), 200 by 500 becomes 200 by 433, and 300 by 300 becomes 138 by 300.
     */
    fun setThumbnailSize(width: Int, height: Int) {
        val aspectRatio = itemHeight.toFloat() / itemWidth
        val aAsRatio = height.toFloat() / width
        thumbnailHeight = height
        thumbnailWidth = width

        if (aAsRatio > aspectRatio) {
            thumbnailHeight = (width * aspectRatio).toInt()
        } else {
            thumbnailWidth = (height / aspectRatio).toInt()
        }
    }

    fun showOrHideParallaxView(isShow: Boolean) {
    }

    /**
     * The event names the mode being switched to; after flipping, each holder rebuilds its preview
     * and onTimeChanged fills the clocks in the new views.
     */
    fun switchPreview() {
        val event: DetailOpenEvent = if (isLockScreen) {
            DetailOpenEvent.SwitchToPreviewHomeScreen
        } else {
            DetailOpenEvent.SwitchToPreviewLockScreen
        }

        EventReporter.trackEvent(event)

        isLockScreen = !isLockScreen
        getAllViewHolders().forEach {
            (it as? DetailPageViewHolder)?.run {
                createPreviewView(isLockScreen)
            }
        }
        onTimeChanged()
    }

    /**
     * Local items use their url; cached ones prefer the full video path and fall back to
     * pathCache; non-video or missing items give null.
     */
    private fun getCurrentVideoPath(): String? {
        val data = getDataOrNull(currentPosition) ?: return null
        if (data.isVideo.not()) return null
        return if (data.isFromLocalStorage) data.url
        else data.pathCacheFullVideo ?: data.pathCache
    }

    /**
     * Binds the loaded ad into the holder at the looked-up position only if that holder is a
     * NativeAdBinder.
     */
    private fun bindDataAds() {
        if (adsModel != null) {
            val viewHolder = getViewHolder(
                    getAdVisible(currentPosition))
            if (viewHolder is NativeAdBinder) {
                viewHolder.bind(adsModel!!)
            }
        }
    }
}
