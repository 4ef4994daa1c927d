/*
 * Runs an already bound search history query and maps each cursor row, in cursor order, to a
 * SearchHistoryModel.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.hd.video.wallpaper.data.model.SearchHistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class SelectSearchHistoryTask implements Callable<List<SearchHistoryModel>> {
  public final SearchHistoryDaoImpl dao;

  public final RoomSQLiteQuery queryStatement;

  public SelectSearchHistoryTask(SearchHistoryDaoImpl dao, RoomSQLiteQuery queryStatement) {
    this.dao = dao;
    this.queryStatement = queryStatement;
  }

  @Override
  public List<SearchHistoryModel> call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, queryStatement, false, null);
    try {
      // Column indexes are resolved by name once before the loop; a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "hashTag");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      // An empty result yields an empty list; the rows keep the order the query produced, newest
      // time first for getSearchHistory.
      final List<SearchHistoryModel> _result = new ArrayList<SearchHistoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SearchHistoryModel _item;
        final String _tmpQuery;
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // The constructor takes only query and time, so name and id are filled in by setters
        // afterwards.
        _item = new SearchHistoryModel(_tmpQuery,_tmpTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    queryStatement.release();
  }
}
