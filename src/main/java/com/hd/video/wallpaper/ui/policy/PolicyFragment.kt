/*
 * Builds the policy screen: it sizes the app bar, wires the back button to onBackPressed, fills
 * the text view with the "policy" text parsed as HTML, then reports an OpenPolicy event.
 */
package com.hd.video.wallpaper.ui.policy

import android.view.View
import app.analytics.EventReporter
import app.analytics.SettingEvent
import app.config.AppConfig
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout
import com.hd.video.wallpaper.utils.fromHtml
import com.hd.video.wallpaper.utils.textByKey
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment

class PolicyFragment : BaseFragment() {
    override val layoutId = R.layout.fragment_policy

    override fun init(view: View) {
        view.apply {
            // The app bar reaches under the status bar, so its height includes it
            findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams.height = AppConfig.instance.statusBarHeight() + this@PolicyFragment.resources.getDimensionPixelOffset(R.dimen.dp_56)
            findViewById<ImageButton>(R.id.len_back).setOnClickListener { onBackPressed() }
            // When textByKey returns null, the safe call skips fromHtml and the text view is given
            // null.
            findViewById<TextView>(R.id.textView).text = textByKey("policy")?.let { it.fromHtml() }
        }
        // The event is sent after the views are set up, once per init call.
        EventReporter.trackEvent(SettingEvent.OpenPolicy)
    }
}
