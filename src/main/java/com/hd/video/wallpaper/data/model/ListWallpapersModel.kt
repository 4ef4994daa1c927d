/*
 * Gson-mapped page of wallpapers with its country and page id; wallpapers defaults to an empty
 * list.
 */
package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName

public class ListWallpapersModel {

    @SerializedName("country")
    var country: String? = null;

    @SerializedName("pageId")
    var pageId: String? = null;

    @SerializedName("wallpapers")
    var wallpapers: List<WallpaperModel> = emptyList();
}
