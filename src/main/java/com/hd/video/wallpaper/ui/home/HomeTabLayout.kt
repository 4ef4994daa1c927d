package com.hd.video.wallpaper.ui.home

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The Home / Category tabs of the home page; [onSearchTabChanged] hears the position of each tab
 * selected, so search knows which page it was opened from.
 */
class HomeTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    var onSearchTabChanged: ((Int) -> Unit)? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                // Only a newly selected tab is reported, not a reselection of the current one.
                onSearchTabChanged?.invoke(tab.position)
            }

            override fun onTabUnselected(tab: Tab) {}

            override fun onTabReselected(tab: Tab) {}
        })
    }
}
