/*
 * Acknowledgement dialog whose Done button dismisses it; onStart sizes it to 85% of the screen
 * width with wrapping height.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class ThankDialog : BaseDialogFragment() {
    override val layoutId: Int
        get() = R.layout.dialog_thank

    override fun init(view: View) {
        super.init(view)
        view.apply {
            findViewById<MaterialButton>(R.id.done).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view : View?) {
                    dismiss()
                }
            })
        }


    }

    override fun onStart() {
        super.onStart()
        // Integer math multiplies before dividing, so a 1080px screen gives 1080*85/100 = 918px.
        setLayout(
            width = AppConfig.screenWidth() * 85 / 100,
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
