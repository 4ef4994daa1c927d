/*
 * Handles a checkbox toggle by finding one of two edit fields in the given view, chosen by type,
 * and passing the checked state to setHidden.
 */
package com.hd.video.wallpaper.ui.dialog

import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatEditText
import com.hd.video.wallpaper.utils.setHidden
import com.hd.video.wallpaper.R

class FeedbackCheckedChangeListener(val type: Int, val view: View) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                (view.findViewById<AppCompatEditText>(R.id.editText)).setHidden(isChecked)
            }
            // Type 1 passes the inverse of isChecked, the opposite of type 0. Any other type value
            // does nothing.
            1 -> {
                (view.findViewById<AppCompatEditText>(R.id.edtNeededFeature)).setHidden(!isChecked)
            }
        }
    }
}
