/*
 * Option click handler that parses the TextView's tag as an integer, passes it to callback, then
 * dismisses the dialog.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.widget.TextView

class TagClickListener(private val textView: TextView?, private val dialog: SetWallpaperDialog) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val code = textView?.tag!!.toString().toInt()
        dialog.callback?.invoke(code)
        dialog.dismissAllowingStateLoss()
    }
}
