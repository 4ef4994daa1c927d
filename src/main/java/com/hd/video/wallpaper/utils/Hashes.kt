package com.hd.video.wallpaper.utils

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** HMAC-SHA256 of [value] under [key], as lower-case hex: the app's preference and cache keys. */
fun hashKey(value: String, key: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    // %02x keeps leading zeros, so each of the 32 digest bytes always gives two characters and the
    // result is 64 long.
    return mac.doFinal(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
