package com.hd.video.wallpaper.ui.dialog

import android.view.View
import com.facebook.internal.b0.e
import com.hd.video.wallpaper.ui.request.RequestFragment

class InstructionSendRequestClickListener(private val type: Int, private val dialog: InstructionSendRequestDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Type 0 opens the request screen, type 1 only dismisses.
        when (type) {
            0 -> {
                // Opens the request screen, the remaining options left at their defaults
                e.L0(dialog, RequestFragment.newInstance("nocontent"), null, null, false, 0, false, 62)
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
        }
    }
}
