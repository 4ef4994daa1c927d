package com.hd.video.wallpaper.utils

import kotlin.reflect.KClass

/** The tag a fragment of this class is shown under: its class name. */
fun KClass<*>.tagName(): String = java.name
