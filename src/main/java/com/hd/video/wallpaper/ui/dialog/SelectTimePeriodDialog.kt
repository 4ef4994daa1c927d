/*
 * Lets the user pick a time period from radio buttons. On confirm, it returns the chosen button's
 * label and matching duration through callback. The companion show sets delayTime and callback on
 * a new instance. init then preselects the button for delayTime and wires the confirm button, with
 * listDurations and listId matched by position.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.config.AppConfig
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class SelectTimePeriodDialog : BaseDialogFragment() {

    companion object {
        /**
         * Shared by every instance and paired with listId by index, so both must stay eight long
         * and in the same order: 60 is index 2, which checks R.id.r2.
         */
        val listDurations = arrayOf(15, 30, 60, 120, 360, 720, 24 * 60, 24 * 60 * 3)

        fun show(manager: FragmentManager, delayTime: Int, callback: (name: String, duration: Int) -> Unit) {
            SelectTimePeriodDialog().apply {
                this.delayTime = delayTime
                this.callback = callback
            }.show(manager, SelectTimePeriodDialog::class.java.name)
        }
    }

    private val listId = arrayOf(
        R.id.r1, R.id.r5, R.id.r2, R.id.r3, R.id.r4, R.id.r0, R.id.r6, R.id.r7,
    )

    var callback: ((name: String, duration: Int) -> Unit)? = null
    var delayTime: Int? = null
    override var canceledOnTouchOutside: Boolean = true
    override var layoutId = R.layout.dialog_select_time_period
    override var dim: Float = 0.7F

    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.dialogConfirmTitle).setText(getString(R.string.title_select_time_period_format, ""))
        view.findViewById<MaterialButton>(R.id.button_confirm).setOnClickListener {
            // The checked button's position in listId picks its duration; with none checked
            // nothing is chosen.
            val index = listId.indexOf(view.findViewById<RadioGroup>(R.id.radioOptions).checkedRadioButtonId)
            if (index >= 0) {
                val duration = listDurations[index]
                val name = view.findViewById<RadioButton>(view.findViewById<RadioGroup>(R.id.radioOptions).checkedRadioButtonId).text.toString()
                callback?.invoke(name, duration)
            }
            // Dismisses on every confirm, whether or not a period was chosen.
            dismiss()
        }
        // Preselects the button whose duration equals delayTime; none when it is null or not
        // one of the durations.
        listDurations.indexOf(delayTime ?: 0).takeIf { it >= 0 }?.let {
            view.findViewById<RadioGroup>(R.id.radioOptions).check(listId[it])
        }
    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart, when the dialog window exists: 85% of the screen width, with the
        // height wrapping the content.
        setLayout((AppConfig.screenWidth() * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
