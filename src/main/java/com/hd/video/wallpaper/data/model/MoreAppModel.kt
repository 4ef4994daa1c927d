/*
 * Category entry for another app, building absolute image URLs from the default API host.
 */
package com.hd.video.wallpaper.data.model

import app.config.RemoteConfig
import app.network.endpoint.ApiEndpoints
import com.google.gson.annotations.SerializedName

class MoreAppModel : CategoryModel() {

    @SerializedName("icon")
    var icon: String? = null;

    @SerializedName("images")
    var images: String? = null;


    /**
     * The path combines the inherited id with a remote-configured file name.
     */
    fun getToUrl() =
        "${ApiEndpoints.getDefaultHost()}moreapps/$id/${RemoteConfig.imageFileName}.jpg"


    fun getThumbnail(): String {
        return ApiEndpoints.getDefaultHost() + this.images
    }
}
