/*
 * A ViewPager page transformer that stores maximum and minimum elevation and a minimum scale
 * defaulting to 0.85.
 */
package com.hd.video.wallpaper.ui.custom

import android.view.View
import androidx.viewpager.widget.ViewPager

class ScaleTransformer(
    val maxElevation: Float,
    val minElevation: Float,
    val minScale: Float = 0.85f
) : ViewPager.PageTransformer {

    private val maxScale: Float = 0.97f

    override fun transformPage(view: View, position: Float) {
    }
}
