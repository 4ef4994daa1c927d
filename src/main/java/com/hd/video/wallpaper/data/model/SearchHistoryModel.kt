/*
 * Room entity for the search_history table, keyed by the query text, with a time stamp.
 */
package com.hd.video.wallpaper.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "search_history")
data class SearchHistoryModel(
    @PrimaryKey
    @ColumnInfo(name = "query")
    var query: String = "",
    @ColumnInfo(name = "time")
    var time: Long = 0
) {
    @ColumnInfo(name = "id")
    var id: Long = 0

    /**
     * The property name differs from its column name, hashTag.
     */
    @ColumnInfo(name = "hashTag")
    var name: String? = null;
}
