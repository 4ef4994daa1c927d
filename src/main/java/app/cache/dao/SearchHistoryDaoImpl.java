/*
 * Implements the search history DAO over a Room database with RxJava return types, so no SQL
 * executes until the result is subscribed. insertOrUpdate hands off to SearchHistoryLoader, which
 * picks UpdateSearchHistoryTask or InsertSearchHistoryTask, and getSearchHistory runs through
 * SelectSearchHistoryTask. These helpers reach the database and the statements through this
 * class's public fields.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomSQLiteQuery;

import com.hd.video.wallpaper.data.model.SearchHistoryModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class SearchHistoryDaoImpl extends SearchHistoryDao {
  public final RoomDatabase __db;

  /**
   * With OR REPLACE, an entry that clashes with a stored row replaces it.
   */
  public final EntityInsertionAdapter<SearchHistoryModel> __insertionAdapterOfSearchHistoryModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByQuery;

  /**
   * Used by UpdateSearchHistoryTask, which matches rows by their query column.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateTimeAndId;

  public SearchHistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchHistoryModel = new EntityInsertionAdapter<SearchHistoryModel>(__db) {
      @Override
      public String createQuery() {
        // bind fills the hashTag column from getName.
        return "INSERT OR REPLACE INTO `search_history` (`hashTag`,`id`,`query`,`time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryModel value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getId());
        if (value.getQuery() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQuery());
        }
        stmt.bindLong(4, value.getTime());
      }
    };
    new EntityDeletionOrUpdateAdapter<SearchHistoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `search_history` WHERE `query` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryModel value) {
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
      }
    };
    this.__preparedStmtOfDeleteByQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_history WHERE `query` = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateTimeAndId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE search_history SET time = ?, id = ? WHERE `query` = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertOrUpdate(SearchHistoryModel searchHistory) {
    // Single.just defers the loader, so both its lookup and the write it chooses run only on
    // subscription.
    return Single.just(searchHistory).flatMapCompletable(new SearchHistoryLoader<SearchHistoryModel, Completable>(this, searchHistory));
  }

  @Override
  public Single<List<SearchHistoryModel>> getSearchHistory(String keyword, int limit) {
    // Matches the keyword anywhere in hashTag, newest first. For example, keyword "cat" with limit
    // 5 yields at most five entries containing "cat". A null keyword becomes the empty string,
    // which matches every non-null hashTag.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history WHERE hashTag LIKE '%' || ? || '%' ORDER BY time DESC LIMIT ?", 2);
    _statement.bindString(1, keyword == null ? "" : keyword);
    _statement.bindLong(2, limit);
    return Single.fromCallable(new SelectSearchHistoryTask(this, _statement));
  }

  @Override
  public Completable deleteByQuery(String query) {
    // The shared statement is released in finally even when the delete throws. A null query binds
    // NULL, which `query` = ? never matches, so nothing is removed.
    return Completable.fromAction(() -> {
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByQuery.acquire();
      if (query == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, query);
      }
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteByQuery.release(_stmt);
      }
    });
  }
}
