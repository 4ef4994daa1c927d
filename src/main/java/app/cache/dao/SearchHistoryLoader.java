/*
 * Decides how insertOrUpdate saves a search entry: it reads the first stored row whose hashTag
 * equals the entry's name, then returns a Completable that either updates that row or inserts the
 * entry. The lookup runs when apply is called, while the returned write runs only when that
 * Completable is subscribed.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.hd.video.wallpaper.data.model.SearchHistoryModel;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class SearchHistoryLoader<T,R> implements Function {
  public final SearchHistoryModel searchHistory;

  public final SearchHistoryDao dao;

  public SearchHistoryLoader(SearchHistoryDao dao, SearchHistoryModel searchHistory) {
    this.dao = dao;
    this.searchHistory = searchHistory;
  }

  // Updates time and id of the stored entry with the same hashtag, otherwise inserts the given entry.
  @Override
  public Object apply(Object it) {
    // In insertOrUpdate the value arriving from Single.just is the same object as searchHistory,
    // so its time and id are the values written.
    SearchHistoryModel model = (SearchHistoryModel) it;
    String name = searchHistory.getName();
    SearchHistoryDaoImpl daoImpl = (SearchHistoryDaoImpl) dao;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM search_history where hashTag = ? LIMIT 1", 1);
    // A null name is looked up as the empty string.
    _statement.bindString(1, name == null ? "" : name);
    daoImpl.__db.assertNotSuspendingTransaction();
    SearchHistoryModel history = null;
    final Cursor _cursor = DBUtil.query(daoImpl.__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      if(_cursor.moveToFirst()) {
        history = new SearchHistoryModel(_cursor.getString(_cursorIndexOfQuery), _cursor.getLong(_cursorIndexOfTime));
        history.setName(_cursor.getString(_cursorIndexOfName));
        history.setId(_cursor.getLong(_cursorIndexOfId));
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    // On a match, the stored row's query, not the new entry's, selects which rows the update
    // touches.
    if(history != null) {
      return Completable.fromCallable(new UpdateSearchHistoryTask(daoImpl, model.getTime(), model.getId(), history.getQuery()));
    } else {
      return Completable.fromCallable(new InsertSearchHistoryTask(daoImpl, model));
    }
  }
}
