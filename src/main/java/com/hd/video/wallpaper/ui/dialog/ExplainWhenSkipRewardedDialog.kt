/*
 * A dialog whose message depends on the screen it was opened from, and whose OK button dismisses
 * it and then runs the caller's callback. show() sets screenType and callback on a fresh instance
 * before the fragment is added, so init() finds both already set.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.config.AppConfig
import app.list.listener.ScreenType
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

/**
 * Shown when the user skips the rewarded ad: explains that the feature needs the ad watched.
 * [callback] runs when it is closed.
 */
class ExplainWhenSkipRewardedDialog : BaseDialogFragment() {

    /**
     * Read once in init(); only PLAYLIST picks the playlist text, and every other type keeps the
     * default message.
     */
    var screenType = ScreenType.DETAIL
    var callback: (() -> Unit)? = null

    override val layoutId: Int = R.layout.dialog_explain_skip_rewarded
    override var canceledOnTouchOutside: Boolean = true

    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.explainSkipMessage).setText(
            if (screenType == ScreenType.PLAYLIST) R.string.explain_skip_rewarded_playlist
            else R.string.explain_skip_rewarded
        )
        view.findViewById<MaterialButton>(R.id.explainSkipOk).setOnClickListener {
            // The dismiss is requested before the callback runs, so the callback can open another
            // screen or dialog without this one staying in front.
            dismissAllowingStateLoss()
            callback?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        setLayout(AppConfig.screenWidth() * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(manager: FragmentManager, screenType: ScreenType, callback: () -> Unit) {
            ExplainWhenSkipRewardedDialog().apply {
                this.screenType = screenType
                // Both values live only in this instance's fields, not in its arguments, so a
                // fragment the system recreates starts with DETAIL and no callback.
                this.callback = callback
            }.show(manager, ExplainWhenSkipRewardedDialog::class.java.name)
        }
    }
}
