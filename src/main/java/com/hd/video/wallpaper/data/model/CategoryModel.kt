package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A category of the content API; [url] is the relative path of its cover image.
 */
open class CategoryModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null,
    pic: String? = null,
) : Serializable {

    /**
     * It starts from the pic constructor argument, and "url" fills it in JSON.
     */
    @SerializedName("url")
    var url: String? = pic

    var isTopTenDevice: Boolean = false

    val isVideo: Boolean
        get() = id == VIDEO_CATEGORY_ID

    /**
     * The category's cover as a wallpaper, so a search result list can open with it.
     */
    fun toWallpaperModel(): WallpaperModel = WallpaperModel().also {
        // A null id becomes "", because WallpaperModel's id is non-null.
        it.id = id ?: ""
        it.name = name
        it.url = url
    }

    companion object {
        const val VIDEO_CATEGORY_ID = "video"
        const val TOP_TEN_DEVICE = "top_device"
    }
}
