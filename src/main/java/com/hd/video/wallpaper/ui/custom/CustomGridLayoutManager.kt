/*
 * A grid layout manager whose smooth scroll first jumps near distant targets so the animated part
 * stays short.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomGridLayoutManager : GridLayoutManager {


    constructor(context: Context?, spanCount: Int) : this(context, spanCount, LinearLayoutManager.VERTICAL, false)

    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val firstItem = findFirstVisibleItemPosition()
        val lastItem = findLastVisibleItemPosition()
        // For visible items 10 to 20, maxDistance is 10 * 5 / 2 = 25 and middleItem is 15; a
        // target of 100 is 85 away, so the list jumps to 75 and then scrolls smoothly the last 25
        // positions.
        val maxDistance = (lastItem - firstItem) * 5 / 2
        val middleItem = (firstItem + lastItem) ushr 1
        // Jump near the target first so the smooth scroll only covers a short distance
        if (Math.abs(middleItem - position) > maxDistance) {
            scrollToPosition(if (position < middleItem) maxDistance + position else position - maxDistance)
        }
        super.smoothScrollToPosition(recyclerView, state, position)
    }
}
