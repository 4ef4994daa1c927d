/*
 * Function object run after the storage-permission prompt, with its action fixed by the code given
 * at construction.
 */
package com.hd.video.wallpaper.ui.details

import app.analytics.EventReporter
import app.analytics.EventTracker
import app.analytics.PermissionEvent
import com.hd.video.wallpaper.utils.requestPermissionStorage
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment

class PermissionResultAction(
    private val code: Int,
    private val fragment: DetailFragment
) : () -> Unit {

    companion object {
        const val DISMISS = 0
        const val SHOW_AD = 1
    }

    override fun invoke() {
        when(code) {
            DISMISS -> {
                // A denial is reported through both analytics paths, with the download record
                // marked permission_deny, and then a toast says the wallpaper cannot be
                // downloaded.
                EventReporter.trackEvent(PermissionEvent.DeniedPermission)
                EventTracker.getDownloadRecord().apply {
                    status = "permission_deny"
                    send()
                }
                fragment.showToast(R.string.can_not_download_wallpaper)
            }
            SHOW_AD -> {
                // Requests storage permission with DOWNLOAD_CODE as the request code.
                fragment.requestPermissionStorage(BaseFragment.DOWNLOAD_CODE)
            }
        }
    }

}
