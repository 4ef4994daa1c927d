package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.config.AppConfig
import app.data.prefs.AppPreferences
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A message with a positive button and, when [negativeListener] is set, a negative one; each
 * button closes the dialog after its listener.
 */
@AndroidEntryPoint
class ConfirmDialogFragment : Hilt_ConfirmDialogFragment() {

    companion object {
        fun show(
            fm: FragmentManager,
            message: String,
            positiveText: String? = null,
            negativeText: String? = null,
            isCancelable: Boolean = true,
            negativeListener: (() -> Unit)? = null,
            listener: () -> Unit
        ) {
            ConfirmDialogFragment().apply {
                this.message = message
                this.positiveText = positiveText
                this.negativeText = negativeText
                this.negativeListener = negativeListener
                this.listener = listener
                this.isCancelable = isCancelable
            }.show(fm, "ConfirmDialogFragment")
        }
    }

    @Inject
    lateinit var storage: AppPreferences

    private var message: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var negativeListener: (() -> Unit)? = null
    private var listener: (() -> Unit)? = null

    override val layoutId: Int
        get() = R.layout.dialog_confirm

    override fun init(view: View) {
        super.init(view)
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<MaterialButton>(R.id.btnPositive).apply {
            positiveText?.let { text = it }
            setOnClickListener {
                listener?.invoke()
                dismiss()
            }
        }
        view.findViewById<MaterialButton>(R.id.btnNegative).apply {
            visibility = if (negativeListener == null) View.GONE else View.VISIBLE
            negativeText?.let { text = it }
            setOnClickListener {
                negativeListener?.invoke()
                dismiss()
            }
        }
    }

    override fun onBackPressed(): Boolean = isCancelable

    override fun onStart() {
        super.onStart()
        setLayout(
            width = AppConfig.screenWidth() * 85 / 100,
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
