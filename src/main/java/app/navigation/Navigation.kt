package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.reflect.KClass

/**
 * A stack of fragments shown one over another in a container; the last pushed is on top.
 */
interface Navigation {
    var listener: NavigationListener?

    /**
     * A viewId of 0 means the navigation's own container. A singleton push first removes the
     * fragment already pushed under the same tag. Without addToBackStack the fragment is shown but
     * is not popped by back; with replace the fragment on top is removed.
     */
    fun pushFragment(
        fragment: Fragment,
        bundle: Bundle? = null,
        tag: String? = null,
        animated: Boolean = false,
        viewId: Int = 0,
        singleton: Boolean = false,
        addToBackStack: Boolean = true,
        replace: Boolean = false
    )

    /**
     * Creates the fragment from its class; it is never put on the back stack.
     */
    fun addFragment(
        viewId: Int,
        clazz: KClass<out Fragment>,
        bundle: Bundle? = null,
        tag: String? = null,
        singleton: Boolean = false
    )

    /**
     * Removes only the first match found by findFragment.
     */
    fun removeFragment(clazz: KClass<out Fragment>)
    fun removeFragment(fragment: Fragment)
    fun removeFragment(tag: String)

    /**
     * Pops the given fragment, or the top one when none is given. False when there is nothing to
     * pop.
     */
    fun popFragment(fragment: Fragment? = null, animated: Boolean = false): Boolean

    /**
     * Pops until nothing is left on the back stack.
     */
    fun popToRoot(animated: Boolean = false)

    /**
     * A null tag matches any tag.
     */
    fun <T : Fragment> findFragment(clazz: KClass<T>, tag: String?): T?

    fun getBackStackFragments(): List<Fragment>
}
