package com.hd.video.wallpaper.ui.settings

import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AppUsageEvent
import app.analytics.EventReporter
import app.config.AppConfig
import app.data.prefs.AppPreferences
import app.list.listener.ScreenType
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.databinding.FragmentSettingsBinding
import com.hd.video.wallpaper.ui.list.ListWallpaperFragment
import com.hd.video.wallpaper.ui.policy.PolicyFragment
import com.hd.video.wallpaper.ui.request.RequestFragment
import com.hd.video.wallpaper.utils.hasStoragePermission
import com.hd.video.wallpaper.utils.isAllGranted
import com.hd.video.wallpaper.utils.navigate
import com.hd.video.wallpaper.utils.push
import com.hd.video.wallpaper.utils.requestPermissionStorage
import app.analytics.SettingEvent
import javax.inject.Inject

/**
 * The settings of the Personalization tab: video autoplay, notifications, the aspect ratio, the
 * couple and on-device wallpaper lists, contact, privacy policy, a wallpaper request, resetting
 * the wallpaper and restarting the app.
 */
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding, SettingsViewModel>() {

    @Inject
    lateinit var localStorage: AppPreferences

    override val layoutId: Int = R.layout.fragment_settings

    override fun init(view: View) {
        super.init(view)
        EventReporter.trackEvent(SettingEvent.OpenSetting)
        dataBinding.titleTv.setText(R.string.settings)
        dataBinding.backButton.setOnClickListener { onBackPressed() }

        // The switch is set before its listener, so the stored value is neither written back nor
        // reported.
        dataBinding.autoplaySwitch.isChecked = localStorage.isAutoPlayVideo
        // A tap anywhere on the row toggles the switch, which runs the listener below.
        dataBinding.autoPlaySwitchBlock.setOnClickListener { dataBinding.autoplaySwitch.toggle() }
        dataBinding.autoplaySwitch.setOnCheckedChangeListener { _, checked ->
            localStorage.isAutoPlayVideo = checked
            EventReporter.trackEvent(if (checked) AppUsageEvent.AutoPlayVideoOn else AppUsageEvent.AutoPlayVideoOff)
        }

        dataBinding.notificationSwitch.isChecked = localStorage.isOnNotify
        dataBinding.notificationSwitchBlock.setOnClickListener { dataBinding.notificationSwitch.toggle() }
        dataBinding.notificationSwitch.setOnCheckedChangeListener { _, checked ->
            localStorage.isOnNotify = checked
            EventReporter.trackEvent(if (checked) AppUsageEvent.NotificationOn else AppUsageEvent.NotificationOff)
        }

        dataBinding.chooseTv.text = AppConfig.aspectRatio.toString()
        dataBinding.aspectRatioView.setOnClickListener {
            // Text that is not a number leaves the ratio unchanged. The label then shows the
            // parsed value.
            dataBinding.editText.text.toString().toFloatOrNull()?.let {
                localStorage.setAspectRatio(it)
                dataBinding.chooseTv.text = it.toString()
            }
        }

        dataBinding.coupleWallpaperBlock.setOnClickListener {
            push(ListWallpaperFragment.newInstance(ScreenType.COUPLE))
        }
        dataBinding.localImageBlock.setOnClickListener {
            if (requireActivity().hasStoragePermission()) openLocalStorageList()
            else requestPermissionStorage(LOCAL_STORAGE_CODE)
        }
        dataBinding.contactButton.setOnClickListener {
            EventReporter.trackEvent(SettingEvent.SendMailSupport)
            // ACTION_SENDTO with a bare "mailto:" reaches mail apps only. With none installed,
            // startActivity throws and a toast is shown instead.
            try {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)))
            } catch (e: Exception) {
                showToast(R.string.str_not_support)
            }
        }
        dataBinding.privacyPolicyButton.setOnClickListener { navigate(PolicyFragment::class) }
        dataBinding.requestItem.setOnClickListener { push(RequestFragment.newInstance("setting")) }
        dataBinding.resetButton.setOnClickListener {
            EventReporter.trackEvent(SettingEvent.ResetDefaultSetting)
            try {
                // clear can throw where resetting the wallpaper is not allowed, and a toast is
                // shown then.
                WallpaperManager.getInstance(requireContext()).clear()
                showToast(R.string.reset_wallpaper_done)
            } catch (e: Exception) {
                showToast(R.string.str_not_support)
            }
        }
        dataBinding.restartBtn.setOnClickListener {
            val activity = requireActivity()
            activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
                // NEW_TASK with CLEAR_TASK starts the launch activity in a fresh task. The current
                // activity is finished even when there is no launch intent.
                activity.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
            activity.finish()
        }
    }

    private fun openLocalStorageList() {
        EventReporter.trackEvent(SettingEvent.OpenLocalStorageList)
        push(ListWallpaperFragment.newInstance(ScreenType.LOCAL))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Opens the list only when every requested permission was granted under
        // LOCAL_STORAGE_CODE.
        if (requestCode == LOCAL_STORAGE_CODE && grantResults.isAllGranted()) openLocalStorageList()
    }
}
