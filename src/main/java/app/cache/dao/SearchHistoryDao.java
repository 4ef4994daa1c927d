package app.cache.dao;

import androidx.room.Dao;

import com.hd.video.wallpaper.data.model.SearchHistoryModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO for search_history; its statements live in SearchHistoryDaoImpl.
 */
@Dao
public abstract class SearchHistoryDao {

    /** Saves a search: the entry with the same hashtag gets the new time and id, or a new row is added. */
    public abstract Completable insertOrUpdate(SearchHistoryModel searchHistory);

    /** The newest searches whose hashtag contains the keyword. */
    public abstract Single<List<SearchHistoryModel>> getSearchHistory(String keyword, int limit);

    public abstract Completable deleteByQuery(String query);
}
