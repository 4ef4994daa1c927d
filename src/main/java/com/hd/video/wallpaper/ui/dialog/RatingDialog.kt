/*
 * Collects a one-to-five-star rating. The confirm button stays disabled and half transparent until
 * a star is tapped, and each tap swaps the prompt for a per-star text and color. Confirming logs
 * the rating, saves it in preferences, opens either a feedback dialog or a store dialog, and
 * dismisses. The window is 85% of the display wide; its height comes from the first layout pass
 * and is reapplied in onStart.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.data.prefs.AppPreferences
import app.analytics.EventReporter
import app.analytics.RatePopupEvent
import com.hd.video.wallpaper.utils.dpToPx
import com.hd.video.wallpaper.utils.tagName
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import com.hd.video.wallpaper.ui.custom.RatingBar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDialogFragment::class)
class RatingDialog : Hilt_RatingDialog() {

    @Inject
    lateinit var localStorage: AppPreferences

    /**
     * Both arrays are indexed by star count minus one, so each needs exactly five entries in star
     * order, and colors is read in step with listIdText.
     */
    private val listIdText = arrayOf(R.string.rate_app_star_1, R.string.rate_app_star_2, R.string.rate_app_star_3, R.string.rate_app_4, R.string.rate_app_5)
    private val colors = arrayOf(R.color.yellow_light, R.color.yellow_light, R.color.green_light, R.color.blue_light, R.color.blue_light)

    private lateinit var ratingButton: Button
    private lateinit var textView: TextView
    private lateinit var ratingBar: RatingBar
    override var layoutId: Int = R.layout.dialog_rating
    /**
     * Fixed when the fragment is built: for a display 1080 pixels wide this is 918 pixels.
     */
    val width = (AppConfig.displayMetrics().widthPixels * 0.85).toInt()
    /**
     * Stays WRAP_CONTENT until the first layout pass stores the measured view height, which
     * onStart then reuses.
     */
    private var height: Int = WindowManager.LayoutParams.WRAP_CONTENT
    override var canceledOnTouchOutside: Boolean = true

    private fun setEnableButton(enable: Boolean) {
        ratingButton.isEnabled = enable
        ratingButton.alpha = if (enable) 1F else 0.5F
    }

    override fun init(view: View) {
        super.init(view)
        ratingButton = view.findViewById<MaterialButton>(R.id.ratingButton)
        setEnableButton(false)
        ratingButton.setOnClickListener {
            // Four stars or fewer open feedback with the chosen rating; only five stars leads to
            // the store and sets isRateApp.
            if (ratingBar.rating < 5) {
                FeedbackDialog(ratingBar.rating).show(requireActivity().supportFragmentManager, FeedbackDialog::class.tagName())
                EventReporter.trackEvent(RatePopupEvent.ShowFeedback)
            } else {
                GotoStoreDialog().show(requireActivity().supportFragmentManager, GotoStoreDialog::class.tagName())
                localStorage.isRateApp = true
            }
            EventReporter.logRatings(ratingBar.rating.toFloat())
            localStorage.countRatings = ratingBar.rating
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.button_close).setOnClickListener {
            EventReporter.trackEvent(RatePopupEvent.ClickedNotNow)
            dismiss()
        }

        textView = view.findViewById(R.id.textView)
        // Used only for the first prompt; the per-star texts set later replace the whole text,
        // helper line included.
        fun makeTitle(title: String) = title + "\n\n" + getString(R.string.helps_improve_app)

        textView.text = makeTitle(getString(R.string.rate_app_1))

        val params = textView.layoutParams as ConstraintLayout.LayoutParams

        ratingBar = view.findViewById(R.id.ratingBar)
        // Expects star values 1 to 5: three stars gives index 2, so the third message in
        // green_light.
        ratingBar.onClickedStar = {
            val value = it.toInt() - 1
            textView.gravity = Gravity.CENTER
            params.topMargin = 44F.dpToPx()
            textView.setTextSize(Dimension.SP, 32F)
            val color = ContextCompat.getColor(requireContext(), colors[value])
            textView.setTextColor(color)
            textView.setText(listIdText[value])
            setEnableButton(true)
        }

        // Resize the dialog once the laid-out content height is known
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the size is applied once; otherwise every later layout pass
                // would resize the window again.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                height = view.height
                setLayout(width, height)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onStart() {
        super.onStart()

        setLayout(width, height)
    }
}
