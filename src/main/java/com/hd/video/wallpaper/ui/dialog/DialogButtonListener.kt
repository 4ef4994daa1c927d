/*
 * Click handler for the wallpaper dialog's buttons: type 0 passes code 0 to the dialog's callback
 * and then dismisses, while type 1 only dismisses.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View

class DialogButtonListener(private val type: Int, private val dialog: SetWallpaperDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.callback?.invoke(0)
                dialog.dismissAllowingStateLoss()
            }
            1 -> {
                dialog.dismissAllowingStateLoss()
            }
            else -> throw NullPointerException()
        }
    }
}
