package com.hd.video.wallpaper.utils

import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.model.GlideUrl

/**
 * Truncates rather than rounds, so 1.9 px becomes 1.
 */
fun Float.dpToPx(): Int = dpToPxF().toInt()

/**
 * Uses the system resources' display metrics, not those of an app context.
 */
fun Float.dpToPxF(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

fun Float.spToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/** GONE when hidden, else VISIBLE. */
fun View.setHidden(hidden: Boolean) {
    visibility = if (hidden) View.GONE else View.VISIBLE
}

/** INVISIBLE (keeps its space) when invisible, else VISIBLE. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * INVISIBLE counts as hidden as well as GONE.
 */
fun View.isHidden(): Boolean = visibility != View.VISIBLE

/** A busy view and all views inside it take no input. */
fun View.setBusy(busy: Boolean) {
    isEnabled = !busy
    // Recurses through nested groups, so every descendant ends up with the same enabled state,
    // whatever it had before.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).setBusy(busy)
}

/** The same click action on each of the views. */
fun setOnClick(vararg views: View, action: () -> Unit) {
    // Each view gets its own listener; the view that was clicked is not passed to the action.
    views.forEach { it.setOnClickListener { action() } }
}

fun String.fromHtml(): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else @Suppress("DEPRECATION") Html.fromHtml(this)

/** The model an image url is loaded through. */
fun String.toImageModel(): Any = GlideUrl(this)
