/*
 * Shows a prompt after a rating and wires its send and cancel buttons to GotoStoreClickListener
 * types 0 and 1.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class GotoStoreDialog : BaseDialogFragment() {
    override var layoutId: Int = R.layout.dialog_goto_store
    override var canceledOnTouchOutside: Boolean = true
    override var dim: Float = 0.7f


    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.textView)
            .text = getString(R.string.goto_store)
        view.findViewById<MaterialButton>(R.id.btn_send).setOnClickListener(GotoStoreClickListener(type = 0, this))
        view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener(GotoStoreClickListener(type = 1, this))
        // The thank-you toast appears on every init, before the user picks either button.
        Toast.makeText(requireActivity(), R.string.thanks_for_your_review, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // The width is 80 percent of the screen in integer math: a screen width of 1080 gives 864.
        setLayout(AppConfig.screenWidth * 80 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
