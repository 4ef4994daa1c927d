package app.cache.dao;

import androidx.room.Dao;

/**
 * Room DAO interface that declares no operations.
 */
@Dao
public interface EmptyDao {

}
