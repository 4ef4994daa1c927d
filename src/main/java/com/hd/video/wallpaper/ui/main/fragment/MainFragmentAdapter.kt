/*
 * Binds the home feed's wallpapers into grid cells. Each cell loads its preview through the base
 * adapter's requestManager and requestOptions, shows the live icon for videos and the favourite
 * mark for favourites, and keeps the label hidden. A recycled cell has its image request cleared.
 * The first non-empty list given to setData sends one trending-open event, guarded by the shared
 * companion flag.
 */
package com.hd.video.wallpaper.ui.main.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventReporter
import app.analytics.ListOpenEvent
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ItemMainRecyclerViewBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList
import com.hd.video.wallpaper.ui.base.adapter.BaseGridAdapter
import com.hd.video.wallpaper.utils.setHidden

/**
 * The home feed's grid: photos and videos, a video marked by its live icon.
 */
class MainFragmentAdapter : BaseGridAdapter<WallpaperModel>() {

    /**
     * Lives in the companion, so every instance shares it: a new adapter in the same process sends
     * no event until the flag is set back to false.
     */
    companion object {
        /** The home feed is reported once per run of the app; reset when the app is left. */
        var didTrackingHomePage = false
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemMainRecyclerViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.dataBinding
            val wallpaper = listData[position]
            binding.setData(wallpaper)
            requestManager.load(wallpaper.toUrl(false, true)).apply(requestOptions)
                .into(binding.imageView)
            binding.statusLivePhotoView.setHidden(!wallpaper.isVideo)
            binding.favoriteStatus.setHidden(!wallpaper.isFavorite)
            binding.labelView.setHidden(true)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            // Cancels the cell's pending load and frees its image before the cell is bound to
            // another wallpaper.
            requestManager.clear(holder.dataBinding.imageView)
        }
    }

    override fun setData(list: MutableList<WallpaperModel>) {
        super.setData(list)
        // An empty first list, such as one given before the server answers, does not use up the
        // single report.
        if (!didTrackingHomePage && list.isNotEmpty()) {
            didTrackingHomePage = true
            EventReporter.trackEvent(ListOpenEvent.E2OpenTrending)
        }
    }

    class ViewHolder(binding: ItemMainRecyclerViewBinding) :
        BaseAdapterList.BaseViewHolder<WallpaperModel, ItemMainRecyclerViewBinding>(binding)
}
