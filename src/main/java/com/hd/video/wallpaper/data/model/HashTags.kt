package com.hd.video.wallpaper.data.model

import app.network.endpoint.ApiEndpoints
import com.google.gson.annotations.SerializedName

/**
 * A hashtag (or colour) of the content API; [url] is the relative path of its preview image.
 */
class HashTags {
    @SerializedName("id")
    var id: Long = 0

    @SerializedName("name")
    var name: String? = null

    @SerializedName("hashtag")
    var hashtag: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("isTopDown")
    var isTopDown: Boolean = false

    @SerializedName("isTopTrending")
    var isTopTrending: Boolean = false

    @SerializedName("isCouple")
    var isCouple: Boolean = false

    var isHistory: Boolean = false

    /**
     * This returns the same value as hashtag and is read-only.
     */
    val hashTag: String?
        get() = hashtag

    /**
     * The default is the small preview: min is set and no thumbnail is asked for.
     */
    fun toUrl(): String = toUrl(true, false)

    fun toUrl(min: Boolean, thumb: Boolean): String = ApiEndpoints.fileUrl(url, min, thumb)
}
