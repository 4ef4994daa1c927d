/*
 * Room entity that caches a string payload under a string key, with last_updated and expired also
 * kept as strings.
 */
package com.hd.video.wallpaper.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CacheModel(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "data")
    val data: String = "",
    @ColumnInfo(name = "last_updated")
    val lastUpdated: String = "",
    @ColumnInfo(name = "expired")
    val expired: String = ""
)
