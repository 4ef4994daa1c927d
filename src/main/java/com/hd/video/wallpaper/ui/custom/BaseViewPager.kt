/*
 * A ViewPager whose swiping can be turned off and whose page-change scroller is replaced through
 * reflection. postInitViewPager runs in each constructor and puts a DurationScroller, built with
 * the duration field's value at that moment, into ViewPager's private mScroller field.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

open class BaseViewPager : ViewPager {
    // When false, touch events are ignored and the pages cannot be swiped.
    var isTouched = true

    private var duration = 1000

    constructor(context: Context) : super(context) {
        postInitViewPager()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        postInitViewPager()
    }

    private fun postInitViewPager() {
        try {
            // Reset PagerScroller scroll speed.
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, DurationScroller(context, duration))
        } catch (e: Exception) {
            val name = javaClass.name
            print(name + e.toString())
        }

    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false from both intercept and touch handling means the pager neither steals
        // nor consumes the gesture.
        return if (!isTouched) {
            false
        } else super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (!isTouched) {
            false
        } else super.onTouchEvent(ev)
    }

    fun setScrollDuration(duration: Int) {
        this.duration = duration
    }

    class DurationScroller (context: Context, private var duration: Int, interpolator: Interpolator = DecelerateInterpolator()): Scroller(context,interpolator){

        /**
         * Scrolls started without a duration use the one fixed at construction; the five-argument
         * overload keeps the caller's duration.
         */
        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
