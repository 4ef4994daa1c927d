/*
 * Shows a loading dialog with a transparent background. Subclasses tune its cancel behaviour
 * through two flags they can override, and by default a back press closes both the dialog and its
 * host Activity.
 */
package com.tp.inappbilling.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.tp.inappbilling.R

open class LoadingDialog(private val act: Context) : AppCompatDialog(act) {

    open fun allowCancelLoading(): Boolean = true

    open fun finishWhenCancelLoading(): Boolean = true

    /**
     * With the default flag, a back press dismisses the dialog and then finishes the Context given
     * to the constructor, which must be an Activity for the cast to succeed.
     */
    override fun onBackPressed() {
        if (finishWhenCancelLoading()) {
            // dismiss progress loading
            dismiss()
            // finish current Activity
            (act as Activity).finish()
        } else {
            super.onBackPressed()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(allowCancelLoading())
        setOnDismissListener(EmptyDismissListener)
    }

    private object EmptyDismissListener : DialogInterface.OnDismissListener {
        override fun onDismiss(dialog: DialogInterface?) {}
    }
}
