/*
 * Room entity for the Best_Hash_Tags table: a hashtag string with an image flag, a count and an
 * average value.
 */
package com.hd.video.wallpaper.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Best_Hash_Tags")
data class BestHashTags(
    @ColumnInfo(defaultValue = "", name = "hash_tags")
    val hashTags: String = "",
    @ColumnInfo(name = "is_image")
    val isImage: Boolean = true,
    @ColumnInfo(name = "count")
    var count: Int = 0,
    @ColumnInfo(name = "avg")
    var avg: Double = 0.0,
) {
    /**
     * Left at 0, Room assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
}
