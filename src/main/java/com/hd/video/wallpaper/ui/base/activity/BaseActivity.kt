/*
 * Sets up each screen in a fixed order in onCreate. It binds the layout, gives the binding this
 * lifecycle, creates FragmentNavigation over viewId with this activity as listener, and finds the
 * view model class from the generic superclasses. A back press goes first to the top pushed
 * fragment, then to the system. A main-thread Handler runs the post helpers; onDestroy clears it
 * and closes the network dialog.
 */
package com.hd.video.wallpaper.ui.base.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.FragmentNavigation
import app.navigation.Navigation
import app.navigation.NavigationListener
import com.hd.video.wallpaper.R
import com.hd.video.wallpaper.ui.base.fragment.BaseFragment
import com.hd.video.wallpaper.ui.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Binds [layoutId], builds the view model from the second type argument VM and keeps a stack of
 * fragments pushed over the screen in [viewId].
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity(), NavigationListener {
    /**
     * Pushed fragments go into this container, which is the window's content view unless
     * overridden.
     */
    open val viewId: Int = android.R.id.content
    abstract val layoutId: Int

    lateinit var dataBinding: B
    lateinit var viewModel: VM

    var delayMillis: Long = 300L
    /**
     * True only between onResume and onPause.
     */
    var isAppInForeground = false

    private lateinit var mNavigation: FragmentNavigation
    private val mHandler = Handler(Looper.getMainLooper())
    private var networkDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, layoutId)
        dataBinding.lifecycleOwner = this
        mNavigation = FragmentNavigation(supportFragmentManager, viewId)
        mNavigation.listener = this
        // The view model is built last, from the class found by viewModelClass.
        viewModel = ViewModelProvider(this)[viewModelClass()]
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelClass(): Class<VM> {
        // Example: for Main : BaseActivity<MainBinding, MainVM>(), argument 1 is MainVM. For a
        // subclass of Main without type arguments, the loop first climbs to Main's superclass. If
        // no ancestor has two type arguments, the loop reaches Object's null superclass and the
        // cast throws.
        var type: Type = javaClass.genericSuperclass
        while (true) {
            if (type is ParameterizedType && type.actualTypeArguments.size >= 2) {
                return type.actualTypeArguments[1] as Class<VM>
            }
            // A ParameterizedType has no superclass of its own, so the loop climbs from its raw
            // class.
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
    }

    fun getNavigation(): Navigation = mNavigation

    /**
     * Checks both lateinit fields, for callers that may run before onCreate has set them.
     */
    fun isInitialized() = ::viewModel.isInitialized && ::dataBinding.isInitialized

    open fun getCurrentFragment(): BaseFragment? = null

    /** True lets the default back (closing the activity) run. */
    open fun shouldOverrideBackPressed(): Boolean = true

    /**
     * The top of the navigation back stack is tried first, then getCurrentFragment. A BaseFragment
     * takes the event by returning true, but is not popped here if it returns false. Any other
     * fragment takes the event when popFragment succeeds. Otherwise shouldOverrideBackPressed
     * decides whether the default back runs.
     */
    override fun onBackPressed() {
        val fragment = mNavigation.getBackStackFragments().lastOrNull() ?: getCurrentFragment()
        if (fragment is BaseFragment) {
            if (fragment.onBackPressed()) return
        } else if (fragment != null && mNavigation.popFragment(fragment)) return
        if (shouldOverrideBackPressed()) super.onBackPressed()
    }

    open fun onBackPressedLoading() {}

    override fun prepareToPushFragment(fragment: Fragment) {
        // Hides the keyboard before each push so it is not left open over the new fragment.
        hiddenKeyboard()
    }

    override fun didPushFragment(fragment: Fragment) {}

    override fun didRemoveFragment(fragment: Fragment) {}

    override fun onResume() {
        super.onResume()
        isAppInForeground = true
    }

    override fun onPause() {
        isAppInForeground = false
        super.onPause()
    }

    override fun onDestroy() {
        // Drops every pending post, so no queued lambda runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        // Closes the dialog before the window goes away.
        dismissNetworkDialog()
        super.onDestroy()
    }

    fun post(run: () -> Unit) {
        mHandler.post(run)
    }

    fun postDelayed(run: () -> Unit, delayMillis: Long) {
        mHandler.postDelayed(run, delayMillis)
    }

    fun postDelayed(run: Runnable, delayMillis: Long) {
        mHandler.postDelayed(run, delayMillis)
    }

    fun removeCallbacks(runnable: Runnable) {
        mHandler.removeCallbacks(runnable)
    }

    fun showToast(@StringRes id: Int) {
        Toast.makeText(this, id, Toast.LENGTH_SHORT).show()
    }

    fun showLongToast(@StringRes id: Int) {
        Toast.makeText(this, id, Toast.LENGTH_LONG).show()
    }

    fun showKeyboard(view: View? = null) {
        // With no view given and nothing focused, nothing happens.
        val target = view ?: currentFocus ?: return
        target.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(target, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hiddenKeyboard() {
        // Uses the decor view's token when nothing has focus, and does nothing if the window has
        // no token yet.
        val token = (currentFocus ?: window.decorView).windowToken ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(token, 0)
    }

    /** Shows or hides the status bar; a light bar gets dark icons. */
    @Suppress("DEPRECATION")
    fun setStatusBar(show: Boolean, isLight: Boolean = true) {
        if (show) window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val decorView = window.decorView
        // Light ORs in the light-status-bar flag, so icons turn dark; otherwise only that one bit
        // is cleared and the other flags are kept.
        decorView.systemUiVisibility = if (isLight)
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Tells that there is no network and offers the system's network settings. */
    fun showNetworkDialog() {
        // Skipped while finishing, and while a dialog is already showing, so repeated calls do not
        // stack dialogs.
        if (isFinishing || networkDialog?.isShowing == true) return
        networkDialog = AlertDialog.Builder(this)
            .setMessage(R.string.no_network_connection)
            .setPositiveButton(R.string.settings) { _, _ ->
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    fun dismissNetworkDialog() {
        networkDialog?.dismiss()
        networkDialog = null
    }
}
