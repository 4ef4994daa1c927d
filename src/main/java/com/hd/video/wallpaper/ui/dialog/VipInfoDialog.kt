/*
 * Shows subscription details: a lifecycle-bound coroutine asks BillingManager for the latest
 * subscription and, if one exists, writes its expiry date into tvExpiredDate. It also fills
 * tvUnlock with the lowercased wallpapers string inside the unlock message. The close icon
 * dismisses with state loss allowed. The dialog takes full screen width and parent height on each
 * resume.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import app.billing.BillingManager
import app.config.AppConfig
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VipInfoDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_vip_info

    override fun init(view: View) {
        super.init(view)

        // The lookup is tied to the dialog and ends with it.
        lifecycleScope.launch {
            // This launch has no exception handler, so a missing instance throws out of the
            // coroutine.
            val billingManager = BillingManager.instance
                ?: throw Exception("BillingManager has not initialized yet")
            val purchase = billingManager.getLastedSubscription()
            // With no subscription, the expiry text keeps its layout value.
            if (purchase != null) {
                try {
                    val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                    // Date reads the millisecond timestamp and formats it as day/month/year in the
                    // device's default locale and time zone.
                    val expiredTime = simpleDateFormat.format(Date(purchase.activeUntilMillisec))
                    view.findViewById<TextView>(R.id.tvExpiredDate).text =
                        String.format(getString(R.string.expires), expiredTime)
                } catch (e: Exception) {
                    // Any formatting failure is only logged, and the text stays unchanged.
                    e.printStackTrace()
                }
            }
        }
        view.findViewById<AppCompatImageView>(R.id.ic_close).setOnClickListener {
            dismissAllowingStateLoss()
        }

        val wallpapers = resources.getString(R.string.wallpapers)
        view.findViewById<AppCompatTextView>(R.id.tvUnlock).text =
            wallpapers.lowercase(Locale.getDefault()).let { String.format(getString(R.string.unlock_all_ringtones), it) }
    }

    override fun onResume() {
        super.onResume()
        setLayout(AppConfig.displayMetrics().widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object
}
