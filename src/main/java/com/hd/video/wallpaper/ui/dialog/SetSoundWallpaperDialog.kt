package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

/**
 * Asks whether a shared video is set as the live wallpaper with its sound or muted; the choice is
 * kept in [isSoundVideo], which the live wallpaper reads, then [callback] sets the wallpaper.
 */
class SetSoundWallpaperDialog : BaseDialogFragment() {
    override val layoutId: Int = R.layout.dialog_set_sound_wallpaper
    override var canceledOnTouchOutside = true
    override var dim = 0.7f

    var callback: ((Any?) -> Unit)? = null

    override fun init(view: View) {
        super.init(view)
        view.findViewById<MaterialButton>(R.id.btnWithSound).setOnClickListener { choose(true) }
        view.findViewById<MaterialButton>(R.id.btnWithoutSound).setOnClickListener { choose(false) }
    }

    private fun choose(withSound: Boolean) {
        // The flag is set before callback runs, so the callback already reads the new choice.
        isSoundVideo = withSound
        callback?.invoke(withSound)
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        setLayout(AppConfig.screenWidth() * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /**
         * Process-wide and not stored. It is false (muted) until a choice is made.
         */
        @JvmField
        var isSoundVideo = false
    }
}
