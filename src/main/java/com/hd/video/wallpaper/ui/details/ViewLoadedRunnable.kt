/*
 * Runnable that calls the fragment's viewDidLoad each time it runs.
 */
package com.hd.video.wallpaper.ui.details

import android.view.View

class ViewLoadedRunnable(
    private val view: View,
    private val fragment: DetailFragment
) : Runnable {
    override fun run() {
        fragment.viewDidLoad()
    }
}
