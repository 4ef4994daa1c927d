/*
 * An item decoration that adds marginItem pixels of offset above and to the right of every item.
 * The left and bottom offsets stay zero.
 */
package com.hd.video.wallpaper.ui.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ItemDecorationRecyclerView constructor(
    var marginItem: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = marginItem
        outRect.right = marginItem
    }
}
