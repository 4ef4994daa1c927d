/*
 * Swaps the LinearLayoutManager smooth-scroll path so a far target is first reached by an instant
 * jump and then finished with a slower glide. smoothScrollToPosition reads the visible range, may
 * call scrollToPositionWithOffset, then hands one shared LinearSmoothScroller the target. The
 * scroller reuses this manager's scroll vector and sets its own per-pixel speed.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val firstVisiblePosition = findFirstVisibleItemPosition()
        val lastVisiblePosition = findLastVisibleItemPosition()

        // Jump close to a far-away target first so the smooth scroll stays short
        val nearestChild = if (firstVisiblePosition - 10 > position || lastVisiblePosition + 10 < position) {
            // Example: visible 50..55, target 20; 40 > 20, so the jump lands on 30 and the glide
            // covers ten items.
            if (firstVisiblePosition > position) {
                position + 10
            } else {
                position - 10
            }
        } else {
            null
        }

        // The same scroller instance is reused on every call, so its target must be reset before
        // each start.
        linearSmoothScroller.targetPosition = position
        if (nearestChild != null) {
            scrollToPositionWithOffset(nearestChild, 0)
        }
        startSmoothScroll(linearSmoothScroller)
    }

    private val linearSmoothScroller = object : LinearSmoothScroller(context) {
        // Delegating keeps the direction consistent with this manager's orientation and
        // reverseLayout.
        override fun computeScrollVectorForPosition(pos: Int): PointF? {
            return this@CustomLinearLayoutManager.computeScrollVectorForPosition(pos)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // At densityDpi 320 this gives 200 / 320 = 0.625 ms per pixel.
            return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
    }

    private val MILLISECONDS_PER_INCH: Float = 200f
}
