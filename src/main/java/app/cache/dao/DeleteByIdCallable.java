/*
 * Deletes the Wallpaper rows whose id equals the given id, using the DAO's shared delete statement
 * inside a transaction; WallpaperDaoImpl.deleteById wraps it in a Completable, so the delete runs
 * on each subscription.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class DeleteByIdCallable implements Callable {
    public final String id;
    public final WallpaperDaoImpl dao;

    public DeleteByIdCallable(WallpaperDaoImpl dao, String id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.deleteStatement.acquire();
        // A null id binds NULL, and since NULL = NULL is not true in SQL, no row is deleted.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        dao.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.deleteStatement.release(stmt);
        }
        return null;
    }
}
