/*
 * Supplies the host activity's view model store when invoked, so view models are scoped to the
 * activity.
 */
package com.hd.video.wallpaper.ui.splash

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override operator fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
