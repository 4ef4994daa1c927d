/*
 * Every view type maps to the single colour-cell layout, whatever the argument.
 */
package com.hd.video.wallpaper.ui.search

import com.hd.video.wallpaper.R

object ColorLayoutResolver : (Int) -> Int{
    override fun invoke(viewType: Int): Int {
        return      R.layout.item_color_collection_fragment

    }

}
