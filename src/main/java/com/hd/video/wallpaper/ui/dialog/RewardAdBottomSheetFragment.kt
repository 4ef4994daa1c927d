/*
 * Bottom sheet that asks whether to watch a rewarded ad and reports the answer through callback:
 * true after the watch button, false after skip. Each answer also sends an analytics event and
 * dismisses the sheet. The companion show sets screenType and callback on a new instance before
 * showing it under TAG. screenType picks which guide text appears: the playlist guide for
 * PLAYLIST, otherwise the title and a formatted guide.
 */
package com.hd.video.wallpaper.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.list.listener.ScreenType
import app.analytics.AnalyticsEvent
import app.analytics.EventReporter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.utils.setOnClick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R

class RewardAdBottomSheetFragment : BottomSheetDialogFragment() {
    var callback: ((watchAds: Boolean) -> Unit)? = null
    var screenType = ScreenType.DETAIL

    companion object {
        const val TAG = "RewardAdBottomSheetFragment"

        /**
         * Both values are plain fields, not fragment arguments, so an instance recreated by the
         * framework has DETAIL and a null callback, and the safe calls then invoke nothing.
         */
        fun show(manager: FragmentManager, screenType: ScreenType, callback: (watchAds: Boolean) -> Unit) {
            RewardAdBottomSheetFragment().also {
                it.screenType = screenType
                it.callback = callback
            }.show(manager, TAG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.reward_ad_bottom_sheet, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClick(requireView().findViewById<MaterialButton>(R.id.btnWatchRewardAd)) {
            // Closing the sheet any other way invokes neither branch, so the caller may get no
            // answer at all.
            callback?.invoke(true)
            EventReporter.trackEvent(AnalyticsEvent.RewardedClickView)
            Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
            // dismissAllowingStateLoss lets the click close the sheet even after the host has
            // saved its state, where dismiss would throw.
            dismissAllowingStateLoss()
        }

        setOnClick(requireView().findViewById<MaterialButton>(R.id.btnSkipWatchReward)) {
            callback?.invoke(false)
            EventReporter.trackEvent(AnalyticsEvent.RewardedClickCancel)
            dismissAllowingStateLoss()
        }
        if (screenType == ScreenType.PLAYLIST) {
            (view.findViewById<TextView>(R.id.title)).setHidden(true)
            (view.findViewById<TextView>(R.id.tvGuide)).setHidden(true)
            (view.findViewById<TextView>(R.id.tvGuidePlaylist)).setHidden(false)
        } else {
            (view.findViewById<TextView>(R.id.title)).setHidden(false)
            (view.findViewById<TextView>(R.id.tvGuide)).setHidden(false)
            (view.findViewById<TextView>(R.id.tvGuidePlaylist)).setHidden(true)
            // Fills the guideline's placeholder with the set-wallpaper label.
            view.findViewById<TextView>(R.id.tvGuide).text = String.format(
                getString(R.string.watch_reward_ad_guideline),
                getString(R.string.set_wallpaper),
            )
        }
    }
}
