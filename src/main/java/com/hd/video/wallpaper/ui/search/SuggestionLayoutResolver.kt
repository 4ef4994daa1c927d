/*
 * Every view type maps to the suggestion row layout, whatever the argument.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.R

object SuggestionLayoutResolver : (Int) -> Int{
    override fun invoke(viewType: Int): Int {
        return R.layout.item_suggest_search
    }
}
