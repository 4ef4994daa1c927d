/*
 * Shows a message with two buttons, configured through public fields that show() fills in before
 * the fragment is added. init copies those fields into the layout, and a null text keeps the
 * button's default label from the layout. Each button dismisses the dialog first, allowing state
 * loss, and then runs its callback. As a result, a callback that opens another dialog does so
 * after this one has been removed. The width is applied in onStart.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.config.AppConfig
import app.data.prefs.AppPreferences
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.utils.setHidden
import javax.inject.Inject

/**
 * A yes/no question. The positive button runs [listener], the negative one [negativeListener];
 * both close the dialog. A dialog that cannot be cancelled and has no negative action shows only
 * the positive button.
 */
class ConfirmDialogFragment : Hilt_ConfirmDialogFragment() {

    @Inject
    lateinit var storage: AppPreferences

    var message: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    var negativeListener: (() -> Unit)? = null
    var listener: (() -> Unit)? = null

    override val layoutId: Int = R.layout.dialog_confirm

    override fun onBackPressed(): Boolean = isCancelable

    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.confirmMessage).text = message
        val positive = view.findViewById<MaterialButton>(R.id.confirmPositive)
        val negative = view.findViewById<MaterialButton>(R.id.confirmNegative)
        positiveText?.let { positive.text = it }
        negativeText?.let { negative.text = it }
        // Example: not cancelable with a negativeListener shows both buttons. Not cancelable and
        // with no negativeListener hides the negative button, which would otherwise only close a
        // dialog meant to stay open.
        negative.setHidden(!isCancelable && negativeListener == null)
        positive.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.invoke()
        }
        negative.setOnClickListener {
            dismissAllowingStateLoss()
            negativeListener?.invoke()
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then. Integer maths: a 1080-pixel
        // screen gives 1080 * 85 / 100 = 918.
        setLayout(AppConfig.screenWidth() * 85 / 100, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun show(
            manager: FragmentManager,
            message: String,
            positiveText: String? = null,
            negativeText: String? = null,
            isCancelable: Boolean = true,
            negativeListener: (() -> Unit)? = null,
            listener: (() -> Unit)? = null
        ) {
            ConfirmDialogFragment().apply {
                this.message = message
                this.positiveText = positiveText
                this.negativeText = negativeText
                this.negativeListener = negativeListener
                this.listener = listener
                // Set before show(), so the dialog is created with it and onBackPressed reads the
                // same value.
                this.isCancelable = isCancelable
            }.show(manager, ConfirmDialogFragment::class.java.name)
        }
    }
}
