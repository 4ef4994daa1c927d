/*
 * Base fragment that gives subclasses a child-fragment stack, a Handler for posted work, toast
 * helpers, and links to the host activity's bottom navigation tab, status bar, keyboard and
 * network dialog. onCreate builds a FragmentNavigation over childFragmentManager with this
 * fragment as its listener, so every child add, push, remove and pop helper does nothing until
 * then. onCreateView inflates layoutId and keeps the root view, whose id is the default container
 * when a helper gets viewId 0; onViewCreated then calls init. Back handling first pops this
 * fragment's own child stack, then asks a parent BaseFragment to pop this fragment, and finally
 * calls finishFragment. Pending Handler callbacks are cleared in onDestroy.
 */
package com.hd.video.wallpaper.ui.base.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.navigation.FragmentNavigation
import app.navigation.Navigation
import app.navigation.NavigationListener
import app.network.NetworkUtils
import com.hd.video.wallpaper.ui.base.activity.BaseActivity
import com.hd.video.wallpaper.ui.details.DetailFragment
import com.hd.video.wallpaper.ui.main.MainActivity
import com.hd.video.wallpaper.utils.finishFragment
import com.hd.video.wallpaper.utils.isHidden
import kotlin.reflect.KClass

abstract class BaseFragment : Fragment(), NavigationListener {
    /**
     * Set the first time setMenuVisibility reports visible while a view exists, so viewIsVisible
     * is scheduled once; a subclass can reset it to get another call.
     */
    var isDataLoaded = false
    private var mNavigation: FragmentNavigation? = null
    private var mView: View? = null
    /**
     * Built at construction, so it uses the looper of the constructing thread; all post,
     * postDelayed and removeCallbacks helpers share it.
     */
    private val mHandler = Handler()
    /**
     * True between onResume and onPause.
     */
    var isAppInForeground = false
    var durationDelayed: Long = 800

    companion object {
        const val PREVIEW_CODE = 100
        const val DOWNLOAD_CODE = 101
        const val LOCAL_STORAGE_CODE = 104
    }


    abstract val layoutId: Int

    /** The activity this fragment is attached to. */
    val lifecycleActivity: FragmentActivity? get() = activity
    open fun init(view: View) {}

    /**
     * The parent is looked up through the activity's navigation by the tag stored in arguments
     * under "PARENT_FRAGMENT_NAME_TAG"; the result is null when the activity is not a BaseActivity
     * or its navigation finds nothing.
     */
    fun <T : Fragment> getParentFragment(clazz: KClass<T>): T? {
        val fragmentTag = arguments?.getString("PARENT_FRAGMENT_NAME_TAG")
        return (lifecycleActivity as? BaseActivity<*, *>)?.getNavigation()?.findFragment(clazz, fragmentTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNavigation = FragmentNavigation(childFragmentManager)
        mNavigation?.listener = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is kept in mView so its id can be the default child container, and it is made
        // clickable so touches on empty areas are consumed by it rather than by views beneath.
        mView = inflater.inflate(layoutId, null)
        mView?.let {
            it.isClickable = true
            it.isFocusable = true
        }
        return mView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs after super, so subclasses receive the view that has just been inflated.
        init(view)
    }


    open fun getViewId() = android.R.id.content

    override fun didRemoveFragment(fragment: Fragment) {

    }

    fun addChildFragment(
        viewId: Int,
        clazz: KClass<out Fragment>,
        bundle: Bundle? = null,
        tag: String? = null,
        singleton: Boolean = false
    ) {
        var vId = viewId
        // With viewId 0 the root view's id is used; 0 is passed on only while mView is still null.
        if (viewId == 0) {
            vId = (mView?.id ?: 0)

        }
        mNavigation?.addFragment(
            vId,
            clazz,
            bundle,
            tag,
            singleton
        )
    }

    override fun didPushFragment(fragment: Fragment) {

    }

    override fun prepareToPushFragment(fragment: Fragment) {
    }

    open fun onBackPressedLoading() {}
    /**
     * Returns true when a child or this fragment was popped, otherwise whatever finishFragment
     * returns.
     */
    open fun onBackPressed(): Boolean {
        return if (popChildFragment()) true
        else finishFragment()
    }

    override fun onDestroy() {
        // Cancels every pending posted runnable, so none runs after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        setShowOrHideBottomBar(true)
    }

    override fun onDetach() {
        super.onDetach()
    }

    fun pushChildFragment(
        fragment: Fragment,
        bundle: Bundle? = null,
        tag: String? = null,
        animate: Boolean = false,
        viewId: Int = 0,
        singleton: Boolean = false
    ) {
        var vId = viewId
        // Same rule as addChildFragment: 0 means the root view's container.
        if (viewId == 0) {
            vId = (mView?.id ?: 0)
        }
        mNavigation?.let {
            it.pushFragment(
                fragment,
                bundle,
                tag,
                animate,
                vId,
                singleton
            )
        }
    }

    fun pushChildFragment(
        clazz: KClass<out Fragment>,
        bundle: Bundle? = null,
        tag: String? = null,
        viewId: Int = 0,
        singleton: Boolean = false,

        ) {
        // Needs a public no-argument constructor, because newInstance throws without one.
        val fragment = clazz.java.newInstance()
        pushChildFragment(
            fragment = fragment,
            bundle = bundle,
            tag = tag,
            viewId = viewId,
            singleton = singleton
        )
    }

    fun removeAllCallbacks() {
        mHandler.removeCallbacksAndMessages(null)
    }

    fun addScrollBottomBar(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Becomes true when the user starts dragging and false while the list is hidden, so
            // scrolls before any drag leave the bar alone; after a drag, dy = -12 shows the bar,
            // while dy = 12 or 0 hides it.
            var firstRun = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.isHidden()) {
                    firstRun = false
                    return
                }
                if (firstRun) {
                    if (dy < 0) {
                        setShowOrHideBottomBar(true)
                    } else {
                        setShowOrHideBottomBar(false)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Once scrolling stops, the tab is shown again whatever direction the scroll
                    // went.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        (lifecycleActivity as MainActivity).showNavigationTab()
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        firstRun = true
                    }
                }
            }
        })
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

    fun removeChildFragment(clazz: KClass<out Fragment>) {
        mNavigation?.removeFragment(clazz)
    }

    fun removeChildFragment(fragment: Fragment) {
        mNavigation?.removeFragment(fragment)
    }

    fun removeChildFragment(tag: String) {
        mNavigation?.removeFragment(tag)
    }

    fun removeCallbacks(runnable: Runnable) {
        mHandler.removeCallbacks(runnable)
    }

    open fun showToast(@StringRes id: Int) {
        if (lifecycleActivity == null) return
        Toast.makeText(
            lifecycleActivity,
            id, Toast.LENGTH_SHORT
        ).show()
    }

    fun showToast(text: String) {
        if (lifecycleActivity == null) return
        Toast.makeText(
            lifecycleActivity,
            text, Toast.LENGTH_SHORT
        ).show()
    }

    open fun showLongToast(@StringRes id: Int) {
        if (lifecycleActivity == null) return
        Toast.makeText(
            lifecycleActivity,
            id, Toast.LENGTH_LONG
        ).show()
    }

    fun showLongToast(text: String) {
        if (lifecycleActivity == null) return
        Toast.makeText(
            lifecycleActivity,
            text, Toast.LENGTH_LONG
        ).show()
    }

    open fun reloadData() {}
    open fun refreshDataIfNeed() {}
    open fun viewIsVisible() {}

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (view == null) return

        // The first visible call with a view runs viewIsVisible 200 ms later through the Handler;
        // a call made while the view is null marks nothing, so a later call can still trigger it.
        if (menuVisible && !isDataLoaded) {
            isDataLoaded = true
            postDelayed(
                {
                    viewIsVisible()
                },
                200
            )
        }
    }

    fun setShowOrHideBottomBar(isShow: Boolean) = (lifecycleActivity as MainActivity).let {
        it.setVisibilityNavigationTab(isShow)
    }

    /**
     * Show bàn phím
     */
    fun showKeyboard(view: View? = null) {
        (lifecycleActivity as? BaseActivity<*, *>)?.showKeyboard(view)
    }

    fun hiddenKeyboard() {
        (lifecycleActivity as? BaseActivity<*, *>)?.hiddenKeyboard()
    }

    override fun onPause() {
        isAppInForeground = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isAppInForeground = true
        // DetailFragment is excluded, so resuming it leaves the bottom bar as it was.
        if (this !is DetailFragment) {
            setShowOrHideBottomBar(true)
        }
    }
    fun getNavigation(): Navigation? = mNavigation

    /**
     * Pops the top of this fragment's own child stack first; the result is false when nothing is
     * popped here and there is no parent BaseFragment with a navigation.
     */
    fun popChildFragment(): Boolean {
        val navigation = getNavigation()
        if (navigation != null && navigation.popFragment()) {
            return true
        }
        // Nothing left to pop here, so ask the parent fragment to pop this one
        return (parentFragment as? BaseFragment)?.getNavigation()?.popFragment(
            this,
            false
        ) ?: false
    }

    fun setStatusBar(show: Boolean, isLight: Boolean = true) {
        (lifecycleActivity as? MainActivity)?.setStatusBar(show, isLight = isLight)
    }

    /**
     * Returns true whenever no network is reported, even if the activity is not a BaseActivity and
     * no dialog is shown; otherwise false.
     */
    fun openNetworkSettings(): Boolean {
        if (!NetworkUtils.isNetworkAvailable()) {
            (lifecycleActivity as? BaseActivity<*, *>)?.showNetworkDialog()
            return true
        }
        return false
    }
}
