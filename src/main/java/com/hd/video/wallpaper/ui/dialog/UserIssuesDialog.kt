/*
 * A feedback dialog with five issue checkboxes and a free-text field. Report sends one analytics
 * event per ticked box, plus one "other" event if any text was typed, then shows ThankDialog and
 * closes. listCheckBox and keyContent are lazy, so both are built from mView on the first click,
 * after the view exists. Cancel only dismisses.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventReporter
import app.analytics.RatePopupEvent
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class UserIssuesDialog : BaseDialogFragment() {
    /**
     * Built on first access; if mView were null, an empty array would be cached and no box
     * reported. Array order sets the order in which events are sent.
     */
    private val listCheckBox: Array<MaterialCheckBox> by lazy {
        mView?.run {
            val cbInstall = findViewById<MaterialCheckBox>(R.id.checkBox1)
            val cbResDownloadFail = findViewById<MaterialCheckBox>(R.id.checkBox2)
            val cbRequireRes = findViewById<MaterialCheckBox>(R.id.checkBox3)
            val cbChangeScreen = findViewById<MaterialCheckBox>(R.id.checkBox4)
            val cbChangeLang = findViewById<MaterialCheckBox>(R.id.checkBox5)
            arrayOf(cbInstall, cbResDownloadFail, cbRequireRes, cbChangeScreen, cbChangeLang)
        } ?: arrayOf()
    }

    /**
     * Maps each box to the value sent as "hardtype"; it uses the same view ids as listCheckBox, so
     * every box in that array finds its key here.
     */
    private val keyContent: Map<MaterialCheckBox, String> by lazy {
        mView?.run {
            val cbInstall = findViewById<MaterialCheckBox>(R.id.checkBox1)
            val cbResDownloadFail = findViewById<MaterialCheckBox>(R.id.checkBox2)
            val cbRequireRes = findViewById<MaterialCheckBox>(R.id.checkBox3)
            val cbChangeScreen = findViewById<MaterialCheckBox>(R.id.checkBox4)
            val cbChangeLang = findViewById<MaterialCheckBox>(R.id.checkBox5)
            mapOf(
                cbInstall to "set",
                cbResDownloadFail to "download",
                cbRequireRes to "request",
                cbChangeScreen to "reset",
                cbChangeLang to "lang"
            )
        } ?: mapOf()
    }

    override val layoutId: Int
        get() = R.layout.dialog_report_issues

    override fun init(view: View) {
        super.init(view)
        view.findViewById<MaterialButton>(R.id.btn_report).setOnClickListener {
            listCheckBox.forEach {
                // Two ticked boxes send two separate events.
                if (it.isChecked) recordUserIssue(keyContent[it])
            }

            val input = view.findViewById<AppCompatEditText>(R.id.editText).text
            // Any non-empty text counts, including text of only spaces.
            if (input.isNullOrEmpty().not()) {
                recordUserIssue(otherContent = view.findViewById<AppCompatEditText>(R.id.editText).text.toString())
            }

            // Shown on the activity's fragment manager, so it stays up after this dialog
            // dismisses.
            ThankDialog().show(requireActivity().supportFragmentManager, ThankDialog::class.simpleName)
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            dismiss()
        }
    }


    // Free text is reported only as the "other" type, not its content
    private fun recordUserIssue(content: String? = null, otherContent: String? = null) {
        // A non-null otherContent always yields "other"; otherwise the checkbox key is sent, which
        // is null only for a box missing from keyContent.
        val key = otherContent?.let { "other" } ?: content
        EventReporter.trackEventWithParams(RatePopupEvent.FeedbackHard, "hardtype" to key)

    }

    override fun onStart() {
        super.onStart()
        // Integer math gives 90% of screen width: 1080 becomes 972.
        setLayout(AppConfig.screenWidth() * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
