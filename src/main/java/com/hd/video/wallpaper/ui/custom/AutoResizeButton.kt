/*
 * A button that shrinks its text until it fits the padded area. Text changes resize at once, size
 * changes only set mNeedsResize, and onLayout resizes when the bounds changed. resizeText returns
 * early while the button has no usable area, leaving the flag set for a later pass.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatButton
import app.image.TextLayoutBuilder
import com.hd.video.wallpaper.utils.spToPx
import com.hd.video.wallpaper.R

class AutoResizeButton : AppCompatButton {
    private var mNeedsResize = false
    private var minTextSize = 8f.spToPx()
    private var maxTextSize = textSize
    private var currentTextSize = textSize

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context.obtainStyledAttributes(attrs, R.styleable.AutoResizeButton).apply {
            // Both limits come from XML attributes in pixels, truncated to whole pixels; without
            // them the maximum is the text size at construction and the minimum is 8f.spToPx().
            maxTextSize = getDimensionPixelOffset(R.styleable.AutoResizeButton_maxTextSize, textSize.toInt()).toFloat()
            minTextSize = getDimensionPixelOffset(R.styleable.AutoResizeButton_minTextSize, minTextSize.toInt()).toFloat()
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (changed) {
            resizeText()
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onSizeChanged(w: Int, h: Int, oldwidth: Int, oldheight: Int) {
        if (w != oldwidth || h != oldheight) {
            mNeedsResize = true
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        mNeedsResize = true
        resizeText()
        super.onTextChanged(text, start, before, after)
    }

    private fun resizeText() {
        if (!mNeedsResize) return

        val availableHeight = height - paddingBottom - paddingTop
        val availableWidth = width - paddingLeft - paddingRight
        // Returning before clearing mNeedsResize keeps the request pending until a layout gives
        // real width and height.
        if (availableHeight <= 0 || availableWidth <= 0) return

        mNeedsResize = false
        var targetSize = maxTextSize
        var fittedSize = minTextSize

        if (text.isNullOrEmpty()) {
            // Empty text keeps the current size.
            fittedSize = textSize
        } else {
            var tempLayout: StaticLayout = TextLayoutBuilder.buildStaticLayout(this, availableWidth, targetSize)
            val step = 1.0f.spToPx()
            // Shrink step by step until the text fits; fall back to minTextSize
            while (true) {
                if (tempLayout.height <= availableHeight) {
                    fittedSize = targetSize
                    break
                }
                targetSize -= step
                // Example with max 24 px, min 12 px and a 2 px step: sizes 24, 22 down to 14 are
                // measured; if none fits, the next value 12 reaches the minimum and the loop stops
                // with fittedSize still 12, so the minimum itself is never measured.
                if (targetSize <= fittedSize) {
                    break
                }
                tempLayout = TextLayoutBuilder.buildStaticLayout(this, availableWidth, targetSize)
            }
        }
        // Skips setTextSize when nothing changed, since setting the size requests another layout.
        if (currentTextSize != fittedSize) {
            currentTextSize = fittedSize
            setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize)
        }
    }
}
