/*
 * Shows the playlist's wallpapers as sized grid cells. Each cell shows its preview, a live icon on
 * videos, and a close button in the favourite slot. Cells are sized once, when created, from the
 * screen width and aspect ratio. A tap on the close button hands the bound wallpaper to the
 * callback set through setOnClickTopButton.
 */
package com.hd.video.wallpaper.ui.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ItemMainRecyclerViewBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseGridAdapter
import com.hd.video.wallpaper.utils.setHidden

/**
 * The playlist grid: each wallpaper's preview with a remove button on top of it.
 */
class PlaylistAdapter : BaseGridAdapter<WallpaperModel>() {

    /**
     * Null until setOnClickTopButton runs; taps before then do nothing.
     */
    private var clickedTopButton: ((WallpaperModel) -> Unit)? = null

    fun setOnClickTopButton(onClickTopButton: (WallpaperModel) -> Unit) {
        clickedTopButton = onClickTopButton
    }

    /** The playlist holds no rows other than wallpapers, so a row is its place in listData. */
    fun getPositionInListData(position: Int): Int = if (position in listData.indices) position else -1

    class ViewHolder(val binding: ItemMainRecyclerViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMainRecyclerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Two columns of screen-shaped previews.
        val width = AppConfig.screenWidth() / 2 - marginItem
        /**
         * Example: a 1080 px screen with marginItem 20 gives width 520, and at an aspect ratio of
         * 1.78 a height of 925.
         */
        binding.imageView.layoutParams.width = width
        binding.imageView.layoutParams.height = (width * AppConfig.aspectRatio).toInt()
        return ViewHolder(binding)
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ViewHolder).binding
        val item = listData[position]
        binding.labelView.setHidden(true)
        binding.statusLivePhotoView.setHidden(!item.isVideo)
        // Every cell shows the close icon in the favourite slot, whatever the wallpaper's
        // favourite state.
        binding.favoriteStatus.setImageResource(R.drawable.ic_close)
        // The listener captures this bind's item and is replaced on each bind, so a reused cell
        // removes the wallpaper it now shows.
        binding.favoriteStatus.setOnClickListener { clickedTopButton?.invoke(item) }
        requestManager.load(item.toUrl(false, true)).apply(requestOptions).into(binding.imageView)
    }
}
