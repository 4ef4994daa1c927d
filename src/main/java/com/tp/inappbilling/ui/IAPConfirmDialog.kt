/*
 * Shows a confirm dialog whose texts change with the fragment tag it was shown under, using the
 * tag constants in the companion. The yes and no buttons forward to a Callback given through
 * newInstance. Neither button dismisses the dialog, so the callback has to do it with the dialog
 * it receives. onCreate sets a no-title full-screen style, onCreateView inflates the binding, and
 * onViewCreated applies the texts for the tag.
 */
package com.tp.inappbilling.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.tp.inappbilling.R
import com.tp.inappbilling.databinding.DialogConfirmIapBinding

class IAPConfirmDialog : DialogFragment() {

    private lateinit var binding: DialogConfirmIapBinding
    /**
     * Public, so it can also be set after creation; like the rest of the state, it is not kept
     * across fragment recreation.
     */
    var callback: Callback? = null

    /**
     * Both methods receive the dialog so the handler can dismiss it or read its tag.
     */
    interface Callback {

        // yes/ok button was clicked
        fun onConfirm(dialog: DialogFragment)

        // no/cancel button was clicked
        fun onCancel(dialog: DialogFragment)
    }

    companion object {

        /**
         * These values are matched against the fragment tag in setUpUI; ARG_EMAIL is instead a key
         * in the arguments bundle.
         */
        const val GET_VIP_FAILED = "get_vip_error"
        const val LOGIN_ERROR = "login_error"
        const val EMAIL_ERROR = "email_error"
        const val ARG_EMAIL = "email"
        const val DIALOG_CONFIRM_LOGOUT = "log_out"
        const val DIALOG_INVITE_LOGIN = "invite_login"
        const val DIALOG_VIP_EXPIRED = "vip_expired"

        @JvmStatic
        fun newInstance(callback: Callback): IAPConfirmDialog {
            val dlg = IAPConfirmDialog()
            dlg.callback = callback
            return dlg
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, which onCreate guarantees.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // use databinding
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_confirm_iap,
                container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpUI()
    }

    private fun setUpUI() {
        binding.btnYes.setOnClickListener(ButtonClickListener(0, this))
        binding.btnNo.setOnClickListener(ButtonClickListener(1, this))

        // A null tag, or one not listed below, leaves the layout's default texts.
        tag?.let {
            when (tag) {
                LOGIN_ERROR -> {
                    binding.title1.setText(R.string.txt_login_fail)
                    binding.description1.setText(R.string.msg_login_fail)
                    binding.btnYes.setText(R.string.str_retry_login)
                    binding.btnNo.setText(R.string.action_use_another_account)
                }

                GET_VIP_FAILED -> {
                    binding.description1.setText(R.string.msg_get_vip_failed)
                    binding.btnYes.setText(R.string.str_try_again)
                    // GET_VIP_FAILED offers only a retry, so the no button is hidden.
                    if (binding.btnNo.visibility != View.GONE) binding.btnNo.visibility = View.GONE
                }

                EMAIL_ERROR -> {
                    // With no email argument, formatting inserts the text "null".
                    val email = arguments?.getString(ARG_EMAIL)
                    binding.description1.text = String.format(getString(R.string.error_523_msg), email)
                    binding.btnNo.setText(R.string.action_use_another_account)
                    binding.btnYes.setText(R.string.str_ok)
                }

                DIALOG_INVITE_LOGIN -> {
                    binding.description1.setText(R.string.txt_invite_login)
                    binding.btnYes.setText(R.string.str_ok)
                    binding.btnNo.setText(R.string.str_nope)
                }

                DIALOG_VIP_EXPIRED -> {
                    binding.description1.setText(R.string.txt_premium_expired)
                    // Only this case hides the second description.
                    if (binding.description2.visibility != View.GONE)
                        binding.description2.visibility = View.GONE
                    binding.btnYes.setText(R.string.txt_renew_vip)
                }

                DIALOG_CONFIRM_LOGOUT -> {
                    binding.description1.setText(R.string.txt_confirm_logout_text)
                    binding.btnYes.setText(R.string.txt_action_logout)
                    // The no button is made visible explicitly in case the layout hides it.
                    if (binding.btnNo.visibility != View.VISIBLE) binding.btnNo.visibility = View.VISIBLE
                    binding.btnNo.setText(R.string.action_use_another_account)
                }
            }
        }
    }

    class ButtonClickListener(private var index: Int, private var dialog: IAPConfirmDialog)
        : View.OnClickListener {
        override fun onClick(v: View) {
            // Index 0 is yes and 1 is no, as wired in setUpUI; a null callback makes a click do
            // nothing.
            when (index) {
                0 -> {  // ok
                    dialog.callback?.onConfirm(dialog)
                }
                1 -> {  // no, cancel
                    dialog.callback?.onCancel(dialog)
                }
                else -> {
                    // Any other index throws on click.
                    throw NullPointerException()
                }
            }
        }
    }
}
