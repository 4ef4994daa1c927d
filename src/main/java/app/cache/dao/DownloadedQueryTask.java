/*
 * Runs a prepared Room query on the DAO's database and turns each result row into a
 * WallpaperModel, keeping cursor order in the returned list. Being a Callable, it lets the caller
 * choose the thread, and it can be called more than once because the query is only released when
 * the task is finalized. Column positions are looked up by name once, then each row is copied
 * field by field, with integer flag columns turned into booleans.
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

public class DownloadedQueryTask implements Callable<List<WallpaperModel>> {
    /**
     * The DAO supplies the database the query runs on; the query belongs to this task until
     * finalize hands it back to Room.
     */
    public final WallpaperDaoImpl dao;
    public final RoomSQLiteQuery query;

    public DownloadedQueryTask(WallpaperDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public List<WallpaperModel> call() throws Exception {
        ArrayList arrayList;
        // The false argument tells Room not to copy the result into memory first, and null means
        // no cancellation signal, so rows are read straight from the database cursor.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the result lacks the named column, so a query selecting fewer
            // columns fails here before any row is read; the finally block still closes the
            // cursor.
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
            // Sized from the row count so the list never grows while filling; an empty result
            // gives an empty list, never null.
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
                // Flags are stored as integers: any nonzero value, such as 1 or -1, reads as true
                // and only 0 reads as false.
                wallpaperModel.setHasShownRewardAd(cursor.getInt(cursorIndexOfHasShownRewardAd) != 0);
                wallpaperModel.setHasDownloaded(cursor.getInt(cursorIndexOfHasDownloaded) != 0);
                wallpaperModel.setFavorite(cursor.getInt(cursorIndexOfIsFavorite) != 0);
                wallpaperModel.setPlaylist(cursor.getInt(cursorIndexOfIsPlaylist) != 0);
                wallpaperModel.setLastUpdated(cursor.getLong(cursorIndexOfLastUpdated));
                wallpaperModel.setTopDevices(cursor.getInt(cursorIndexOfIsTopDevices) != 0);
                wallpaperModel.setContentType(cursor.getString(cursorIndexOfContentType));
                // Same rule as the other flags, written as a default of true that is cleared only
                // when the stored value is 0.
                if (cursor.getInt(cursorIndexOfIsParallax) == 0) {
                    isParallax = false;
                }
                wallpaperModel.setParallax(isParallax);
                wallpaperModel.setScreenRatio(cursor.getInt(cursorIndexOfScreenRatio));
                arrayList.add(wallpaperModel);
            }
            return arrayList;
        } finally {
            // Closing in finally frees the cursor both on the normal return and on any exception
            // from the lookups or getters.
            cursor.close();
        }
    }

    @Override
    public void finalize() {
        // Returns the query object to Room's shared pool only when the garbage collector finalizes
        // this task, so every call before then runs the same bound query.
        this.query.release();
    }
}
