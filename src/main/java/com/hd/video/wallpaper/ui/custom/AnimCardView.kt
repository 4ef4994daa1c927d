/*
 * A CardView that shrinks slightly while pressed and springs back on release. onTouchEvent lets
 * CardView handle the event first, then starts zoomIn on ACTION_DOWN and zoomOut on ACTION_UP or
 * ACTION_CANCEL; lastScale links the two calls.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.cardview.widget.CardView

class AnimCardView : CardView {
    private val deltaScale = 0.02f
    private val DURATION = 100L
    var scale = 1.0f
    private var lastScale = 1.0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // 可以在这里添加更多的初始化代码
    }

    /**
     * With scale 1.0 the card animates to 0.98 over 100 ms, and lastScale remembers 0.98 for
     * zoomOut.
     */
    private fun zoomIn() {
        lastScale = scale - deltaScale
        animate().scaleX(lastScale).scaleY(lastScale).apply {
            interpolator = AccelerateInterpolator()
            duration = DURATION
            start()
        }
    }

    private fun zoomOut() {
        // Animates back only when scale has not changed since the press; otherwise the card stays
        // at the pressed size.
        if ((scale - deltaScale == lastScale)) {
            animate().scaleX(scale).scaleY(scale).apply {
                interpolator = DecelerateInterpolator()
                duration = DURATION
                start()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Stays false if the superclass call throws, since the exception is swallowed and the
        // event then counts as not consumed.
        var result = false
        try {
            result = super.onTouchEvent(event)
            val action = event.action
            when (action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    zoomIn()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    zoomOut()
                }
            }
        } catch (e: Exception) {
            // 捕获异常，防止应用崩溃
        }

        return result
    }
}
