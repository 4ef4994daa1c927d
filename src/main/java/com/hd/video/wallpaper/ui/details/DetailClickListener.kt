/*
 * Handles clicks on the detail screen's controls, with the action code given at construction
 * choosing between going back, toggling the playlist and switching the preview. Each branch works
 * through the DetailFragment, its view model and the adapter.
 */
package com.hd.video.wallpaper.ui.details

import android.view.View
import app.analytics.EventReporter
import app.analytics.PlaylistEvent
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.dialog.TutorialDialog

/**
 * `action` is one of the action codes below.
 */
class DetailClickListener(
    private val action: Int,
    private val fragment: DetailFragment
) : View.OnClickListener{


    companion object {
        const val BACK = 0
        const val ADD_PL = 1
        const val SWITCH = 2
    }

    override fun onClick(v: View?) {
        when(action) {
            BACK -> fragment.onBackPressed()
            ADD_PL -> fragment.run {
                viewModel
                    .addToPlayList(currentPosition)?.let {
                        if (it.isPlaylist) {
                            showToast(R.string.has_added_to_playlist)
                            // the tutorial shows while the flag keeps its default (true), once
                            if (localStorage.isHasClickedPlaylist) {
                                localStorage.setHasClickedPlaylist(false)
                                TutorialDialog().show(childFragmentManager, TutorialDialog.TAG)
                            }
                            EventReporter.trackPlaylistEvent(PlaylistEvent.AddToPlaylist, it)
                        } else  {
                            showToast(R.string.removed_from_playlist)
                            EventReporter.trackPlaylistEvent(PlaylistEvent.RemoveInDetail, null)
                        }
                    }
                // Runs on every ADD_PL click, including a null result, so the status views reflect
                // the current state.
                fragment.updateStatusView()
            }

            SWITCH -> fragment.apply {
                viewModel.adapter.switchPreview()
                isShowingGroupViews = !isShowingGroupViews
                setVisibilityGroupViews(isShowingGroupViews)
                // The icon is chosen after switchPreview, so it matches the mode now in effect.
                dataBinding.screenSwitch.setImageResource(
                    if (viewModel.adapter.isLockScreen) {
                        R.drawable.ic_lock_screen
                    } else {
                        R.drawable.ic_home_screen
                    }
                )
            }
        }
    }
}
