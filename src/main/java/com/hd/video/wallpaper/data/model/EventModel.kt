/*
 * Gson-mapped holder pairing an id with the list read from the JSON key "events".
 */
package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName

 class EventModel {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("events")
    var data: List<NotifyModel> = ArrayList()

}
