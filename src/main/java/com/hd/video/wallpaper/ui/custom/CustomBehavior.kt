/*
 * An AppBarLayout behavior that stops the app bar from reacting to drags and flings when the
 * scrolling RecyclerView holds too few items to need it. onStartNestedScroll recomputes
 * canRecyclerViewBeScrolled from the scroll target, and onInterceptTouchEvent and onNestedFling
 * read that cached value until the next nested scroll starts.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class CustomBehavior : AppBarLayout.Behavior {
    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    // 屏幕上最多可显示的项数，RecyclerView 的项数不超过该值时禁用滚动
    var maxItemsOnScreen: Int = 10

    /**
     * True until the first nested scroll, so direct touches on the app bar work before any list
     * has been checked.
     */
    private var canRecyclerViewBeScrolled: Boolean = true

    private fun updateScrollable(targetChild: View) {
        canRecyclerViewBeScrolled = if (targetChild is RecyclerView) {
            val adapter = targetChild.adapter
            // With maxItemsOnScreen 10, an adapter of 10 items gives false and 11 gives true; a
            // missing adapter gives false, and targets other than RecyclerView are always allowed.
            adapter != null && adapter.itemCount > maxItemsOnScreen
        } else {
            true
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        return canRecyclerViewBeScrolled && super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedFling(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return canRecyclerViewBeScrolled && super.onNestedFling(
            coordinatorLayout,
            child,
            target,
            velocityX,
            velocityY,
            consumed
        )
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        updateScrollable(target)
        return canRecyclerViewBeScrolled && super.onStartNestedScroll(
            parent,
            child,
            directTargetChild,
            target,
            nestedScrollAxes,
            type
        )
    }
}
