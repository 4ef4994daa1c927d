/*
 * Declares Room access to the Wallpaper table: bulk insert and update, single-flag updates by id,
 * delete by id, and three lists filtered by a flag. Writes and lists return RxJava types that run
 * when subscribed, while getById returns the row directly on the calling thread.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hd.video.wallpaper.data.model.WallpaperModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO of the Wallpaper table; WallpaperDaoImpl is its implementation.
 */
@Dao
public interface WallpaperDao {

    /**
     * REPLACE swaps out any row that clashes on a key, so re-inserting a wallpaper overwrites its
     * stored fields.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(WallpaperModel... wallpaperModel);

    @Update
    Completable update(WallpaperModel... wallpaperModel);

    @Query("UPDATE Wallpaper SET hasDownloaded = :downloaded WHERE id = :id")
    Completable setDownloaded(String id, boolean downloaded);

    @Query("UPDATE Wallpaper SET isFavorite = :favorite WHERE id = :id")
    Completable setFavorite(String id, boolean favorite);

    @Query("UPDATE Wallpaper SET hasShownRewardAd = :shown WHERE id = :id")
    Completable setHasShownRewardAd(String id, boolean shown);

    /**
     * SQLite table names are case-insensitive, so WALLPAPER names the same table as Wallpaper.
     */
    @Query("DELETE FROM WALLPAPER WHERE id = :id")
    Completable deleteById(String id);

    @Query("SELECT * FROM Wallpaper WHERE id = :id LIMIT 1")
    WallpaperModel getById(String id);

    /**
     * Flags are stored as 1 or 0, and each list puts the most recently updated rows first.
     */
    @Query("SELECT * FROM Wallpaper WHERE isFavorite = 1 ORDER BY lastUpdated DESC")
    Single<List<WallpaperModel>> getFavorites();

    @Query("SELECT * FROM Wallpaper WHERE isPlaylist = 1 ORDER BY lastUpdated DESC")
    Single<List<WallpaperModel>> getPlaylist();

    @Query("SELECT * FROM Wallpaper WHERE hasDownloaded = 1 ORDER BY lastUpdated DESC")
    Single<List<WallpaperModel>> getDownloaded();
}
