/*
 * A warning dialog with two exits, each of which logs its own analytics event and dismisses. Yes
 * also runs callback before closing, while the close icon skips it. Touches outside do not cancel
 * the dialog. Width is 90% of the screen, with wrapped height.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.AppUsageEvent
import app.analytics.EventReporter
import app.config.AppConfig
import com.hd.video.wallpaper.utils.setOnClick
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class WarningSetWallDialog : BaseDialogFragment() {

    override val layoutId: Int = R.layout.dialog_warning_continue

    override var canceledOnTouchOutside: Boolean = false

    var callback: (() -> Unit)? = null

    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.tv_yes).setOnClickListener {
            // Runs before the event and the dismiss; with no callback set, Yes only logs and
            // closes.
            callback?.invoke()
            EventReporter.trackEvent(AppUsageEvent.ErrorAndroid12Yes)
            dismissAllowingStateLoss()
        }

        setOnClick(view.findViewById<ImageView>(R.id.closeBtn)) {
            EventReporter.trackEvent(AppUsageEvent.ErrorAndroid12No)
            dismissAllowingStateLoss()
        }
    }

    override fun onBackPressed(): Boolean = false

    override fun onResume() {
        super.onResume()
        // Truncated to an int: a 1080 px wide screen gives 972.
        setLayout((0.9 * AppConfig.displayMetrics().widthPixels).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val TAG = "WarningSetWallDialog"
    }
}
