package com.hd.video.wallpaper.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * An empty view as tall as the system status bar, so content laid out below it clears the bar.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Reads the platform's status bar height. Where that resource is missing, the view is 0
        // tall. The height spec from the parent is ignored.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val height = if (id > 0) resources.getDimensionPixelSize(id) else 0
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }
}
