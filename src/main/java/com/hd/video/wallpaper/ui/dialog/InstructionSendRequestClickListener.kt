/*
 * Handles InstructionSendRequestDialog's buttons. Type 0 pushes a RequestFragment created with
 * nocontent and then dismisses, type 1 only dismisses, and any other type does nothing.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import com.hd.video.wallpaper.ui.request.RequestFragment
import com.hd.video.wallpaper.utils.push

class InstructionSendRequestClickListener(private val type: Int, private val dialog: InstructionSendRequestDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Opens the request screen, the remaining options left at their defaults
                dialog.push(RequestFragment.newInstance("nocontent"))
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
        }
    }
}
