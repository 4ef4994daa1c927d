/*
 * Declares the Room queries for the CacheModel table: read all rows, find one row by id, insert
 * rows replacing any whose key clashes, delete given rows, and clear the table.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hd.video.wallpaper.data.db.CacheModel;

import java.util.List;

@Dao
public abstract class CacheModelDao {

    @Query("SELECT * FROM CacheModel")
    public abstract List<CacheModel> getAll();

    @Query("SELECT * FROM CacheModel WHERE id = :id LIMIT 1")
    public abstract CacheModel findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(CacheModel... cacheModels);

    @Delete
    public abstract void delete(List<CacheModel> cacheModel);

    @Query("DELETE FROM CacheModel")
    public abstract void deleteAll();
}
