/*
 * Dialog that asks where to apply a wallpaper, changing its controls based on whether the model is
 * a video, the download flag, the Android version and remote config. Callers go through the
 * companion show(), which keeps the instance in a static field and skips creation while one
 * exists. onDetach clears that field, so only one dialog is live at a time. The caller receives
 * the user's choice as an Int through callback: TagClickListener passes an option's tag, and
 * DialogButtonListener passes 0. The fields are set before show() because init reads them to
 * configure the view.
 */
package com.hd.video.wallpaper.ui.dialog

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import app.analytics.WallpaperSetEvent
import app.config.AppConfig
import app.config.RemoteConfig
import com.hd.video.wallpaper.utils.setHidden
import com.google.android.material.button.MaterialButton
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.data.model.WallpaperModel
import com.hd.video.wallpaper.ui.base.dialog.BaseDialogFragment

class SetWallpaperDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        var setWallpaperDialog: SetWallpaperDialog? = null

        /**
         * Does nothing when manager is null or a dialog is already tracked, so a second request's
         * arguments are dropped rather than applied.
         */
        fun show(
            manager: FragmentManager?,
            textTitle: String? = null,
            isDownload: Boolean = false,
            model: WallpaperModel? = null,
            callbackNo: (() -> Unit)? = null,
            callback: ((Int) -> Unit)? = null
        ) {
            manager?.let {
                synchronized("SetWallpaperDialog") {
                    if (setWallpaperDialog == null) {
                        val dialog = SetWallpaperDialog()
                        setWallpaperDialog = dialog
                        setWallpaperDialog?.apply {
                            // Cancelable unless downloading without a known non-video model:
                            // isDownload true with an image model gives true, but isDownload true
                            // with a null model gives false, since null is not equal to false.
                            setCancelable(!isDownload || model?.isVideo() == false)
                            this.model = model
                            this.isDownload = isDownload
                            this.callbackNo = callbackNo
                            this.callback = callback
                            this.textTitle = textTitle
                            show(it, "SetWallpaperDialog")
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives 0 from the video confirm button or the tag code of the chosen option, and is nulled
     * in onDetach.
     */
    var callback: ((Int) -> Unit)? = null
    var callbackNo: (() -> Unit)? = null
    var isDownload: Boolean = false
    var model: WallpaperModel? = null
    var textTitle: String? = null

    override val layoutId: Int = R.layout.dialog_set_wallpaper
    override var canceledOnTouchOutside: Boolean = true
    override fun onBackPressed(): Boolean = false
    override fun init(view: View) {
        view.apply {
            super.init(view)
            // setHidden(true) hides the view, setHidden(false) shows it
            findViewById<Group>(R.id.downloadGroup).setHidden(!isDownload)

            textTitle?.let {
                findViewById<TextView>(R.id.dialogConfirmTitle).text = it
            }

            // On Marshmallow and earlier only the home-screen option stays visible.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                findViewById<TextView>(R.id.dialogConfirmBoth).setHidden(true)
                findViewById<TextView>(R.id.dialogConfirmLock).setHidden(true)
            }

            // Order is home, lock, both; the same views are hidden for videos or bound to
            // TagClickListener otherwise.
            val listTag = listOf<TextView>(
                findViewById(R.id.dialogConfirmHome),
                findViewById(R.id.dialogConfirmLock),
                findViewById(R.id.dialogConfirmBoth)
            )
            // For videos the three screen options give way to an explanation text and a single
            // confirm button.
            if (model?.isVideo() == true) {
                findViewById<TextView>(R.id.explainTv).setHidden(false)
                findViewById<TextView>(R.id.explainTv).text =
                    "${getString(R.string.dialog_set_video_wall)}\n${getString(R.string.dialog_set_live_wall)}"
                listTag.forEach {
                    it.setHidden(true)
                }

                findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setHidden(false)

                findViewById<MaterialButton>(R.id.dialogConfirmBtnNo)
                    .setOnClickListener(DialogButtonListener(type = 0, this@SetWallpaperDialog))

                // Without remote video support, the confirm button is hidden as well, leaving the
                // close icon as the only way out.
                if (!RemoteConfig.config.isSupportedVideo) {
                    findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setHidden(true)
                    findViewById<LinearLayout>(R.id.bottomBackgroundView).setHidden(true)
                    findViewById<View>(R.id.icon).setBackgroundResource(R.drawable.ic_liveback)
                }
            } else {
                // For non-video models, each option reports its own layout tag as the callback
                // code.
                findViewById<MaterialButton>(R.id.dialogConfirmBtnNo).setHidden(true)
                findViewById<TextView>(R.id.explainTv).setHidden(true)

                listTag.forEach {
                    it.setOnClickListener(TagClickListener(it, this@SetWallpaperDialog))
                }
            }

            // The close icon dismisses without invoking callback.
            findViewById<ImageView>(R.id.ivCloseDialog)
                .setOnClickListener(DialogButtonListener(type = 1, this@SetWallpaperDialog))
        }
    }

    /**
     * Matches the id against the three option views and maps it to an analytics event; any other
     * id falls back to the both-screens event.
     */
    private fun getSetWallEvent(id: Int, view: View): WallpaperSetEvent {
        return when (id) {
            view.findViewById<TextView>(R.id.dialogConfirmHome).id -> {
                WallpaperSetEvent.SetWallpaperOnHomeScreen
            }
            view.findViewById<TextView>(R.id.dialogConfirmLock).id -> {
                WallpaperSetEvent.SetWallpaperOnLockScreen
            }
            view.findViewById<TextView>(R.id.dialogConfirmBoth).id -> {
                WallpaperSetEvent.SetWallpaperOnBothScreen
            }
            else -> {
                WallpaperSetEvent.SetWallpaperOnBothScreen
            }
        }
    }

    /**
     * Clearing the static reference lets the next show() build a fresh dialog, and clearing
     * callback stops listeners on this instance from reaching the caller.
     */
    override fun onDetach() {
        callback = null
        setWallpaperDialog = null
        super.onDetach()
    }

    /**
     * Width is 90% of the display width, for example 1080px gives 972px, and height wraps the
     * content.
     */
    override fun onStart() {
        super.onStart()
        setLayout(
            width = (AppConfig.displayMetrics().widthPixels * 0.9).toInt(),
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
