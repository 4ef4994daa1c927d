package app.navigation

import androidx.fragment.app.Fragment

/**
 * Told by a [Navigation] before and after it pushes a fragment and after it removes one.
 */
interface NavigationListener {
    /**
     * Called before the transaction begins, so changes to the fragment here still apply.
     */
    fun prepareToPushFragment(fragment: Fragment)
    fun didPushFragment(fragment: Fragment)
    fun didRemoveFragment(fragment: Fragment)
}
