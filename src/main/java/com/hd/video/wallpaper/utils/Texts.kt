package com.hd.video.wallpaper.utils

import com.hd.video.wallpaper.App

/** The app's string resource named [key], or null when there is none. */
fun textByKey(key: String): String? {
    val context = App.instance
    // getIdentifier gives 0 when no string resource has that name.
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id != 0) context.getString(id) else null
}
