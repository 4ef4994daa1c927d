/*
 * Binds one colour cell. It paints a random colour from the given palette as a placeholder, then
 * has Glide load the tag image from the API base URL followed by the tag's relative url.
 */
package com.hd.video.wallpaper.ui.search

import app.network.endpoint.ApiEndpoints
import com.bumptech.glide.RequestManager
import com.hd.video.wallpaper.data.model.HashTags
import com.hd.video.wallpaper.databinding.ItemColorCollectionFragmentBinding

class ColorItemBinder(
    private val colors: IntArray,
    private val requestManager: RequestManager
    ) : (ItemColorCollectionFragmentBinding, HashTags, Int) -> Unit{

    override fun invoke(viewBinding: ItemColorCollectionFragmentBinding, hashTag: HashTags, position: Int) {
        viewBinding.run {
            // random() throws on an empty array, so colors must be non-empty. A rebind picks a new
            // colour each time.
            ivColor.setBackgroundColor(colors.random())
            requestManager.load(ApiEndpoints.instance.baseUrl() + hashTag.url)
                .into(ivColor)
        }
    }
}
