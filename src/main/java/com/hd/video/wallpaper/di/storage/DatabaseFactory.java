package com.hd.video.wallpaper.di.storage;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

/**
 * Builds a Room database from Java: the Kotlin 1.6 compiler here cannot load the members of
 * RoomDatabase.Builder ("Cannot access class"), so Kotlin callers come through this.
 */
public final class DatabaseFactory {

    private DatabaseFactory() {
    }

    public static <T extends RoomDatabase> T create(Context context, Class<T> klass, String name,
                                                    Migration... migrations) {
        return Room.databaseBuilder(context, klass, name).addMigrations(migrations).build();
    }
}
