/*
 * Supplies the host activity's default view model factory when invoked, looking up the activity
 * only at call time.
 */
package com.hd.video.wallpaper.ui.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }

}
