/*
 * Sets or clears the favorite flag of the Wallpaper row with a given id, using the DAO's shared
 * favorite statement inside a transaction; WallpaperDaoImpl.setFavorite runs it through a
 * Completable on subscription.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class FavoriteUpdateCallable implements Callable {
    public final boolean favorite;
    public final String id;
    public final WallpaperDaoImpl dao;

    public FavoriteUpdateCallable(WallpaperDaoImpl dao, boolean favorite, String id) {
        this.dao = dao;
        this.favorite = favorite;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.favoriteStatement.acquire();
        // The flag is stored as 1 or 0, and 1 is the value getFavorites filters on with isFavorite
        // = 1.
        stmt.bindLong(1, favorite ? 1 : 0);
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.favoriteStatement.release(stmt);
        }
        return null;
    }
}
