/*
 * Routes clicks on the request screen by an integer type. Type 0 checks the email and subject
 * fields of a RequestFragment; if they pass, it logs an analytics event, sets the shared
 * hasRequested flag and passes the three field texts to the fragment's view model. Type 1 asks the
 * fragment to go back, and any other type does nothing. For both types, target must be a
 * RequestFragment or the cast throws.
 */
package com.hd.video.wallpaper.ui.request

import android.view.View
import app.analytics.EventReporter
import app.analytics.SettingEvent
import com.hd.video.wallpaper.R

class ClickListener(private val type: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {   // SUBMIT BUTTON
                val fragment = (target as RequestFragment)
                val binding = fragment.dataBinding
                val email = binding.emailEDT
                val subject = binding.subjectEDT
                val details = binding.detailedInfoEDT


                // Submission stops when either field already shows an error or is blank. Only a
                // blank field with no error yet gets a new message, so an existing invalid-email
                // message is kept rather than replaced.
                if (email.error != null || email.editText?.text.toString().isBlank() || subject.editText?.text.toString().isBlank() || subject.error != null) {
                    if (email.error == null && email.editText?.text.toString().isBlank())
                        email.error = target.getString(R.string.error_email_invalid)
                    if (subject.error == null && subject.editText?.text.toString().isBlank())
                        subject.error = target.getString(R.string.error_subject_empty)
                } else {
                    EventReporter.trackEventWithParams(SettingEvent.RequestNewWallpaper,
                        "fromui" to fragment.fromUi)

                    // This flag is set before the network call, so it stays true even if the
                    // request later fails.
                    RequestFragment.hasRequested = true

                    fragment.viewModel.submit(
                        email.editText?.text.toString(),
                        subject.editText?.text.toString(),
                        details.editText?.text.toString()
                    )
                }
            }
            1 -> {   // BACK BUTTON
                (target as RequestFragment).onBackPressed()
            }
        }
    }
}
