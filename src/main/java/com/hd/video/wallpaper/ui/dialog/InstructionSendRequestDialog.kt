/*
 * Explains how to send a content request, with yes and not-now buttons routed to
 * InstructionSendRequestClickListener. When the host is a MainActivity whose user has not searched
 * yet, tvInstructionSearch gets a sentence ending in a blue, underlined, clickable link. Tapping
 * the link logs OpenSearch with fromui nocontent, pops navigation to its root, switches to tab 1
 * and closes the dialog. When the user has searched, the link is not built and tvInstructionSearch
 * is passed to setHidden with true.
 */
package com.hd.video.wallpaper.ui.dialog

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.EventReporter
import app.analytics.SearchEvent
import app.config.AppConfig
import com.hd.video.wallpaper.utils.setHidden
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import com.hd.video.wallpaper.ui.main.MainActivity

class InstructionSendRequestDialog : BaseDialogFragment() {
    override val layoutId: Int
        get() = R.layout.dialog_instruction_send_request

    override fun init(view: View) {
        super.init(view)
        view.findViewById<MaterialButton>(R.id.btn_yes)
            .setOnClickListener(InstructionSendRequestClickListener(type = 0, this))
        view.findViewById<MaterialButton>(R.id.btn_not_now)
            .setOnClickListener(InstructionSendRequestClickListener(type = 1, this))
        // With a host other than MainActivity, the as? cast yields null and the whole hint block
        // is skipped, leaving tvInstructionSearch as the layout defines it.
        val rootActivity = (requireActivity() as? MainActivity)
        rootActivity?.let { activity ->
            val hasSearched = activity.hasSearched
            if (!hasSearched) {
                val builder = SpannableStringBuilder()
                builder.append(getString(R.string.instruction_send_request))
                builder.append(" ")
                // spanStart is taken after the space, so only the search_for_more label, up to
                // builder.length, becomes clickable.
                val spanStart = builder.length
                val spanLabel = getString(R.string.search_for_more)
                builder.append(spanLabel)
                builder.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        EventReporter.trackEventWithParams(SearchEvent.OpenSearch, "fromui" to "nocontent")
                        activity.getNavigation().popToRoot()
                        activity.navigateToTab(1)
                        dismiss()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#2f80ed")
                        ds.isUnderlineText = true
                    }

                }, spanStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                view.findViewById<TextView>(R.id.tvInstructionSearch).text = builder
                // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan's
                // onClick.
                view.findViewById<TextView>(R.id.tvInstructionSearch).movementMethod = LinkMovementMethod.getInstance()
            }
            (view.findViewById<TextView>(R.id.tvInstructionSearch)).setHidden(hasSearched)
        }
    }

    override fun onStart() {
        super.onStart()
        // The width is 85 percent of the screen in integer math: a screen width of 1080 gives 918.
        setLayout(AppConfig.screenWidth * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
