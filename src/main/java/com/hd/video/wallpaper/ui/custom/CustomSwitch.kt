/*
 * A Material switch whose checked state changes only through code. Base-class setChecked and
 * toggle calls do nothing, and drags are ignored.
 */
package com.hd.video.wallpaper.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.switchmaterial.SwitchMaterial

open class CustomSwitch : SwitchMaterial {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    // Checked state only changes through setSwitched / onOff
    override fun setChecked(checked: Boolean) {
    }
    fun setSwitched(checked: Boolean){
        super.setChecked(checked)
    }

    /**
     * A tap still reaches the base switch, but its toggle lands here, so callers must flip the
     * state with onOff.
     */
    override fun toggle() {
    }

    fun onOff() {
        super.setChecked(!isChecked)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            // Consuming every move keeps the thumb from being dragged. Other events, including up,
            // still go to the base switch.
            MotionEvent.ACTION_MOVE -> true
            else                    -> super.onTouchEvent(ev)
        }
    }
}
