package app.cache.dao;

import androidx.room.Dao;

/**
 * Room DAO for search_history with no declared methods; its statements live in
 * SearchHistoryDaoImpl.
 */
@Dao
public abstract class SearchHistoryDao {

}
