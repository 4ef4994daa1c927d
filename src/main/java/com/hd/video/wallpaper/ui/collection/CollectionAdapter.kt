/*
 * Shows category tiles in a grid. Each bind gives the tile a random, partly transparent
 * background. Video categories then get a fixed bundled thumbnail and string, and other categories
 * get an image fetched through the shared requestManager. requestManager is assigned by
 * CollectionViewModel.setup before the fragment attaches this adapter. Recycling cancels the
 * holder's pending load and drops its drawable, so a reused tile does not flash the previous
 * category's picture.
 */
package com.hd.video.wallpaper.ui.collection

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.endpoint.ApiEndpoints
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.databinding.ItemCollectionViewBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList
import com.hd.video.wallpaper.ui.base.adapter.BaseGridAdapter
import java.util.Random

class CollectionAdapter : BaseGridAdapter<CategoryModel>() {

    private val random = Random()

    /**
     * nextInt(256) gives 0..255 per channel, and alpha 180 of 255 keeps the colour slightly
     * see-through. A new colour is drawn on every bind, so a tile can change colour when it is
     * scrolled back into view.
     */
    private fun setBackgroundColor(view: View) {
        val red = random.nextInt(256)
        val green = random.nextInt(256)
        val blue = random.nextInt(256)

        view.setBackgroundColor(Color.argb(180, red, green, blue))
    }

    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemCollectionViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolder) {
            val binding = holder.dataBinding
            requestManager.clear(binding.imageView)
            binding.imageView.setImageDrawable(null)
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val binding = holder.dataBinding
            setBackgroundColor(binding.imageView)

            val category = listData[position]
            if (category.isVideo) {
                // Cancels any load still aimed at this view from an earlier non-video binding;
                // otherwise a late result could replace the fixed thumbnail.
                requestManager.clear(binding.imageView)
                binding.imageView.setImageResource(R.drawable.thumb_v)
                binding.titleTv.setText(R.string.str_v)
            } else {
                // category.url is appended to imageBaseUrl as is, so it must be a path relative to
                // that base.
                requestManager.load(ApiEndpoints.imageBaseUrl() + category.url).apply(requestOptions)
                    .into(binding.imageView)
                binding.titleTv.text = category.name
            }
        }
    }

    class ViewHolder(binding: ItemCollectionViewBinding) :
        BaseAdapterList.BaseViewHolder<CategoryModel, ItemCollectionViewBinding>(binding)
}
