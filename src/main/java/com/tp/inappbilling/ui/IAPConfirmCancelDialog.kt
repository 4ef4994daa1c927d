/*
 * Shows a dialog that asks the user to confirm cancelling a subscription and shows when the
 * current period ends. A caller passes a callback through newInstance; yes runs it and then
 * dismisses, while no only dismisses. onCreateView must set the binding before onViewCreated runs
 * setUpUI, which fills the texts and starts a coroutine tied to the view lifecycle to load the
 * latest subscription from BillingManager. onStart styles the window once the dialog exists.
 */
package com.tp.inappbilling.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.DialogConfirmCancelIapBinding
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IAPConfirmCancelDialog : DialogFragment() {

    private lateinit var binding: DialogConfirmCancelIapBinding
    /**
     * Kept only in this field, not in the arguments bundle, so an instance the framework recreates
     * has no callback.
     */
    private var callback: (() -> Unit)? = null

    companion object {
        const val DIALOG_CONFIRM_CANCEL = "dialog_confirm_cancel"

        @JvmStatic
        fun newInstance(callback: () -> Unit): IAPConfirmCancelDialog {
            val dlg = IAPConfirmCancelDialog()
            dlg.callback = callback
            return dlg
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUI()
    }

    private fun setUpUI() {
        binding.description1.text = getString(R.string.txt_confirm_cancel_description_1) // message to ask the user to cancel his/her subscription

        // shows the date when the current subscription period ends, while the view lasts
        viewLifecycleOwner.lifecycleScope.launch {
            // If BillingManager is not initialized this throws inside the coroutine, outside the
            // try below, so that catch does not handle it.
            val billingManager = BillingManager.getInstance()
                    ?: throw Exception("BillingManager has not initialized yet")
            val vipEntity = billingManager.getLastedSubscription()
            // With no subscription, description2 keeps its layout text.
            vipEntity?.let {
                try {
                    // The pattern gives day, month and four-digit year, separated by slashes, in
                    // the default time zone.
                    val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    val date = dateFormat.format(Date(it.activeUntilMillisec))
                    // The resource string is the format pattern and the formatted date its only
                    // argument.
                    binding.description2.text = java.lang.String.format(
                            getString(R.string.iap_message_confirm_cancel),
                            date)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The index chooses the action in ButtonClickListener: 0 only dismisses, 1 runs the
        // callback.
        binding.btnNo.setOnClickListener(ButtonClickListener(0, this))
        binding.btnYes.setOnClickListener(ButtonClickListener(1, this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_cancel_iap, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The decor view is cleared so only the drawable set next shows around the content.
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_common_dialog)
        dialog?.window?.setGravity(Gravity.CENTER)
        // Wrap-content sizing keeps the dialog as small as its layout.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class ButtonClickListener(private var index: Int, private var dialog: IAPConfirmCancelDialog)
        : View.OnClickListener {
        override fun onClick(v: View) {
            when (index) {
                0 -> {  // cancel
                    dialog.dismiss()
                }
                1 -> {  // ok
                    // With no callback the yes button does nothing, not even dismiss; the callback
                    // runs before the dismiss.
                    dialog.callback?.let {
                        it.invoke()
                        dialog.dismiss()
                    }
                }
                else -> {
                    // Only indexes 0 and 1 are expected; any other value throws on click.
                    throw NullPointerException()
                }
            }
        }
    }
}
