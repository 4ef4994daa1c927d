package com.hd.video.wallpaper.data.model

/**
 * One scheduled notification of an [EventModel].
 */
class NotifyModel
