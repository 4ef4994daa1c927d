/*
 * Every view type maps to the hashtag label layout, whatever the argument.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.R

object TagLayoutResolver : (Int) -> Int{
    override fun invoke(viewType: Int): Int {
        return R.layout.item_search_suggestion_tag
    }
}
