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
    public final WallpaperDaoImpl database;
    public final RoomSQLiteQuery query;

    public PlaylistQueryTask(WallpaperDaoImpl wallpaperDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.database = wallpaperDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public List<WallpaperModel> call() throws Exception {
        ArrayList arrayList;
        // The cursor is opened outside the try block, so if the query itself throws there is
        // nothing to close; every path after it reaches the finally block.
        Cursor query = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Column indices are resolved once, before the loop. A missing column throws here,
            // before any row is read, so a schema mismatch fails the whole call rather than
            // yielding partly filled models.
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
            // The list is presized to the row count; an empty result returns an empty list, never
            // null.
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
                // Starts as true and is cleared below only when the stored value is exactly zero.
                // Any nonzero integer, such as 2 or -1, reads as true, the same rule the other
                // flag columns use with != 0.
                boolean isParallax = true;
                wallpaperModel.setHasShownRewardAd(query.getInt(columnIndexOrThrow10) != 0);
                wallpaperModel.setHasDownloaded(query.getInt(columnIndexOrThrow11) != 0);
                wallpaperModel.setFavorite(query.getInt(columnIndexOrThrow12) != 0);
                wallpaperModel.setPlaylist(query.getInt(columnIndexOrThrow13) != 0);
                // Read as a long so that timestamps beyond the int range survive the conversion.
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
     * The shared query object is released only when this task is collected, so one task can be
     * called more than once before then.
     */
    @Override
    public void finalize() {
        this.query.release();
    }
}
