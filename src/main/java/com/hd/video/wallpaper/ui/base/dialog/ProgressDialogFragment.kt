/*
 * Loading spinner dialog built on BaseDialogFragment, with its own layout and a lighter 0.2 dim.
 * onStart sizes the root view to a 60dp square. The back key closes it only when canGoBack is
 * true, which it is not by default. ProgressConfig groups the flags and prints itself as JSON
 * through Gson.
 */
package com.hd.video.wallpaper.ui.base.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.utils.dpToPx

/**
 * 进度加载弹窗
 */
class ProgressDialogFragment : BaseDialogFragment() {

    data class ProgressConfig(
        val canGoBack: Boolean, /*能否使用返回键*/
        val canceledOnTouchOutside: Boolean, /*点击屏幕外能否取消*/
        val cancelable: Boolean
    ) {
        override fun toString(): String {
            return "Configure = ${Gson().toJson(this)}"
        }
    }

    override var dim: Float = 0.2f

    override val layoutId: Int = R.layout.dialog_load_progress

    /**
     * canGoBack is read at each press, so changing it while shown takes effect immediately.
     */
    override fun onBackPressed(): Boolean = canGoBack

    /*能否使用返回键*/
    var canGoBack = false

    override fun onStart() {
        super.onStart()
        // Edits the existing layout params in place; does nothing if the view or its params are
        // null.
        mView?.let {
            it.layoutParams?.let { layoutParams ->
                layoutParams.width = 60f.dpToPx()
                layoutParams.height = 60f.dpToPx()
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun init(view: View) {
        super.init(view)
    }

}
