/*
 * Keeps its own list of pushed fragments as the back stack and mirrors each change with a
 * FragmentManager transaction committed allowing state loss, then tells the listener. All pushes,
 * including addFragment's, go through pushFragment; the removal overloads and singleton pushes end
 * in removeFragment(Fragment), and popToRoot repeats popFragment. Lookups search this list first,
 * newest first, then the manager's own fragments.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * A [Navigation] over the fragments of one FragmentManager. The back stack is kept here, so it is
 * up to date at once, while the transactions are committed asynchronously.
 */
class FragmentNavigation(
    private val fragmentManager: FragmentManager,
    private val containerId: Int = 0
) : Navigation {
    override var listener: NavigationListener? = null
    /**
     * Ordered bottom to top; the last element is the fragment on top, the one popFragment takes by
     * default.
     */
    private val backStack = mutableListOf<Fragment>()

    override fun pushFragment(
        fragment: Fragment,
        bundle: Bundle?,
        tag: String?,
        animated: Boolean,
        viewId: Int,
        singleton: Boolean,
        addToBackStack: Boolean,
        replace: Boolean
    ) {
        if (fragmentManager.isDestroyed) return
        if (bundle != null) fragment.arguments = (fragment.arguments ?: Bundle()).apply { putAll(bundle) }
        // With no tag the class name is the tag, so a singleton push of the same class removes the
        // earlier instance.
        val fragmentTag = tag ?: fragment.javaClass.name
        if (singleton) findByTag(fragmentTag)?.let { removeFragment(it) }
        listener?.prepareToPushFragment(fragment)
        val transaction = fragmentManager.beginTransaction()
        if (animated) transaction.setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out,
            android.R.anim.fade_in, android.R.anim.fade_out
        )
        // Taken before the add, so replace removes the old top; with an empty stack nothing is
        // removed.
        val replaced = if (replace) backStack.lastOrNull() else null
        replaced?.let {
            backStack.remove(it)
            transaction.remove(it)
        }
        transaction.add(if (viewId != 0) viewId else containerId, fragment, fragmentTag)
        transaction.commitAllowingStateLoss()
        // Fragments pushed without addToBackStack are shown but never enter this list, so
        // popFragment refuses them; findFragment still reaches them through the manager.
        if (addToBackStack) backStack.add(fragment)
        replaced?.let { listener?.didRemoveFragment(it) }
        listener?.didPushFragment(fragment)
    }

    override fun addFragment(
        viewId: Int,
        clazz: KClass<out Fragment>,
        bundle: Bundle?,
        tag: String?,
        singleton: Boolean
    ) {
        // Class.newInstance needs an accessible no-argument constructor and rethrows whatever that
        // constructor throws.
        pushFragment(
            clazz.java.newInstance(), bundle, tag, viewId = viewId, singleton = singleton,
            addToBackStack = false
        )
    }

    override fun removeFragment(clazz: KClass<out Fragment>) {
        findFragment(clazz, null)?.let { removeFragment(it) }
    }

    override fun removeFragment(fragment: Fragment) {
        backStack.remove(fragment)
        if (!fragmentManager.isDestroyed) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        // The listener is told even when the fragment was not in the list or the manager is
        // destroyed.
        listener?.didRemoveFragment(fragment)
    }

    override fun removeFragment(tag: String) {
        findByTag(tag)?.let { removeFragment(it) }
    }

    override fun popFragment(fragment: Fragment?, animated: Boolean): Boolean {
        val target = fragment ?: backStack.lastOrNull() ?: return false
        if (!backStack.contains(target)) return false
        backStack.remove(target)
        if (!fragmentManager.isDestroyed) {
            val transaction = fragmentManager.beginTransaction()
            if (animated) transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            transaction.remove(target).commitAllowingStateLoss()
        }
        listener?.didRemoveFragment(target)
        return true
    }

    override fun popToRoot(animated: Boolean) {
        // Each true result removes one fragment, so the loop stops only when the list is empty.
        while (popFragment(null, animated)) Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Fragment> findFragment(clazz: KClass<T>, tag: String?): T? =
        (backStack.asReversed() + fragmentManager.fragments).firstOrNull {
            clazz.java.isInstance(it) && (tag == null || it.tag == tag)
        } as T?

    override fun getBackStackFragments(): List<Fragment> = backStack.toList()

    private fun findByTag(tag: String): Fragment? =
        backStack.lastOrNull { it.tag == tag } ?: fragmentManager.findFragmentByTag(tag)
}
