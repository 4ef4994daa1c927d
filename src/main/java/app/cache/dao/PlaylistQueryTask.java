/*
 * Executes a prepared Room query against the DAO's database and maps every row to a
 * WallpaperModel, returning the models in the order the cursor yields them. The caller picks the
 * thread by submitting this Callable, and the query stays usable across calls until finalize
 * releases it. Column indexes are resolved by name up front, then each row is copied into a fresh
 * model, with integer flags converted to booleans.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlaylistQueryTask implements Callable<List<WallpaperModel>> {
    /**
     * The DAO provides the database; the query is owned by this task and handed back to Room in
     * finalize.
     */
    public final WallpaperDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PlaylistQueryTask(WallpaperDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<WallpaperModel> call() throws Exception {
        ArrayList arrayList;
        // With false Room does not preload the result into memory, and null means the read cannot
        // be cancelled, so rows come directly from the database cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // getColumnIndexOrThrow throws when the named column is missing, so a query that does
            // not select all these columns fails here, before any model is built.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int cursorIndexOfHashTag = CursorUtil.getColumnIndexOrThrow(cursor, "hashTag");
            int cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            int cursorIndexOfImgSize = CursorUtil.getColumnIndexOrThrow(cursor, "imgSize");
            int cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            int cursorIndexOfPlaylistCachePath = CursorUtil.getColumnIndexOrThrow(cursor, "playlistCachePath");
            int cursorIndexOfHasShownRewardAd = CursorUtil.getColumnIndexOrThrow(cursor, "hasShownRewardAd");
            int cursorIndexOfHasDownloaded = CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloaded");
            int cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            int cursorIndexOfIsPlaylist = CursorUtil.getColumnIndexOrThrow(cursor, "isPlaylist");
            int cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            int cursorIndexOfIsTopDevices = CursorUtil.getColumnIndexOrThrow(cursor, "isTopDevices");
            int cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            int cursorIndexOfIsParallax = CursorUtil.getColumnIndexOrThrow(cursor, "isParallax");
            int cursorIndexOfScreenRatio = CursorUtil.getColumnIndexOrThrow(cursor, "screenRatio");
            // Capacity comes from the row count, so no regrowth happens; zero rows give an empty
            // list rather than null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                WallpaperModel wallpaperModel = new WallpaperModel();
                wallpaperModel.setId(cursor.getString(cursorIndexOfId));
                wallpaperModel.setName(cursor.getString(cursorIndexOfName));
                wallpaperModel.setUrl(cursor.getString(cursorIndexOfUrl));
                wallpaperModel.setHashTag(cursor.getString(cursorIndexOfHashTag));
                wallpaperModel.setCategories(cursor.getString(cursorIndexOfCategories));
                wallpaperModel.setImgSize(cursor.getString(cursorIndexOfImgSize));
                wallpaperModel.setCount(cursor.getString(cursorIndexOfCount));
                wallpaperModel.setLang(cursor.getString(cursorIndexOfLang));
                wallpaperModel.setPlaylistCachePath(cursor.getString(cursorIndexOfPlaylistCachePath));
                boolean isParallax = true;
                // Integer flag columns map to booleans: 0 gives false and any other value, for
                // example 1, gives true.
                wallpaperModel.setHasShownRewardAd(cursor.getInt(cursorIndexOfHasShownRewardAd) != 0);
                wallpaperModel.setHasDownloaded(cursor.getInt(cursorIndexOfHasDownloaded) != 0);
                wallpaperModel.setFavorite(cursor.getInt(cursorIndexOfIsFavorite) != 0);
                wallpaperModel.setPlaylist(cursor.getInt(cursorIndexOfIsPlaylist) != 0);
                wallpaperModel.setLastUpdated(cursor.getLong(cursorIndexOfLastUpdated));
                wallpaperModel.setTopDevices(cursor.getInt(cursorIndexOfIsTopDevices) != 0);
                wallpaperModel.setContentType(cursor.getString(cursorIndexOfContentType));
                // Equivalent to the other flag conversions: true unless the stored integer is
                // exactly 0.
                if (cursor.getInt(cursorIndexOfIsParallax) == 0) {
                    isParallax = false;
                }
                wallpaperModel.setParallax(isParallax);
                wallpaperModel.setScreenRatio(cursor.getInt(cursorIndexOfScreenRatio));
                arrayList.add(wallpaperModel);
            }
            return arrayList;
        } finally {
            // The finally block closes the cursor whether the method returns or a lookup or getter
            // throws.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Gives the query back to Room's pool only once this task is garbage collected, so
        // repeated calls before that reuse the same query and arguments.
        this.query.release();
    }
}
