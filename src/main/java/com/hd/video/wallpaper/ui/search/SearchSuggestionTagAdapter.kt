/*
 * Shows each suggested hashtag as a label holding the tag's name. TagLayoutResolver supplies the
 * layout for every view type. No click handling is added in this adapter.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemSearchSuggestionTagBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class SearchSuggestionTagAdapter :
    BaseAdapterList<HashTags, ItemSearchSuggestionTagBinding>(TagLayoutResolver) {

    override fun onBindViewHolder(holder: BaseViewHolder<HashTags, ItemSearchSuggestionTagBinding>, position: Int) {
        // The base binding runs first, and the label text is then set from the item at this
        // position.
        super.onBindViewHolder(holder, position)
        val item = getData(position)
        holder.dataBinding.tag.run {
            text = item.name
        }

    }
}
