/*
 * Sends a cancel or back button click to the fragment's onBackPressed; indexes 0 and 1 act alike
 * and any other index throws.
 */
package com.hd.video.wallpaper.ui.search

import android.view.View

class BackClickListener(
    private val index: Int,
    private val fragment: SearchFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.onBackPressed()
            1 -> fragment.onBackPressed()
            else -> throw NullPointerException()
        }
    }
}
