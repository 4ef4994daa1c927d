/*
 * Implements data access for the Wallpaper table on a Room database: the constructor builds an
 * insert adapter, a full-row update adapter and four shared single-purpose statements, and the
 * methods below use them. Writes are returned as RxJava Completables built from callables, so
 * nothing touches the database until subscription, and each subscription repeats the work inside
 * its own transaction. Reads either run at once (getById) or are wrapped in a Single whose
 * callable maps cursor rows to WallpaperModel objects. The flag setters and deleteById delegate to
 * callable classes that read this object's public database and statement fields.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hd.video.wallpaper.data.model.WallpaperModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

public final class WallpaperDaoImpl implements WallpaperDao {

    /**
     * Database that the adapters and shared statements here are built on; the callable classes in
     * this package reach it through this field.
     */
    public final RoomDatabase database;
    /**
     * Writes whole WallpaperModel rows with INSERT OR REPLACE; used by insert.
     */
    public final EntityInsertionAdapter<WallpaperModel> insertionAdapter;
    /**
     * Rewrites every column of the row whose id matches the model's id; used by update.
     */
    public final EntityDeletionOrUpdateAdapter<WallpaperModel> updateAdapter;
    /**
     * Each shared statement holds one compiled SQL statement for reuse; acquire hands it out and
     * release must follow, which the callers do in finally blocks.
     */
    public final SharedSQLiteStatement downloadedStatement;
    public final SharedSQLiteStatement rewardAdStatement;
    public final SharedSQLiteStatement favoriteStatement;
    public final SharedSQLiteStatement deleteStatement;

    public WallpaperDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        // bind fills the 18 placeholders in the column order of createQuery, so adding a column
        // means changing the query, the index numbers and the placeholder count together.
        this.insertionAdapter =
                new EntityInsertionAdapter<WallpaperModel>(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        // OR REPLACE makes an insert that collides with an existing row on a
                        // uniqueness constraint replace that row instead of failing.
                        return "INSERT OR REPLACE INTO `Wallpaper` (`id`,`name`,`url`," +
                                "`hashTag`,`categories`,`imgSize`,`count`,`lang`," +
                                "`playlistCachePath`,`hasShownRewardAd`,`hasDownloaded`," +
                                "`isFavorite`,`isPlaylist`,`lastUpdated`,`isTopDevices`," +
                                "`contentType`,`isParallax`,`screenRatio`) VALUES" +
                                " (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    public void bind(@NonNull SupportSQLiteStatement stmt, WallpaperModel value) {
                        // Nullable text fields take bindNull when the getter returns null, so a
                        // null field is stored as SQL NULL.
                        if (value.getId() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getId());
                        }
                        if (value.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getName());
                        }
                        if (value.getUrl() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getUrl());
                        }
                        if (value.getHashTag() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getHashTag());
                        }
                        if (value.getCategories() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getCategories());
                        }
                        if (value.getImgSize() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getImgSize());
                        }
                        if (value.getCount() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindString(7, value.getCount());
                        }
                        if (value.getLang() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getLang());
                        }
                        if (value.getPlaylistCachePath() == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, value.getPlaylistCachePath());
                        }
                        // Booleans are stored as the integers 1 or 0; reads turn them back with
                        // getInt != 0, and the list queries filter on = 1.
                        final int rewardAdShown;
                        rewardAdShown = value.getHasShownRewardAd() ? 1 : 0;
                        stmt.bindLong(10, rewardAdShown);
                        final int downloaded;
                        downloaded = value.getHasDownloaded() ? 1 : 0;
                        stmt.bindLong(11, downloaded);
                        final int favorite;
                        favorite = value.isFavorite() ? 1 : 0;
                        stmt.bindLong(12, favorite);
                        final int playlist;
                        playlist = value.isPlaylist() ? 1 : 0;
                        stmt.bindLong(13, playlist);
                        // lastUpdated is bound as a raw long; the list queries sort on it with the
                        // largest value first.
                        stmt.bindLong(14, value.getLastUpdated());
                        final int topDevices;
                        topDevices = value.isTopDevices() ? 1 : 0;
                        stmt.bindLong(15, topDevices);
                        // contentType is the one text column bound after the boolean group, at
                        // index 16.
                        if (value.getContentType() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, value.getContentType());
                        }
                        final int parallax;
                        parallax = value.isParallax() ? 1 : 0;
                        stmt.bindLong(17, parallax);
                        // screenRatio is bound with bindLong and read back with getInt in getById
                        // and in the list callable.
                        stmt.bindLong(18, value.getScreenRatio());
                    }
                };
        // Deletion adapter is created but never kept
        new EntityDeletionOrUpdateAdapter<WallpaperModel>(__db) {
            @NotNull
            @Override
            public String createQuery() {
                return "DELETE FROM `Wallpaper` WHERE `id` = ?";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement stmt, WallpaperModel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        // bind sets 19 parameters: the 18 columns in order, then the id again for the WHERE
        // clause.
        this.updateAdapter =
                new EntityDeletionOrUpdateAdapter<WallpaperModel>(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        // OR ABORT stops this statement and undoes its changes on a constraint
                        // violation; the thrown exception skips setTransactionSuccessful in
                        // update, so the whole batch rolls back.
                        return "UPDATE OR ABORT `Wallpaper` SET `id` = ?,`name` = ?,`url` = ?,`hashTag` = ?,`categories` = ?,`imgSize` = ?,`count` = ?,`lang` = ?,`playlistCachePath` = ?,`hasShownRewardAd` = ?,`hasDownloaded` = ?,`isFavorite` = ?,`isPlaylist` = ?,`lastUpdated` = ?,`isTopDevices` = ?,`contentType` = ?,`isParallax` = ?,`screenRatio` = ? WHERE `id` = ?";
                    }

                    @Override
                    public void bind(@NonNull SupportSQLiteStatement stmt, WallpaperModel value) {
                        if (value.getId() == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, value.getId());
                        }
                        if (value.getName() == null) {
                            stmt.bindNull(2);
                        } else {
                            stmt.bindString(2, value.getName());
                        }
                        if (value.getUrl() == null) {
                            stmt.bindNull(3);
                        } else {
                            stmt.bindString(3, value.getUrl());
                        }
                        if (value.getHashTag() == null) {
                            stmt.bindNull(4);
                        } else {
                            stmt.bindString(4, value.getHashTag());
                        }
                        if (value.getCategories() == null) {
                            stmt.bindNull(5);
                        } else {
                            stmt.bindString(5, value.getCategories());
                        }
                        if (value.getImgSize() == null) {
                            stmt.bindNull(6);
                        } else {
                            stmt.bindString(6, value.getImgSize());
                        }
                        if (value.getCount() == null) {
                            stmt.bindNull(7);
                        } else {
                            stmt.bindString(7, value.getCount());
                        }
                        if (value.getLang() == null) {
                            stmt.bindNull(8);
                        } else {
                            stmt.bindString(8, value.getLang());
                        }
                        if (value.getPlaylistCachePath() == null) {
                            stmt.bindNull(9);
                        } else {
                            stmt.bindString(9, value.getPlaylistCachePath());
                        }
                        final int rewardAdShown;
                        rewardAdShown = value.getHasShownRewardAd() ? 1 : 0;
                        stmt.bindLong(10, rewardAdShown);
                        final int downloaded;
                        downloaded = value.getHasDownloaded() ? 1 : 0;
                        stmt.bindLong(11, downloaded);
                        final int favorite;
                        favorite = value.isFavorite() ? 1 : 0;
                        stmt.bindLong(12, favorite);
                        final int playlist;
                        playlist = value.isPlaylist() ? 1 : 0;
                        stmt.bindLong(13, playlist);
                        stmt.bindLong(14, value.getLastUpdated());
                        final int topDevices;
                        topDevices = value.isTopDevices() ? 1 : 0;
                        stmt.bindLong(15, topDevices);
                        if (value.getContentType() == null) {
                            stmt.bindNull(16);
                        } else {
                            stmt.bindString(16, value.getContentType());
                        }
                        final int parallax;
                        parallax = value.isParallax() ? 1 : 0;
                        stmt.bindLong(17, parallax);
                        stmt.bindLong(18, value.getScreenRatio());
                        // Parameter 19 repeats the id from parameter 1, so the update only finds a
                        // row that already has this model's id and cannot change it; a model with
                        // an id not in the table matches nothing and writes nothing.
                        if (value.getId() == null) {
                            stmt.bindNull(19);
                        } else {
                            stmt.bindString(19, value.getId());
                        }
                    }
                };
        // Each shared statement below updates one column or deletes by id, with the flag at
        // parameter 1 and the id at parameter 2, or the id alone for the delete.
        this.downloadedStatement =
                new SharedSQLiteStatement(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        return "UPDATE Wallpaper SET hasDownloaded = ? WHERE id = ?";
                    }
                };
        this.rewardAdStatement =
                new SharedSQLiteStatement(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        return "UPDATE Wallpaper SET hasShownRewardAd = ? WHERE id = ?";
                    }
                };
        this.favoriteStatement =
                new SharedSQLiteStatement(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        return "UPDATE Wallpaper SET isFavorite = ? WHERE id = ?";
                    }
                };
        this.deleteStatement =
                new SharedSQLiteStatement(__db) {
                    @NotNull
                    @Override
                    public String createQuery() {
                        // Table names in SQLite are case-insensitive, so WALLPAPER names the same
                        // table as Wallpaper.
                        return "DELETE FROM WALLPAPER WHERE id = ?";
                    }
                };
    }

    /**
     * Building the Completable does no work; each subscription inserts all given models in one
     * transaction, so either every row is written or none is, and an empty argument list just
     * commits an empty transaction.
     */
    @Override
    public Completable insert(WallpaperModel... wallpaperModel) {
        return new CompletableFromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    insertionAdapter.insert(wallpaperModel);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * Same deferral and all-or-nothing transaction as insert, but each model goes through the
     * full-row UPDATE; the affected-row count from handleMultiple is dropped, so models matching
     * no row complete without error.
     */
    @Override
    public Completable update(WallpaperModel... wallpaperModel) {
        return new CompletableFromCallable(new Callable() {
            @Override
            public Object call() throws Exception {
                database.beginTransaction();
                try {
                    updateAdapter.handleMultiple(wallpaperModel);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    /**
     * The callable is built inline here rather than as a separate class like the other flag
     * setters, and it runs only on subscription.
     */
    @Override
    public Completable setDownloaded(String id, boolean downloaded) {
        Callable<Void> callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // The shared statement is acquired and bound before the transaction begins, and
                // released in finally only after the transaction has ended.
                SupportSQLiteStatement stmt = downloadedStatement.acquire();
                final int downloadedInt;
                downloadedInt = downloaded ? 1 : 0;
                stmt.bindLong(1, downloadedInt);
                // A null id binds NULL, which equals nothing in SQL; for example
                // setDownloaded(null, true) completes but changes no row.
                if (id == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, id);
                }
                database.beginTransaction();
                try {
                    // If the update throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls it back.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    downloadedStatement.release(stmt);
                }
                return null;
            }
        };
        return new CompletableFromCallable(callable);
    }

    /**
     * Reads synchronously on the calling thread, unlike the other methods, and returns null when
     * no row has this id.
     */
    @Override
    public WallpaperModel getById(String id) {
        WallpaperModel result;
        final String sql = "SELECT * FROM Wallpaper WHERE id = ? LIMIT 1";
        // Takes a pooled query object with room for one argument; it must go back through release,
        // which happens in finally.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // Room's check that this blocking read is not made from inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor =
                DBUtil.query(database, statement, false, null);
        try {
            // Column positions are looked up by name once; getColumnIndexOrThrow fails before any
            // row is read if the result lacks one of these columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfHashTag =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
            final int _cursorIndexOfCategories =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
            final int _cursorIndexOfImgSize =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "imgSize");
            final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final int _cursorIndexOfPlaylistCachePath =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "playlistCachePath");
            final int _cursorIndexOfHasShownRewardAd =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "hasShownRewardAd");
            final int _cursorIndexOfHasDownloaded =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "hasDownloaded");
            final int _cursorIndexOfIsFavorite =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
            final int _cursorIndexOfIsPlaylist =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "isPlaylist");
            final int _cursorIndexOfLastUpdated =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");
            final int _cursorIndexOfIsTopDevices =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "isTopDevices");
            final int _cursorIndexOfContentType =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
            final int _cursorIndexOfIsParallax =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "isParallax");
            final int _cursorIndexOfScreenRatio =
                    CursorUtil.getColumnIndexOrThrow(_cursor, "screenRatio");
            // LIMIT 1 gives at most one row, and moveToFirst is false when there is none.
            if (_cursor.moveToFirst()) {
                result = new WallpaperModel();
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                result.setName(_tmpName);
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                result.setUrl(_tmpUrl);
                final String _tmpHashTag;
                _tmpHashTag = _cursor.getString(_cursorIndexOfHashTag);
                result.setHashTag(_tmpHashTag);
                final String _tmpCategories;
                _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                result.setCategories(_tmpCategories);
                final String _tmpImgSize;
                _tmpImgSize = _cursor.getString(_cursorIndexOfImgSize);
                result.setImgSize(_tmpImgSize);
                final String _tmpCount;
                _tmpCount = _cursor.getString(_cursorIndexOfCount);
                result.setCount(_tmpCount);
                final String _tmpLang;
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                result.setLang(_tmpLang);
                final String _tmpPlaylistCachePath;
                _tmpPlaylistCachePath = _cursor.getString(_cursorIndexOfPlaylistCachePath);
                result.setPlaylistCachePath(_tmpPlaylistCachePath);
                final boolean _tmpHasShownRewardAd;
                // Any nonzero stored integer reads as true, so both 1 and 2 would give true.
                _tmpHasShownRewardAd = _cursor.getInt(_cursorIndexOfHasShownRewardAd) != 0;
                result.setHasShownRewardAd(_tmpHasShownRewardAd);
                final boolean _tmpHasDownloaded;
                _tmpHasDownloaded = _cursor.getInt(_cursorIndexOfHasDownloaded) != 0;
                result.setHasDownloaded(_tmpHasDownloaded);
                final boolean _tmpIsFavorite;
                _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
                result.setFavorite(_tmpIsFavorite);
                final boolean _tmpIsPlaylist;
                _tmpIsPlaylist = _cursor.getInt(_cursorIndexOfIsPlaylist) != 0;
                result.setPlaylist(_tmpIsPlaylist);
                final long _tmpLastUpdated;
                _tmpLastUpdated = _cursor.getLong(_cursorIndexOfLastUpdated);
                result.setLastUpdated(_tmpLastUpdated);
                final boolean _tmpIsTopDevices;
                _tmpIsTopDevices = _cursor.getInt(_cursorIndexOfIsTopDevices) != 0;
                result.setTopDevices(_tmpIsTopDevices);
                final String _tmpContentType;
                _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
                result.setContentType(_tmpContentType);
                final boolean _tmpIsParallax;
                _tmpIsParallax = _cursor.getInt(_cursorIndexOfIsParallax) != 0;
                result.setParallax(_tmpIsParallax);
                final int _tmpScreenRatio;
                _tmpScreenRatio = _cursor.getInt(_cursorIndexOfScreenRatio);
                result.setScreenRatio(_tmpScreenRatio);
            } else {
                result = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup or a
            // getter throws.
            _cursor.close();
            statement.release();
        }
        return result;
    }
    /**
     * The callable takes the flag before the id, the reverse of this method's parameter order.
     */
    @Override
    public Completable setFavorite(String id, boolean favorite) {
        return new CompletableFromCallable(new FavoriteUpdateCallable(this, favorite, id));
    }

    /**
     * The argument order is swapped to flag, then id, for the callable's constructor.
     */
    @Override
    public Completable setHasShownRewardAd(String id, boolean shown) {
        return new CompletableFromCallable(new RewardAdUpdateCallable(this, shown, id));
    }

    /**
     * The delete runs on subscription through DeleteByIdCallable, and a null id deletes nothing.
     */
    @Override
    public Completable deleteById(String id) {
        return new CompletableFromCallable(new DeleteByIdCallable(this, id));
    }

    /**
     * The query object is acquired when the Single is built, not when it is subscribed;
     * WallpaperListCallable releases it only from finalize, so every subscription reuses the same
     * query.
     */
    @Override
    public Single<List<WallpaperModel>> getFavorites() {
        final String sql = "SELECT * FROM Wallpaper WHERE isFavorite = 1 ORDER BY lastUpdated DESC";
        // There are zero arguments because the filter and order are fixed in the SQL; each result
        // lists favorites with the largest lastUpdated first.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        // The cast turns the raw Callable of WallpaperListCallable into the typed callable that
        // Single.fromCallable needs for a List result.
        return Single.fromCallable((Callable<List<WallpaperModel>>) new WallpaperListCallable(this, statement));
    }

    @Override
    public Single<List<WallpaperModel>> getPlaylist() {
        // Same shape as getFavorites, but it filters on isPlaylist = 1 and hands the query to
        // PlaylistQueryTask.
        final String sql = "SELECT * FROM Wallpaper WHERE isPlaylist = 1 ORDER BY lastUpdated DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return Single.fromCallable(new PlaylistQueryTask(this, statement));
    }

    @Override
    public Single<List<WallpaperModel>> getDownloaded() {
        // Same shape again, selecting rows with hasDownloaded = 1, which is the value
        // setDownloaded(id, true) writes.
        final String sql = "SELECT * FROM Wallpaper WHERE hasDownloaded = 1 ORDER BY lastUpdated DESC";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        return Single.fromCallable(new DownloadedQueryTask(this, statement));
    }
}
