package com.hd.video.wallpaper.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.navigation.Navigation
import kotlin.reflect.KClass

fun Navigation.push(
    fragment: Fragment,
    bundle: Bundle? = null,
    tag: String? = null,
    addToBackStack: Boolean = true,
    replace: Boolean = false,
    animated: Boolean = false
) = pushFragment(
    fragment, bundle, tag, animated, addToBackStack = addToBackStack, replace = replace
)

/**
 * The fragment is made through its class's no-argument constructor, so every class passed here
 * needs one; arguments go in bundle.
 */
fun Navigation.navigate(
    clazz: KClass<out Fragment>,
    bundle: Bundle? = null,
    tag: String? = null,
    addToBackStack: Boolean = true,
    replace: Boolean = false,
    animated: Boolean = false
) = push(clazz.java.newInstance(), bundle, tag, addToBackStack, replace, animated)

/**
 * Passes a null tag, so the lookup is by class alone.
 */
fun <T : Fragment> Navigation.findFragment(clazz: KClass<T>): T? = findFragment(clazz, null)
