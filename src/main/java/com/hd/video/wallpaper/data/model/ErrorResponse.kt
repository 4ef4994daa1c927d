/*
 * Exception carrying a numeric code, an online flag and an optional URL with its cause and
 * message.
 */
package com.hd.video.wallpaper.data.model

data class ErrorResponse(
        val code: Int,
        override val cause: Throwable?,
        override val message: String?,
        val isOnline: Boolean = true,
        val url: String? = null
) : Exception() {
}
