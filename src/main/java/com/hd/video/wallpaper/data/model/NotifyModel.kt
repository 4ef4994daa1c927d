package com.hd.video.wallpaper.data.model

import com.google.gson.annotations.SerializedName

/**
 * One scheduled notification of an [EventModel].
 */
class NotifyModel {

    /**
     * Title and message stay null when the payload omits them, while category and type keep "" and
     * 0.
     */
    @SerializedName("title")
    var title: String? = null

    @SerializedName("message")
    var message: String? = null

    /** The category whose wallpapers the notification shows. */
    @SerializedName("category")
    var category: String = ""

    /** What a tap opens: the scenario index MainActivity reads (0 home, 1 best hashtag, 2 search, 3 top downloads). */
    @SerializedName("type")
    var type: Int = 0

    /** The hour of the day (0-23) it is shown at. */
    @SerializedName("hour")
    var hour: Int = 0
}
