/*
 * Sets or clears the reward-ad-shown flag of the Wallpaper row with a given id, through the DAO's
 * shared statement inside a transaction; WallpaperDaoImpl.setHasShownRewardAd runs it through a
 * Completable on subscription.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class RewardAdUpdateCallable implements Callable {
    public final boolean shown;
    public final String id;
    public final WallpaperDaoImpl dao;

    public RewardAdUpdateCallable(WallpaperDaoImpl dao, boolean shown, String id) {
        this.dao = dao;
        this.shown = shown;
        this.id = id;
    }

    @Override
    public Object call() throws Exception {
        SupportSQLiteStatement stmt = dao.rewardAdStatement.acquire();
        stmt.bindLong(1, shown ? 1 : 0);
        if (id == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, id);
        }
        dao.database.beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the change back, and the finally block still releases the shared statement.
            stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
            dao.rewardAdStatement.release(stmt);
        }
        return null;
    }
}
