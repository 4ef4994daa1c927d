/*
 * Asks the user whether they like the app, showing a message whose app name is wrapped in bold
 * HTML tags and whose newlines become <br/> tags before fromHtml parses it. A positive answer logs
 * a like event, opens RatingDialog and closes this dialog. A negative answer logs a dislike and
 * closes it. The window is sized from the screen width in onStart.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.widget.TextView
import app.analytics.EventReporter
import app.analytics.RatePopupEvent
import app.config.AppConfig
import com.hd.video.wallpaper.utils.fromHtml
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class InviteRatingDialog : BaseDialogFragment() {
  override var canceledOnTouchOutside = true
  override var dim: Float = 0.7f

  override var layoutId: Int = R.layout.frag_dialog_invite_rating

  override fun init(view: View) {
    super.init(view)
    val appTitle =
      "<b>" + resources.getString(R.string.app_name) + "</b>"
    val info = resources.getString(R.string.invite_rate_title, appTitle)
      .replace("\n", "<br/>", false)

    view.findViewById<TextView>(R.id.txtInviteMsg).text = info.fromHtml()
    view.findViewById<TextView>(R.id.tvVeryGood).setOnClickListener(
      RatingClickListener(
        0,
        this
      )
    )
    view.findViewById<TextView>(R.id.tvNo).setOnClickListener(RatingClickListener(1, this))
  }

  // which: 0 opens the rating dialog, 1 declines
  class RatingClickListener internal constructor(
    private val which: Int,
    private val owner: Any
  ) : View.OnClickListener {
    override fun onClick(view: View) {
      when (which) {
        0 -> {
          // RatingDialog is shown on the activity's fragment manager before this dialog is
          // dismissed, so its display does not depend on this fragment staying attached.
          val fragment = RatingDialog()
          fragment.show(
            (owner as InviteRatingDialog).requireActivity().supportFragmentManager,
            RatingDialog::class.java.name
          )
          EventReporter.trackEvent(RatePopupEvent.ClickedLike)
          owner.dismiss()
        }

        1 -> {
          EventReporter.trackEvent(RatePopupEvent.ClickedDislike)
          (owner as InviteRatingDialog).dismiss()
        }

        else -> throw NullPointerException()
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // Width is 86% of the screen and height keeps a 300:480 ratio with integer math, so a
    // 1080-pixel-wide screen gives 928 by 1484.
    val width = (AppConfig.displayMetrics().widthPixels * 0.86).toInt()
    setLayout(width, width * 480 / 300)
  }

}
