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
    public final WallpaperDaoImpl database;
    public final RoomSQLiteQuery query;

    public DownloadedQueryTask(WallpaperDaoImpl wallpaperDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = wallpaperDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<WallpaperModel> call() throws Exception {
        ArrayList arrayList;
        // The cursor is opened before the try block, so a failing query leaves nothing to close;
        // once it is opened, the finally block always closes it.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Every column index is resolved before the loop, so a missing column throws before
            // any row is mapped and no partial list is returned.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "hashTag");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "categories");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "imgSize");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "count");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lang");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "playlistCachePath");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "hasShownRewardAd");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "hasDownloaded");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "isPlaylist");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastUpdated");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "isTopDevices");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "isParallax");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "screenRatio");
            // The list is sized from the row count. No rows gives an empty list, not null.
            arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                WallpaperModel wallpaperModel = new WallpaperModel();
                wallpaperModel.setId(query.getString(columnIndexOrThrow));
                wallpaperModel.setName(query.getString(columnIndexOrThrow2));
                wallpaperModel.setUrl(query.getString(columnIndexOrThrow3));
                wallpaperModel.setHashTag(query.getString(columnIndexOrThrow4));
                wallpaperModel.setCategories(query.getString(columnIndexOrThrow5));
                wallpaperModel.setImgSize(query.getString(columnIndexOrThrow6));
                wallpaperModel.setCount(query.getString(columnIndexOrThrow7));
                wallpaperModel.setLang(query.getString(columnIndexOrThrow8));
                wallpaperModel.setPlaylistCachePath(query.getString(columnIndexOrThrow9));
                // Defaults to true and is cleared only when the stored integer is 0, so any
                // nonzero value maps to true, the same as the != 0 checks on the other flags.
                boolean isParallax = true;
                wallpaperModel.setHasShownRewardAd(query.getInt(columnIndexOrThrow10) != 0);
                wallpaperModel.setHasDownloaded(query.getInt(columnIndexOrThrow11) != 0);
                wallpaperModel.setFavorite(query.getInt(columnIndexOrThrow12) != 0);
                wallpaperModel.setPlaylist(query.getInt(columnIndexOrThrow13) != 0);
                // Stored as a long; reading it as an int would truncate large timestamps.
                wallpaperModel.setLastUpdated(query.getLong(columnIndexOrThrow14));
                wallpaperModel.setTopDevices(query.getInt(columnIndexOrThrow15) != 0);
                wallpaperModel.setContentType(query.getString(columnIndexOrThrow16));
                if (query.getInt(columnIndexOrThrow17) == 0) {
                    isParallax = false;
                }
                wallpaperModel.setParallax(isParallax);
                wallpaperModel.setScreenRatio(query.getInt(columnIndexOrThrow18));
                arrayList.add(wallpaperModel);
            }
            return arrayList;
        } finally {
            query.close();
        }
    }

    /**
     * The query object is released only at collection, so call() may be invoked repeatedly while
     * this task is alive.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
