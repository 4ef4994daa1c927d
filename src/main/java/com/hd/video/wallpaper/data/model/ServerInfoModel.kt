/*
 * Gson-mapped wrapper for the list under the JSON key "ServerInfo".
 */
package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName

class ServerInfoModel {
    @SerializedName("ServerInfo")
    var ServerInfo: List<ListWallpapersModel> = ArrayList();
}
