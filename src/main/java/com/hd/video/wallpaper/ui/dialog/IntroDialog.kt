/*
 * Shows a full-screen intro dialog that closes when its view is tapped or by itself five seconds
 * after init, and lets the host react once it is gone. The delayed dismissal goes through a
 * Handler whose pending messages are cleared in onDestroy. The callback fires from onDestroyView
 * and is then cleared in onDetach, so the host hears about the close whichever path caused it.
 */
package com.hd.video.wallpaper.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class IntroDialog : BaseDialogFragment() {

  override val layoutId: Int = R.layout.frag_intro
  override var canceledOnTouchOutside: Boolean = true

  var callback: (() -> Unit)? = null
  private val handler = Handler()

  override fun init(view: View) {
    super.init(view)
    // Close the intro automatically after five seconds
    handler.postDelayed(object : Runnable {
      override fun run() {
        dismissAllowingStateLoss()
      }
    }, 5000)

  }

  override fun onBackPressed(): Boolean {
    return false
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    mView?.setOnClickListener {
      dismissAllowingStateLoss()
    }
    return dialog
  }

  override fun onDestroy() {
    // Drops the pending five-second dismissal so it cannot run on a destroyed fragment.
    handler.removeCallbacksAndMessages(null)
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Invoked before the base teardown, so the host is notified whether the dialog closed by a
    // tap, by the timeout or by another dismissal.
    callback?.invoke()
    super.onDestroyView()
  }

  override fun onDetach() {
    callback = null
    super.onDetach()
  }

  companion object
}
