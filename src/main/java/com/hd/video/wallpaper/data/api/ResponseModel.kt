/*
 * Gson-mapped API response envelope: a list of items of type T, an optional status and message,
 * and paging fields that tell whether and from where to fetch more.
 */
package com.hd.video.wallpaper.data.api

import com.google.gson.annotations.SerializedName

class ResponseModel<T>(
    @SerializedName("data")
    var data: MutableList<T> = mutableListOf(),
) {
    @SerializedName("status")
    var status: Int? = null
    @SerializedName("message")
    var message: String? = null
    @SerializedName("hasnext")
    var hasNext: Boolean = false
    @SerializedName("nextoffset")
    var nextoffset: Int? = null
    @SerializedName("pageId")
    var pageId: String? = null
}
