/*
 * Shows a horizontal strip of wallpaper thumbnails in which the item at selectedPos is drawn
 * scaled up, with its stroke view selected. Selection changes come from item clicks or from
 * changePosition. Both go through animateItemView, which grows the new item while shrinking the
 * old one, and the strip scrolls once that 200 ms animation ends. The attached RecyclerView and
 * its LinearLayoutManager are kept from onAttachedToRecyclerView, and changePosition and
 * smoothScrollToPosition return early while no list is attached. The adapter also converts between
 * wallpaper list indexes and pager indexes that include ad slots.
 */
package com.hd.video.wallpaper.ui.details

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfig
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.dpToPxF
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapter
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

class BottomNavAdapter : BaseAdapter<WallpaperModel>() {

    private val selectedValue = 2.0f.dpToPx() to Color.parseColor("#0093FF")
    /**
     * Number of pager slots per ad block. Init replaces the default 8 only with a remote value
     * above 1, so the divisor distanceAds - 1 is always at least 1.
     */
    private var distanceAds = 8
    private val defaultValue = 0 to 0
    private val maxScale = 1.2f

    /**
     * Read once at construction, so later changes to the remote flag do not affect the position
     * mapping.
     */
    private var isHiddenAd = !RemoteConfig.config.supportNative

    lateinit var requestManager: RequestManager
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Default pixel sizes, which onAttachedToRecyclerView replaces using the bottom_height
     * dimension.
     */
    private var widthItem = 56.0f.dpToPx()
    private var itemRounded = 10.0f.dpToPxF()
    private val marginStartItems = 12.0f.dpToPx()
    private var heightItem = (widthItem * 1.78f).toInt()
    var selectedPos = 0


    private var recyclerView: RecyclerView? = null



    init {
        RemoteConfig.config.nativeAdCountDetail.toInt().let {
            if (it > 1) {
                distanceAds = it
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val resource = recyclerView.context.resources
        // The item height is the bar height minus the list's top padding, and the width follows
        // from the 1.78 ratio: a 200 px bar with 22 px padding gives items 178 px tall and 100 px
        // wide.
        heightItem = resource.getDimensionPixelOffset(R.dimen.bottom_height) - recyclerView.paddingTop
        widthItem = (heightItem / 1.78f).toInt()
        this.recyclerView = recyclerView
        this.layoutManager = recyclerView.layoutManager as LinearLayoutManager
    }


    /**
     * Built on its first use during binding, so it captures the sizes set at attach time. Images
     * skip the disk cache and are decoded at item size, center-cropped.
     */
    private val requestOptions by lazy {
        RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(widthItem, heightItem)
            .centerCrop()
    }


    class BottomNavViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<ImageView>(R.id.imageView) }
        val strokeView by lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.strokeView) }
    }

    internal fun animateItemView(holder: BottomNavViewHolder, oldPosition: Int, onComplete: (() -> Unit)? = null) {
        val animatorToCenter = holder.itemView.animate()
            .scaleX(maxScale)
            .scaleY(maxScale)

        recyclerView?.findViewHolderForAdapterPosition(oldPosition)
            ?.let { it as? BottomNavViewHolder }
            ?.let {
                it.strokeView.isSelected = false
                // Shrinks the old item in step with the new one's animation. At animated fraction
                // 0.5 its scale is 1.2 - 0.2 * 0.5 = 1.1, and it reaches 1 at the end.
                animatorToCenter.setUpdateListener {valueAnim ->
                    val scale = maxScale - (maxScale - 1) * (valueAnim.animatedValue as Float)
                    it.itemView.scaleX = scale
                    it.itemView.scaleY = scale
                }
            } ?: kotlin.run {
            // animate() reuses the view's animator, so a listener from an earlier call is removed
            // here. The off-screen old item is reset by rebinding it instead.
            animatorToCenter.setUpdateListener(null)
            notifyItemChanged(oldPosition)
        }


        animatorToCenter.setDuration(200)
            .withEndAction(onComplete)
            .start()

        holder.strokeView.isSelected = true

    }

    // Pager positions include an ad card after every few wallpapers unless ads are hidden.
    private fun getAdVisible(positionInViewPager: Int): Int {
        return if (isHiddenAd) {
            0
        } else {
            // With distanceAds 8, pager position 17 has 17 / 8 = 2 ad slots before it.
            positionInViewPager.div(distanceAds)
        }
    }

    fun getPositionInListData(positionInViewPager: Int) : Int {
        return if (isHiddenAd) {
            positionInViewPager
        } else {
            // Pager position 17 maps to list index 17 - 2 = 15.
            positionInViewPager - getAdVisible(positionInViewPager)
        }
    }

    fun getPositionCardInViewPager(positionInListData: Int) : Int {
        return if (isHiddenAd) {
            positionInListData
        } else {
            // Inverse mapping, with one ad per distanceAds - 1 wallpapers: list index 15 becomes
            // 15 + 15 / 7 = 17.
            positionInListData.plus(positionInListData / (distanceAds - 1))
        }
    }



    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun changePosition(newPos: Int) {
            val recyclerView = recyclerView ?: return
            val listWidth = recyclerView.width
            val oldPos = selectedPos
            // Same item, or a list not yet measured: the position is only recorded and scrolled
            // to, with no animation.
            if (newPos == oldPos || listWidth <= 0) {
                selectedPos = newPos
                recyclerView.smoothScrollToPosition(newPos)
                return
            }
            selectedPos = newPos
            val holder = (recyclerView.findViewHolderForAdapterPosition(selectedPos)
                ?.let { it as? BottomNavViewHolder }
                ?: kotlin.run {
                    notifyItemChanged(oldPos)
                    notifyItemChanged(selectedPos)
                    recyclerView.smoothScrollToPosition(selectedPos)
                    return
                })
            val lastItemVisible = layoutManager.findLastCompletelyVisibleItemPosition()
            // Half the number of item slots that fit in the width, and at least 1. A 1080 px list
            // with 100 px items and 36 px margins gives floor(1080 / 272) = 3.
            val itemVisibles = max(1, floor(listWidth.toFloat() / ((widthItem + marginStartItems) * 2)).toInt())
            // Scroll past the visible edge so that the neighbouring items come into view.
            var scrollPos = selectedPos
            when {
                selectedPos > lastItemVisible - 1 -> {
                    scrollPos = min(
                        lastItemVisible + itemVisibles,
                        itemCount - 1
                    )
                }
                selectedPos <= layoutManager.findFirstCompletelyVisibleItemPosition() -> {
                    scrollPos = max(
                        selectedPos - itemVisibles,
                        0
                    )
                }
            }
            // The scroll starts only in the animation's end action.
            animateItemView(holder, oldPos) {
                recyclerView.smoothScrollToPosition(scrollPos)
            }

    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Scale and stroke are set on every bind, so a recycled view drops the state left by an
        // earlier animation.
        val isSelected = position == selectedPos
        val scale = if (isSelected) maxScale else 1f
        holder.itemView.scaleX = scale
        holder.itemView.scaleY = scale
        holder as BottomNavViewHolder

        holder.strokeView.isSelected = isSelected
        val video = getData(position)
        val url = video.toUrl()
        // The thumbnail request loads the fallback URL from getUrlFailMin and shows it until the
        // full image arrives.
        requestManager
            .load(url)
            .thumbnail(requestManager.load(video.getUrlFailMin(url)))
            .apply(requestOptions)
            .into(holder.imageView)

        // The listener keeps the position from this bind. animateItemView runs before selectedPos
        // changes because it needs the old selection to find and shrink that item.
        holder.itemView.setOnClickListener {
            if (position != selectedPos) {
                animateItemView(holder, selectedPos) {
                    smoothScrollToPosition(position)
                }
                selectedPos = position
                onClickedItem ?.invoke(it, position, getData(position))
            }
        }
    }

    /**
     * Scrolls only when the target is not already completely visible.
     */
    fun smoothScrollToPosition(position: Int) {
        val recyclerView = recyclerView ?: return
        if (
            position < layoutManager.findFirstCompletelyVisibleItemPosition()
            || position > layoutManager.findLastCompletelyVisibleItemPosition()
        ) {
            recyclerView.smoothScrollToPosition(position)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomNavViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_video_nav,
                parent,
                false
            )
        ).also {
            // The pivot is at the bottom center, so a scaled item grows upward and evenly to both
            // sides.
            it.itemView.pivotY = heightItem.toFloat()
            it.itemView.pivotX = (widthItem.toFloat() / 2f)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val params = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        params.also {
            params.width = widthItem
            params.height = (widthItem * 1.78f).toInt()
            params.marginStart = marginStartItems
        }

    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as BottomNavViewHolder
        // Cancels any pending Glide load so that a late result cannot land in the reused view.
        requestManager.clear(holder.imageView)
        holder.imageView.setImageDrawable(null)
    }
}
