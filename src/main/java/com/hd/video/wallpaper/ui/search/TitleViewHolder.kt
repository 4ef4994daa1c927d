/*
 * Binds a section header. It makes the see-all control visible, chooses the colour or hashtag
 * title, and clears the header's click listener.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.CategoryModel
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemCollectionViewColorBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class TitleViewHolder(
    dataBinding: ItemCollectionViewColorBinding
) :
    BaseAdapterList.BaseViewHolder<CategoryModel, ItemCollectionViewColorBinding>(
        dataBinding
    ) {

    fun bindData(pos: Int, listColor: List<HashTags>?) {
        dataBinding.tvSeeAll.setHidden(false)
        val title : String
        // Only position 0 with a non-null listColor gets the colour title. Position 0 with a null
        // listColor, and any other position, gets the hashtag title.
        if (listColor != null && pos==0){
            title = App.context().getString(R.string.color)
        } else {
            title = App.context().getString(R.string.hashtag)
        }
        dataBinding.tvTitle.text = title
        // This clears a listener left by an earlier binding of the recycled view.
        dataBinding.parentView.setOnClickListener(null)
    }

}
