/*
 * Base dialog fragment that inflates the layout a subclass names into a centered, wrap-content
 * window with a transparent background and adjustable dim. It also hides the soft keyboard when a
 * tap moves away from a focused EditText. onCreateDialog builds a BackPressDialog, routes its back
 * press to the fragment's onBackPressed, stores the view and dialog in mView and mDialog, then
 * calls init. BackPressDialog.onTouchEvent tracks one gesture across DOWN, MOVE and UP through the
 * shared ScrollState object. show returns without acting when the FragmentManager is destroyed or
 * has saved its state.
 */
package com.hd.video.wallpaper.ui.base.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.app.Dialog
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.image.ScrollState
import com.hd.video.wallpaper.App
import com.hd.video.wallpaper.ui.base.activity.BaseActivity
import java.lang.ref.WeakReference
import kotlin.math.hypot

abstract class BaseDialogFragment : DialogFragment() {

    /* 弹窗布局文件ID*/
    @get:LayoutRes
    abstract val layoutId: Int

    /*点击Dialog外围查看是否关闭*/
    open var canceledOnTouchOutside = false

    /*Dialog的背景透明度*/
    open var dim = 0.4f

    /**
     * Dialog whose back press is decided by a callback and whose touches drive the keyboard-hiding
     * logic.
     */
    class BackPressDialog(
        context: Context,
        themeResId: Int
    ) : Dialog(context, themeResId) {

        /**
         * Returning true lets the back press go ahead; when this is null, back presses are
         * swallowed.
         */
        var onBackPressedCallback: (() -> Boolean)? = null

        /**
         * Copied from the fragment in onCreateDialog; when true, every ACTION_UP also calls
         * onBackPressedLoading on the owner activity.
         */
        var cancelOnTouchOutside: Boolean = false

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val cancelable = this.cancelOnTouchOutside
            // This flag is true on ACTION_UP, so the owner activity is notified once per finished
            // touch, not at its start.
            val isTouchUp = event.action == MotionEvent.ACTION_UP
            if (cancelable && isTouchUp) {
                (ownerActivity as? BaseActivity<*, *>)?.onBackPressedLoading()
            }
            /*使用当前聚焦布局*/
            val view = currentFocus
            // This equals actionMasked, since actionMasked is action with its pointer-index bits
            // cleared; for example, a second-finger down of 0x105 gives 0x05.
            val action = event.action and event.actionMasked
            /*开始触摸，记录当前位置*/
            when (action) {
                // Starts a gesture by recording the touch point and the focused view, if any, and
                // whether the touch landed inside that view.
                MotionEvent.ACTION_DOWN -> {
                    ScrollState.lastX = event.rawX
                    ScrollState.lastY = event.rawY
                    ScrollState.isDragged = false
                    if (view != null) {
                        // A weak reference keeps the shared ScrollState from holding the view
                        // alive.
                        ScrollState.viewRef = WeakReference(view)
                        /*当前触摸是否落在控件上*/
                        ScrollState.isTouchInView =
                            Rect().apply {
                                val location = IntArray(2)
                                // The bounds are in screen coordinates, as are rawX and rawY.
                                view.getLocationOnScreen(location)
                                val left = location[0]
                                val top = location[1]
                                // For example, a 200x50 view at (100, 400) gives the rect
                                // 100,400,300,450; Rect.contains excludes the right and bottom
                                // edges.
                                val right = view.width + left
                                set(left, top, right, view.height + top)
                            }.contains(event.rawX.toInt(), event.rawY.toInt())
                    }
                }
                /*停止触摸（松手）*/
                MotionEvent.ACTION_UP -> {
                    /*当前界面还存在*/
                    ScrollState.viewRef?.get()?.also {
                        /*没滚动*/
                        if (!ScrollState.isDragged && it.context != null) {
                            // Focus moved to another view between DOWN and UP.
                            if (view != it) {
                                /*焦点已转移且当前焦点不是输入框时隐藏键盘*/
                                if (view !is EditText) {
                                    (ScrollState.viewRef?.get() as? EditText)?.let {editText->
                                        ScrollState.viewRef = null
                                        // The input method service is fetched through the App
                                        // instance rather than the dialog.
                                        val manager = App.getInstance().getSystemService("input_method") as InputMethodManager
                                        manager.hideSoftInputFromWindow(editText.windowToken, 0)
                                        editText.clearFocus()
                                    }
                                }
                            }
                            /*焦点未变且触摸点不在输入框内时隐藏键盘*/
                            else if (!ScrollState.isTouchInView) {
                                    (ScrollState.viewRef?.get() as? EditText)?.let {editText->
                                        ScrollState.viewRef = null
                                        val manager = App.getInstance().getSystemService("input_method") as InputMethodManager
                                        manager.hideSoftInputFromWindow(editText.windowToken, 0)
                                        editText.clearFocus()
                                    }
                            }
                        }
                    }
                    /*移除控件的引用*/
                    ScrollState.viewRef = null
                }
                // A drag starts once the finger is more than 6 px from the DOWN point; 3 px right
                // and 6 px down gives about 6.7, which counts. A further MOVE then drops the view
                // reference.
                MotionEvent.ACTION_MOVE -> if (!ScrollState.isDragged) {
                    ScrollState.isDragged =
                        hypot(
                            ScrollState.lastX.toDouble() - event.rawX,
                            ScrollState.lastY.toDouble() - event.rawY
                        ).toFloat() > 6
                } else {
                    ScrollState.viewRef = null
                }
                // A cancelled gesture skips the keyboard handling on UP.
                MotionEvent.ACTION_CANCEL -> ScrollState.viewRef = null
            }
            // Touches always reach Dialog's default handling, which is where outside-touch cancel
            // happens.
            return super.onTouchEvent(event)
        }

        /**
         * The dialog is dismissed only when the callback returns true.
         */
        override fun onBackPressed() {
            val result = onBackPressedCallback?.invoke() ?: false
            if (result) {
                (ownerActivity as? BaseActivity<*, *>)?.onBackPressedLoading()
                super.onBackPressed()
            }
        }
    }

    /**
     * All setup after construction runs inside one try block, so a failure there still returns a
     * dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BackPressDialog(requireContext(), theme)
        dialog.onBackPressedCallback = this::onBackPressed
        dialog.cancelOnTouchOutside = canceledOnTouchOutside
        // Must come before setContentView, as Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        try {
            // With a null root, the layout's root layout_* attributes are not applied.
            val contentView = dialog.layoutInflater.inflate(layoutId, null, false)
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
            dialog.window?.let {
                it.setGravity(Gravity.CENTER)
                it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setDimAmount(dim)
                // These fields are set only when inflation succeeds and a window exists; otherwise
                // they stay null and init is not called.
                mView = contentView
                mDialog = dialog
                init(contentView)
            }
        }catch (_:Exception){}
        return dialog
    }

    /**
     * By default back presses dismiss the dialog.
     */
    open fun onBackPressed(): Boolean {
        return true
    }

    /**
     * Hook called from onCreateDialog with the inflated root view.
     */
    open fun init(view: View) {}

    var mView: View? = null

    var mDialog: Dialog? = null


    /**
     * Drops the references so the dialog and view are not kept past detach.
     */
    override fun onDetach() {
        mDialog = null
        super.onDetach()
        mView = null
    }

    /**
     * 设置弹窗窗口宽高
     */
    fun setLayout(width: Int, height: Int) {
        // Does nothing until onCreateDialog has set mDialog.
        mDialog?.window?.setLayout(width, height)
    }

    /**
     * The caller gets no signal when showing is skipped or super.show throws.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        /* 显示前，判断FragmentManager是否已销毁或已保存状态 */
        kotlin.run {
            if (manager.isDestroyed) return@run
            if (manager.isStateSaved) return@run
            try {
                /*显示弹窗*/
                super.show(manager, tag)
            } catch (_: Exception) {}
        }
    }
}
