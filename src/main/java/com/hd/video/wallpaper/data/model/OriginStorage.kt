/*
 * Gson-mapped record holding the lang value and two storage strings, each null until parsed.
 */
package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName

class OriginStorage {
    @SerializedName("lang")
    var lang: String? = null

    @SerializedName("storageOrigin")
    var storageOrigin: String? = null

    @SerializedName("fullStorage")
    var fullStorage: String? = null

}
