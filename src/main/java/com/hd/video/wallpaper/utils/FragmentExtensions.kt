package com.hd.video.wallpaper.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.navigation.Navigation
import com.hd.video.wallpaper.ui.base.activity.BaseActivity
import com.hd.video.wallpaper.ui.base.dialog.ProgressDialogFragment
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import kotlin.reflect.KClass

/**
 * Null when the fragment has no activity or it is not a BaseActivity; then each helper below does
 * nothing.
 */
private val Fragment.activityNavigation: Navigation?
    get() = (activity as? BaseActivity<*, *>)?.getNavigation()

/** Pushes the fragment over the activity's screens. */
fun Fragment.push(
    fragment: Fragment,
    bundle: Bundle? = null,
    tag: String? = null,
    animated: Boolean = false,
    viewId: Int = 0,
    singleton: Boolean = false
) {
    activityNavigation?.pushFragment(fragment, bundle, tag, animated, viewId, singleton)
}

fun Fragment.navigate(
    clazz: KClass<out Fragment>,
    bundle: Bundle? = null,
    tag: String? = null,
    addToBackstack: Boolean = true,
    animated: Boolean = false
) {
    activityNavigation?.navigate(clazz, bundle, tag, addToBackstack, animated = animated)
}

fun Fragment.popToRoot(animated: Boolean = false) {
    activityNavigation?.popToRoot(animated)
}

/** Pops this fragment from the stack of its parent fragment, else from the activity's. */
fun Fragment.finishFragment(animated: Boolean = false): Boolean =
    (parentFragment as? BaseFragment)?.getNavigation()?.popFragment(this, animated) == true ||
        activityNavigation?.popFragment(this, animated) == true

/**
 * One tag per fragment, so at most one loading dialog per child fragment manager.
 */
private val LOADING_TAG = ProgressDialogFragment::class.java.name

fun Fragment.showLoading(canceledOnTouchOutside: Boolean = false, cancelable: Boolean = false) {
    // Repeated calls while the dialog shows, or calls on a detached fragment, do nothing.
    if (!isAdded || childFragmentManager.findFragmentByTag(LOADING_TAG) != null) return
    ProgressDialogFragment().also {
        it.canceledOnTouchOutside = canceledOnTouchOutside
        it.isCancelable = cancelable
    }.show(childFragmentManager, LOADING_TAG)
}

fun Fragment.dismissLoading() {
    // Allowing state loss lets the dialog close even after the state has been saved.
    if (!isAdded) return
    (childFragmentManager.findFragmentByTag(LOADING_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
}
