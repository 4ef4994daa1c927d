/*
 * Reacts to download and preview results, each observed as a pair of a request code and a
 * WallpaperModel, with the branch chosen by the code given at construction. Both branches clear
 * the shared previewWallpaperModel. A null model counts as a failed URL and shows a toast and
 * opens network settings. Both branches end by refreshing the fragment's status view.
 */
package com.hd.video.wallpaper.ui.details

import androidx.lifecycle.Observer
import app.config.RemoteConfig
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment

class DownloadStatusObserver(
    private val code: Int,
    private val fragment: DetailFragment
) : Observer<Any?> {

    companion object {
        const val DOWNLOAD = 0
        const val PREVIEW = 1
    }


    override fun onChanged(t: Any?) {
        when(code) {
            DOWNLOAD -> {
                // Observed values must be Pairs; anything else throws ClassCastException at this
                // cast.
                val result = t as Pair<Int, WallpaperModel?>
                val video = result.second
                DetailFragment.previewWallpaperModel = null

                if (video == null) {
                    fragment.showToast(R.string.failure_url)
                    fragment.openNetworkSettings()
                } else {
                    fragment.notificationHasDownloadedPhoto(result.first, video)

                    // The counter counts only results with DOWNLOAD_CODE. Once it passes
                    // `rewardedAdCount` it wraps back to 0.
                    if (result.first == BaseFragment.DOWNLOAD_CODE) {
                        // With rewardedAdCount 3, the counter reads 1, 2 and 3, then resets to 0
                        // on the fourth download.
                        DetailFragment.downloadWallCount++
                        if (DetailFragment.downloadWallCount > RemoteConfig.config.rewardedAdCount) {
                            DetailFragment.downloadWallCount = 0
                        }
                    }
                }
                fragment.updateStatusView()
            }
            PREVIEW -> {
                val result = t as Pair<Int, WallpaperModel?>
                val video = result.second
                // Cleared before the result is handled, whatever the outcome, as in the DOWNLOAD
                // branch.
                DetailFragment.previewWallpaperModel = null

                if (video == null) {
                    fragment.showToast(R.string.failure_url)
                    fragment.openNetworkSettings()
                } else {
                    // PREVIEW_CODE starts a video preview and DOWNLOAD_CODE shows the downloaded notice. Other
                    // codes only refresh the status.
                    when(result.first) {
                        BaseFragment.PREVIEW_CODE -> {
                            fragment.startPreviewVideo(result.first, video)
                        }
                        BaseFragment.DOWNLOAD_CODE -> {
                            fragment.notificationHasDownloadedPhoto(result.first, video)
                        }
                    }
                }
                fragment.updateStatusView()
            }
        }
    }
}
