/*
 * Runs a prepared Room query and turns every cursor row into a WallpaperModel, returning them as a
 * list in cursor order. WallpaperDaoImpl.getFavorites builds the query, passes it in together with
 * the DAO, and wraps this callable in a Single, so call runs once per subscription against the
 * DAO's database. Every call reuses the same query object, which is handed back to Room's pool
 * only from finalize.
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

public class WallpaperListCallable implements Callable {
    /**
     * Pooled query held by this callable from construction onward; call reads it but does not
     * release it.
     */
    public final RoomSQLiteQuery query;
    public final WallpaperDaoImpl dao;

    public WallpaperListCallable(WallpaperDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns a List even though the signature says Object; a query with no matching rows yields
     * an empty list, not null.
     */
    @Override
    public Object call() throws Exception {
        // Runs without opening a transaction, with maybeCopy false and no cancellation signal.
        final Cursor cursor =
                DBUtil.query(dao.database, query, false, null);
        try {
            // Looks up each column position by name once per call; a missing column throws before
            // any row is read.
            final int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int cursorIndexOfHashTag =
                    CursorUtil.getColumnIndexOrThrow(cursor, "hashTag");
            final int cursorIndexOfCategories =
                    CursorUtil.getColumnIndexOrThrow(cursor, "categories");
            final int cursorIndexOfImgSize =
                    CursorUtil.getColumnIndexOrThrow(cursor, "imgSize");
            final int cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            final int cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(cursor, "lang");
            final int cursorIndexOfPlaylistCachePath =
                    CursorUtil.getColumnIndexOrThrow(cursor, "playlistCachePath");
            final int cursorIndexOfHasShownRewardAd =
                    CursorUtil.getColumnIndexOrThrow(cursor, "hasShownRewardAd");
            final int cursorIndexOfHasDownloaded =
                    CursorUtil.getColumnIndexOrThrow(cursor, "hasDownloaded");
            final int cursorIndexOfIsFavorite =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
            final int cursorIndexOfIsPlaylist =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isPlaylist");
            final int cursorIndexOfLastUpdated =
                    CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdated");
            final int cursorIndexOfIsTopDevices =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isTopDevices");
            final int cursorIndexOfContentType =
                    CursorUtil.getColumnIndexOrThrow(cursor, "contentType");
            final int cursorIndexOfIsParallax =
                    CursorUtil.getColumnIndexOrThrow(cursor, "isParallax");
            final int cursorIndexOfScreenRatio =
                    CursorUtil.getColumnIndexOrThrow(cursor, "screenRatio");
            // The list is presized to the cursor's row count, so filling it needs no resizing.
            final List<WallpaperModel> result = new ArrayList<WallpaperModel>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop stops after the last row.
            while (cursor.moveToNext()) {
                final WallpaperModel item;
                item = new WallpaperModel();
                final String tmpId;
                tmpId = cursor.getString(cursorIndexOfId);
                item.setId(tmpId);
                final String tmpName;
                tmpName = cursor.getString(cursorIndexOfName);
                item.setName(tmpName);
                final String tmpUrl;
                tmpUrl = cursor.getString(cursorIndexOfUrl);
                item.setUrl(tmpUrl);
                final String tmpHashTag;
                tmpHashTag = cursor.getString(cursorIndexOfHashTag);
                item.setHashTag(tmpHashTag);
                final String tmpCategories;
                tmpCategories = cursor.getString(cursorIndexOfCategories);
                item.setCategories(tmpCategories);
                final String tmpImgSize;
                tmpImgSize = cursor.getString(cursorIndexOfImgSize);
                item.setImgSize(tmpImgSize);
                final String tmpCount;
                tmpCount = cursor.getString(cursorIndexOfCount);
                item.setCount(tmpCount);
                final String tmpLang;
                tmpLang = cursor.getString(cursorIndexOfLang);
                item.setLang(tmpLang);
                final String tmpPlaylistCachePath;
                tmpPlaylistCachePath = cursor.getString(cursorIndexOfPlaylistCachePath);
                item.setPlaylistCachePath(tmpPlaylistCachePath);
                final boolean tmpHasShownRewardAd;
                // Boolean columns hold 1/0 integers, and any nonzero value reads as true.
                tmpHasShownRewardAd = cursor.getInt(cursorIndexOfHasShownRewardAd) != 0;
                item.setHasShownRewardAd(tmpHasShownRewardAd);
                final boolean tmpHasDownloaded;
                tmpHasDownloaded = cursor.getInt(cursorIndexOfHasDownloaded) != 0;
                item.setHasDownloaded(tmpHasDownloaded);
                final boolean tmpIsFavorite;
                tmpIsFavorite = cursor.getInt(cursorIndexOfIsFavorite) != 0;
                item.setFavorite(tmpIsFavorite);
                final boolean tmpIsPlaylist;
                tmpIsPlaylist = cursor.getInt(cursorIndexOfIsPlaylist) != 0;
                item.setPlaylist(tmpIsPlaylist);
                final long tmpLastUpdated;
                // lastUpdated is read as a long, matching how the insert and update adapters bind
                // it.
                tmpLastUpdated = cursor.getLong(cursorIndexOfLastUpdated);
                item.setLastUpdated(tmpLastUpdated);
                final boolean tmpIsTopDevices;
                tmpIsTopDevices = cursor.getInt(cursorIndexOfIsTopDevices) != 0;
                item.setTopDevices(tmpIsTopDevices);
                final String tmpContentType;
                tmpContentType = cursor.getString(cursorIndexOfContentType);
                item.setContentType(tmpContentType);
                final boolean tmpIsParallax;
                tmpIsParallax = cursor.getInt(cursorIndexOfIsParallax) != 0;
                item.setParallax(tmpIsParallax);
                final int tmpScreenRatio;
                // screenRatio is read as an int even though the adapters bind it with bindLong.
                tmpScreenRatio = cursor.getInt(cursorIndexOfScreenRatio);
                item.setScreenRatio(tmpScreenRatio);
                result.add(item);
            }
            // The list is returned from inside try, so the finally block closes the cursor before
            // the caller receives it.
            return result;
        } finally {
            // Only the cursor is closed here; the query stays acquired for later calls.
            cursor.close();
        }
    }

    /**
     * Returns the query to Room's pool only when the garbage collector finalizes this object, so
     * the query stays out of the pool until then.
     */
    @Override
    public void finalize() {
        query.release();
    }
}
