/*
 * Hosts the wallpaper request form. init reads the caller label from the arguments, sizes the
 * header, wires the submit and back buttons to ClickListener, and attaches watchers that keep the
 * email and subject error messages up to date as the user types. A saved email from an earlier
 * request fills the form, and the keyboard opens after a delay. Every showToast call on this
 * fragment also leaves the screen.
 */
package com.hd.video.wallpaper.ui.request

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import app.data.prefs.AppPreferences
import app.config.AppConfig
import com.google.android.material.appbar.AppBarLayout
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentRequestBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RequestFragment : Hilt_RequestFragment<FragmentRequestBinding, RequestViewModel>() {

    companion object {
        /**
         * Stores fromUi under the "fromui" key, which init reads back into the fromUi field.
         */
        fun newInstance(fromUi: String): RequestFragment {
            val fragment = RequestFragment()
            val bundle = bundleOf("fromui" to fromUi)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Lives in the companion, so it is shared by all instances for the life of the process.
         * ClickListener sets it on a passing submit, and nothing shown here resets it.
         */
        var hasRequested = false
    }

    public var fromUi = "nocontent"

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId: Int
        get() = R.layout.fragment_request

    private var textFields: List<EditText>? = null

    override fun init(view: View) {
        super.init(view)
        durationDelayed = 300L

        // The key must match newInstance. If the argument is missing, the field keeps "nocontent",
        // which is sent with the analytics event.
        fromUi = arguments?.getString("fromui") ?: "nocontent"

        // Header height grows by the status bar height
        val appBar = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        // The header grows by the status bar height; for example, a 56px dimension plus a 24px
        // status bar gives an 80px header.
        appBar.layoutParams.height =
            resources.getDimensionPixelOffset(R.dimen.header_height_with_device_margin) +
                    AppConfig.statusBarHeight()

        // The !! operators throw if any of the three input layouts has no EditText.
        textFields = listOf(
            dataBinding.emailEDT.editText!!,
            dataBinding.subjectEDT.editText!!,
            dataBinding.detailedInfoEDT.editText!!
        )

        dataBinding.submitButton.setOnClickListener(ClickListener(0, this))
        dataBinding.backButton.setOnClickListener(ClickListener(1, this))

        dataBinding.emailEDT.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An error shows only for non-blank text that fails Patterns.EMAIL_ADDRESS. Blank
                // text clears the error here, and the submit check reports blank email on its own.
                dataBinding.emailEDT.error =
                    if (s.toString().isNotBlank() && (s.toString()
                            .isBlank() || !Patterns.EMAIL_ADDRESS.matcher(s).matches())
                    )
                        getString(R.string.error_email_invalid)
                    else null
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        dataBinding.subjectEDT.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit that leaves the subject blank, including deleting all of it, shows the
                // empty-subject error at once.
                dataBinding.subjectEDT.error =
                    if (s.toString().isBlank()) getString(R.string.error_subject_empty) else null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val savedEmail = localStorage.emailRequest

        // The saved email is written by the view model after a submit. Setting it here fires the
        // email watcher, so the saved value is validated too, and focus moves to the subject
        // because the email is already filled.
        if (savedEmail.isNotEmpty()) {
            dataBinding.emailEDT.editText!!.setText(savedEmail)
            dataBinding.subjectEDT.editText!!.requestFocus()
        } else {
            dataBinding.emailEDT.editText!!.requestFocus()
        }

        // The 800ms delay lets the screen settle before the keyboard is shown.
        postDelayed({
            showKeyboard()
        }, 800)
    }

    /**
     * The keyboard is hidden before navigation so it does not stay open over the previous screen.
     */
    override fun onBackPressed(): Boolean {
        hiddenKeyboard()
        return super.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Showing a toast also closes the form, so the toast reported after a request leaves the
     * screen.
     */
    override fun showToast(resId: Int) {
        super.showToast(resId)
        onBackPressed()
    }
}
