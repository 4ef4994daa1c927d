/*
 * Presents a VIP purchase offer as a dialog fragment with close, watch-ads and purchase buttons,
 * each of which forwards to an optional callback and then dismisses the dialog. newInstance stores
 * the title and callback in fields. onCreateView inflates the data-binding layout, onViewCreated
 * fills in the title and wires the buttons, and onResume sizes the window to most of the screen
 * width.
 */
package com.tp.inappbilling.ui

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.DialogPurchaseVipBinding
import kotlinx.coroutines.Job

class PurchaseVipDialog : DialogFragment() {

    var screenType: ScreenType = ScreenType.MH402

    interface PurchaseVipDialogCallback {
        fun onCloseClicked(dialog: DialogFragment)
        fun onWatchAdsClicked(dialog: DialogFragment)
        fun onPurchaseClicked(dialog: DialogFragment)
    }

    /**
     * Maps an action code to one callback method: 0 is close, 1 is watch ads and 2 is purchase;
     * any other code does nothing, not even dismiss.
     */
    class ButtonClickListener(
        private val action: Int,
        private val dialog: PurchaseVipDialog
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            when (action) {
                // The callback runs before dismissal, and a null callback still leaves the dialog
                // dismissed; dismissAllowingStateLoss lets this happen even after state has been
                // saved.
                0 -> {
                    dialog.dialogCallback?.onCloseClicked(dialog)
                    dialog.dismissAllowingStateLoss()
                }
                1 -> {
                    dialog.dialogCallback?.onWatchAdsClicked(dialog)
                    dialog.dismissAllowingStateLoss()
                }
                2 -> {
                    dialog.dialogCallback?.onPurchaseClicked(dialog)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }
    }

    private var changeUIJob: Job? = null
    private var isBoyTheme = false
    private var title: String? = null

    private var dialogCallback: PurchaseVipDialogCallback? = null
    private var scheduleMH403 = false

    enum class ScreenType {
        MH402,
        MH403,
        MH404
    }

    private fun setUpUI() {
        // A null title keeps whatever text the layout defines.
        title?.let {
            binding.labelDialog.text = it
        }

        binding.closeBtn.setOnClickListener(
            ButtonClickListener(0, this)
        )
        binding.watchAdsBtn.setOnClickListener(
            ButtonClickListener(1, this)
        )
        binding.purchaseBtn.setOnClickListener(
            ButtonClickListener(2, this)
        )
    }

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the current theme keeps it while removing the title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState)).also { dialog ->
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Assigned in onCreateView; setUpUI runs from onViewCreated, which comes after it, so the
     * binding is ready there.
     */
    private lateinit var binding: DialogPurchaseVipBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_purchase_vip,
            container,
            false
        )
        return binding.root
    }

    @Suppress("MagicNumber")
    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {
            val dm = DisplayMetrics()
            // From API 30 the metrics come from the context's display; before that they come from
            // the window manager's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireContext().display?.getRealMetrics(dm)
            } else {
                window.windowManager.defaultDisplay.getRealMetrics(dm)
            }
            val width: Int = dm.widthPixels
            val percent = 94
            // Uses integer math, so a 1080 px wide screen gives 1080 * 94 / 100 = 1015 px, while
            // the height wraps the content; this is applied again on each resume.
            val dialogLength: Int = width * percent / 100
            window.setLayout(
                dialogLength, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    companion object {
        const val WAITING_SECONDS = 5

        @Suppress("MemberVisibilityCanBePrivate")
        @JvmStatic
        fun newInstance(
            screenType: ScreenType,
            title: String,
            scheduleMH403: Boolean?,
            vipDialogCallback: PurchaseVipDialogCallback?
        ): PurchaseVipDialog {
            return PurchaseVipDialog().apply {
                this.screenType = screenType
                this.title = title
                this.dialogCallback = vipDialogCallback
                this.scheduleMH403 = scheduleMH403 ?: false
            }
        }
    }
}
