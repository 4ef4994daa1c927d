/*
 * A horizontal row of five star images that draws a whole-number rating and updates it from
 * touches. The constructor reads optional sizes and a starting rating from XML, then builds and
 * paints the stars. On touch down the row's edges are measured. Each move or up maps x to a star
 * and writes rating, whose setter repaints and notifies onClickedStar.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.R

class RatingBar(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {
    private val starCount: Int = 5
    private var starHeight = 32f.dpToPx()
    private var starWidth = 33f.dpToPx()
    private var starMargin = 20f.dpToPx()
    private var rowLeft = 0f
    private var rowRight = 0f
    private val starViews = arrayListOf<ImageView>()
    var onClickedStar: ((rating: Int) -> Unit)? = null

    /**
     * Negative or unchanged values are ignored, so the callback fires only when the value actually
     * changes.
     */
    var rating = 0
        set(value) {
            if (value >= 0 && value != field) {
                field = value
                setRatingStar(value)
                onClickedStar?.invoke(value)
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        // With no XML attributes, all five stars start filled. The init code paints directly, so
        // the rating field itself stays 0.
        var defaultRating = starCount

        if (attr != null) {
            val param = context.obtainStyledAttributes(attr, R.styleable.RatingBar)
            // Styleable indices: 2 is the starting rating, 3 the width, 0 the height and 1 the
            // margin. Each falls back to the defaults above.
            defaultRating = param.getInt(2, starCount)
            starWidth = param.getDimensionPixelOffset(3, starWidth)
            starHeight = param.getDimensionPixelOffset(0, starHeight)
            starMargin = param.getDimensionPixelOffset(1, starMargin)

            param.recycle()
        }

        (0 until starCount).forEach {
            val view = ImageView(context)
            view.setImageResource(R.drawable.ic_star_empty)
            val params = LayoutParams(starWidth, starHeight)
            // Only the gap between stars gets a margin; the last star has no trailing space.
            if (it < starCount - 1) {
                params.marginEnd = starMargin
            }
            addView(view, params)
            view.tag = it
            starViews.add(view)
        }

        setRatingStar(defaultRating)
    }

    /**
     * First empties the stars from value onward, then fills the first value stars.
     */
    private fun setRatingStar(value: Int) {
        (value until starCount).forEach {
            starViews[it]
                .setImageResource(R.drawable.ic_star_empty)
        }
        (0 until value).forEach { starViews[it].setImageResource(R.drawable.ic_star_color) }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The edges are measured at touch time, when the stars have been laid out and
                // their x is known. rowRight is the last star's left edge plus half a margin.
                rowLeft = starViews[0].x - starMargin / 2
                rowRight = starViews[starCount - 1].x + starMargin / 2
                true
            }
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val x = event.x
                val target = when {
                    // Touches left of the row give 1, so touch input never sets 0.
                    x < rowLeft   -> 1
                    x >= rowRight -> starCount
                    else          -> {
                        // Each bucket is one star plus one margin wide. Example: rowLeft -10,
                        // width 33, margin 20; x = 50 misses [-10,43), falls in [43,96) and gives
                        // 2.
                        var compare = rowLeft
                        var target = 0
                        for (i in 0 until starCount) {
                            val next = compare + starWidth + starMargin
                            if (x >= compare && x < next) {
                                target = i + 1
                                break
                            }
                            compare = next
                        }
                        target
                    }
                }
                // Assigning on every move updates the stars live as the finger slides.
                rating = target
                true
            }
            else                    -> super.onTouchEvent(event)
        }
    }
}
