/*
 * Holds the Room migrations that move the database schema from version 1 to version 7, one added
 * column per step, and builds AppDatabase with all of them registered. Room chains the registered
 * migrations from the stored version up to the version declared on AppDatabase. For example, a
 * database at version 3 runs 3→4, 4→5, 5→6 and 6→7 in that order.
 */
package com.hd.video.wallpaper.di.storage

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hd.video.wallpaper.di.storage.database.AppDatabase

class Storage {

    val migrationFrom1To2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // A NOT NULL column needs a DEFAULT so that existing rows can be filled. Room then
            // checks the migrated schema against the entity classes and throws if they differ.
            database.execSQL(
                "ALTER TABLE `Wallpaper` ADD COLUMN " +
                        "`hasShownRewardAd` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    val migrationFrom2To3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `Wallpaper` ADD COLUMN " +
                        "`isTopDevices` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    val migrationFrom3To4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `Wallpaper` ADD COLUMN " +
                        "`isParallax` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    /**
     * Every existing search_history row gets id 0 here, because the default is applied to all of
     * them.
     */
    val migrationFrom4To5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `search_history` ADD COLUMN " +
                        "`id` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    val migrationFrom5To6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `Wallpaper` ADD COLUMN " +
                        "`screenRatio` INTEGER NOT NULL DEFAULT 0"
            )

        }
    }

    /**
     * There is no NOT NULL or DEFAULT on this column, so existing Wallpaper rows get null for
     * contentType.
     */
    val migrationFrom6To7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `Wallpaper` ADD COLUMN `contentType` TEXT"
            )

        }
    }

    /**
     * Opens the app database [name] with every migration above registered.
     */
    fun provideDatabase(context: Context, name: String): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, name).addMigrations(
            migrationFrom1To2, migrationFrom2To3, migrationFrom3To4,
            migrationFrom4To5, migrationFrom5To6, migrationFrom6To7
        ).build()

}
