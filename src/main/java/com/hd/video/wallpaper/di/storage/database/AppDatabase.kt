/*
 * Declares the Room database over four entity tables at schema version 7 and exposes one abstract
 * DAO getter per table, which Room implements.
 */
package com.hd.video.wallpaper.di.storage.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.dao.BestHashTagsDao
import app.cache.dao.CacheModelDao
import app.cache.dao.WallpaperDao
import app.cache.dao.SearchHistoryDao
import com.hd.video.wallpaper.data.db.BestHashTags
import com.hd.video.wallpaper.data.db.CacheModel
import com.hd.video.wallpaper.data.model.SearchHistoryModel
import com.hd.video.wallpaper.data.model.WallpaperModel

/**
 * The version must equal the end version of the last migration in Storage (6 to 7). If it is
 * raised without a matching migration, Room throws when it opens an older database.
 */
@Database(
    entities = [
        WallpaperModel::class,
        CacheModel::class,
        BestHashTags::class,
        SearchHistoryModel::class
    ],
    version = 7,
)
abstract class AppDatabase : RoomDatabase() {
    /**
     * The DAO of the WallpaperModel entity.
     */
    abstract fun wallpaper(): WallpaperDao
    abstract fun cacheDao(): CacheModelDao
    abstract fun hashTagsDao(): BestHashTagsDao
    abstract fun searchHistoryDao(): SearchHistoryDao
}
