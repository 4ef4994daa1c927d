/*
 * Shows a one-button dialog whose OK button dismisses it. It sets canceledOnTouchOutside and a 0.7
 * dim for its base class, and callers open it only through the companion's show().
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

/**
 * Tells that the wallpaper has been set.
 */
class CongratulationDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_congratulation
    override var canceledOnTouchOutside = true
    override var dim = 0.7f

    override fun init(view: View) {
        super.init(view)
        view.findViewById<MaterialButton>(R.id.btnOk).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onStart() {
        super.onStart()
        // Integer math: on a 1080-pixel-wide screen, 1080 * 85 / 100 = 918 pixels wide, and the
        // height wraps the content.
        setLayout(AppConfig.screenWidth() * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(manager: FragmentManager) {
            // The class name is the fragment tag, and nothing checks for one already shown, so
            // each call adds a new instance.
            CongratulationDialog().show(manager, CongratulationDialog::class.java.name)
        }
    }
}
