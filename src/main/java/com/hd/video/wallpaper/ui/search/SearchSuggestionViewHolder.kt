/*
 * Binds one theme suggestion card with its title, a background colour behind the image, an image
 * loaded by Glide with the shared options, and a click that forwards the view, the position and
 * the tag. The image model and the background depend on the tag's kind.
 */
package com.hd.video.wallpaper.ui.search

import android.graphics.Color
import android.view.View
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.hd.video.wallpaper.utils.toImageModel
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.databinding.ItemSearchThemeSuggestionBinding
import com.hd.video.wallpaper.ui.base.adapter.BaseAdapterList

class SearchSuggestionViewHolder(
    dataBinding: ItemSearchThemeSuggestionBinding,
    val onClickedItem: ((view: View, pos: Int, item: HashTags) -> Unit)?,
    private val options: RequestOptions
) : BaseAdapterList.BaseViewHolder<WallpaperModel, ItemSearchThemeSuggestionBinding>(
    dataBinding
) {

    fun bindData(
        pos: Int,
        currentItem: HashTags,
        bgColor: Int,
        requestManager: RequestManager
    ) {
        // The caller's colour is the default. The top-down and couple branches below overwrite it
        // with fixed colours.
        dataBinding.imageView.setBackgroundColor(bgColor)
        dataBinding.title.text = currentItem.name


        // isTopDown is checked first, so a tag with both flags takes the top-down path. The first
        // two branches convert the URL with toImageModel. The last passes the toUrl result to
        // Glide as it is.
        val model = if (currentItem.isTopDown) {
            dataBinding.imageView.setBackgroundColor(Color.parseColor("#034DC4"))
            currentItem.toUrl().toImageModel()
        } else if (currentItem.isCouple) {
            dataBinding.imageView.setBackgroundColor(Color.parseColor("#3A3B50"))
            currentItem.toUrl(false, false).toImageModel()
        } else {
            currentItem.toUrl()
        }

        requestManager
            .load(model)
            .apply(options)
            .into(dataBinding.imageView)

        // pos is captured at bind time, so it stays as bound until the next bindData call.
        dataBinding.imageView.setOnClickListener {
            onClickedItem?.invoke(it, pos,currentItem)
        }
    }

}
