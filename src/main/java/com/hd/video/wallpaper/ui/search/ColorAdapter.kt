/*
 * Creates the square cells for a row of colour tags. Sizing happens once per cell, when its view
 * holder is created, not on every bind. The layout callback and the bind callback are handed to
 * BaseAdapterList, which calls them.
 */
package com.hd.video.wallpaper.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.AppConfig
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemColorCollectionFragmentBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class ColorAdapter(
    var layoutCb: ((Int) -> Int)? = null,
    var onBindView: ((i: ItemColorCollectionFragmentBinding, model: HashTags, pos: Int) -> Unit)? = null
) : BaseAdapterList<HashTags,ItemColorCollectionFragmentBinding>(layoutCb, onBindView) {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HashTags, ItemColorCollectionFragmentBinding> {
        val binding = ItemColorCollectionFragmentBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemColorViewHolder(binding).apply {
            // square cells, five across the screen width minus 48dp
            itemView.layoutParams.apply {
                // Both operands must be Int for the result to fit width, so the division
                // truncates. For example, a 1080 px screen with 48dp equal to 144 px gives 936 / 5
                // = 187 px.
                width = ((AppConfig.screenWidth() - 48f.dpToPx())/5)
                height = width
            }
        }
    }

    /**
     * Adds no members of its own. All behaviour comes from BaseViewHolder.
     */
    inner class ItemColorViewHolder(binding: ItemColorCollectionFragmentBinding):BaseViewHolder<HashTags, ItemColorCollectionFragmentBinding>(binding)

}
