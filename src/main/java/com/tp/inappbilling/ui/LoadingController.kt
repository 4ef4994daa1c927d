/*
 * Shows and hides one lazily created LoadingDialog, gated by an enable flag that follows the
 * observed lifecycle. Resume enables it, pause disables it, and destroy disables it and closes any
 * showing dialog.
 */
package com.tp.inappbilling.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class LoadingController(private val context: Context) : LifecycleObserver {
    private var isShowing = false
    /**
     * Starts false, so show does nothing until resume or enable(true).
     */
    private var enable = false
    private var loadingDlg: LoadingDialog? = null

    fun show() {
        // Repeated calls while showing are ignored, and the dialog is reused.
        if (enable && !isShowing) {
            isShowing = true
            if (loadingDlg == null) {
                loadingDlg = LoadingDialog(context)
            }
            loadingDlg?.show()
        }
    }

    fun hide() {
        // hide ignores the enable flag, so pause leaves a showing dialog open until hide or
        // destroy.
        if(isShowing) {
            isShowing = false
            loadingDlg?.dismiss()
        }
    }

    fun enable(enable: Boolean) {
        this.enable = enable
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        enable(false)
        hide()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        enable(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        enable(true)
    }
}
