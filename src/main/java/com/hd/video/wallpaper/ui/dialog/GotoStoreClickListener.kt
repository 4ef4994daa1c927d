/*
 * Handles the two GotoStoreDialog buttons. Type 0 logs OpenStore, opens this app's own package
 * through StoreNavigator and then dismisses; type 1 only dismisses.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import core.wallpaper.app.common.store.StoreNavigator
import app.analytics.EventReporter
import app.analytics.RatePopupEvent

class GotoStoreClickListener(val type: Int, val dialog: GotoStoreDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                EventReporter.trackEvent(RatePopupEvent.OpenStore)
                StoreNavigator.openApp(dialog.requireContext().packageName)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
        }
    }
}
