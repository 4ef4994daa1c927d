/*
 * Presents a full-screen invitation to install another app, filling its review and content counts
 * from remote config and logging an open event when set up. The close icon and the install button
 * each get an ActionClickListener, told apart by an index. Both branches log their own event with
 * the shared invitedAppParams pair, run callback and dismiss the dialog. The install branch first
 * opens the store listing built from appPkgName.
 */
package com.hd.video.wallpaper.ui.dialog

import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.config.RemoteConfig
import app.analytics.EventReporter
import app.analytics.EventTracker
import app.analytics.InviteEvent
import app.wallpaper.core.common.util.UrlUtils
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import java.text.NumberFormat

class InviteInstallOtherAppDialog : BaseDialogFragment() {
  override val layoutId: Int = R.layout.frag_dialog_invite_install_other_app

  private val invitedAppParams = Pair("invitedapp", "wnewanimetkv2secv")
  private val appPkgName = "com.anime.hdvideo.wallpapers"

  var callback: (() -> Unit)? = null

  override fun init(view: View) {
    super.init(view)
    EventReporter.logEventOnly(InviteEvent.InviteAppDialogOpen)
    EventTracker.trackKeyValues("e2_invite_app_dialog", invitedAppParams)
    // Fall back to default counts when no value is configured
    var reviews = RemoteConfig.instance.getLong("reviews")
    // A zero value is replaced by the default, so a remote 0 shows 142982 while a remote 5000 is
    // kept as is.
    reviews = if (reviews == 0L) 142982L else reviews
    var contents = RemoteConfig.instance.getLong("contents")
    contents = if (contents == 0L) 10000L else contents

    val tvReviews = view.findViewById<TextView>(R.id.tvReviews)
    // NumberFormat uses the default locale's grouping, so 142982 reads as "(142,982)" under an
    // English locale.
    tvReviews.text = "(" + NumberFormat.getInstance().format(reviews) + ")"
    // The plus sign and space become part of the format argument, so 10000 yields "10,000+ "
    // inside the description string.
    val txtMovie = NumberFormat.getInstance().format(contents) + "+ "
    val tvMovies = view.findViewById<TextView>(R.id.tvContentCount)
    tvMovies.text = getString(R.string.invite_install_anime_app_desc, txtMovie)

    view.findViewById<ImageView>(R.id.ivClose).setOnClickListener(ActionClickListener(0, this))
    view.findViewById<MaterialButton>(R.id.btnInstall).setOnClickListener(
      ActionClickListener(1, this)
    )
  }

  override fun onStart() {
    super.onStart()
    // Applied on every start so the dialog fills the screen each time it becomes visible.
    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
  }

  private fun isPackageInstalled(
    packageName: String,
    packageManager: PackageManager
  ): Boolean {
    return try {
      packageManager.getPackageInfo(packageName, 0)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }

  // which: 0 skips the invitation, 1 opens the store page of the invited app
  class ActionClickListener internal constructor(
    private val which: Int,
    private val owner: Any
  ) : View.OnClickListener {
    /**
     * owner is typed as Any, so each branch casts it to InviteInstallOtherAppDialog to reach its
     * private fields, and in both branches the callback runs before the dialog is dismissed.
     */
    override fun onClick(view: View) {
      when (which) {
        0 -> {
          EventReporter.logEventOnly(InviteEvent.InviteAppSkip)
          EventTracker.trackKeyValues("e2_invite_app_skip", (owner as InviteInstallOtherAppDialog).invitedAppParams)
          owner.callback?.invoke()
          owner.dismissAllowingStateLoss()
        }

        1 -> {
          EventReporter.trackEventWithParams(InviteEvent.InviteAppInstall, (owner as InviteInstallOtherAppDialog).invitedAppParams)
          // The listing URL is built from appPkgName, and the callback still runs after the URL is
          // opened.
          UrlUtils.openUrl("https://play.google.com/store/apps/details?id=${owner.appPkgName}")
          owner.callback?.invoke()
          owner.dismissAllowingStateLoss()
        }

        else -> throw NullPointerException()
      }
    }
  }

  companion object
}
