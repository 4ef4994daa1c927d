/*
 * Writes a new time and id onto every search_history row whose query column equals the given
 * query, inside a transaction. The shared statement is bound before the transaction starts and
 * released in finally, even when the update throws. A null query binds NULL, so no row is updated.
 */
package app.cache.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public class UpdateSearchHistoryTask implements Callable<Void> {
  public final SearchHistoryDaoImpl dao;

  public final long time;

  public final long id;

  public final String query;

  public UpdateSearchHistoryTask(SearchHistoryDaoImpl dao, long time, long id, String query) {
    this.dao = dao;
    this.time = time;
    this.id = id;
    this.query = query;
  }

  @Override
  public Void call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.__preparedStmtOfUpdateTimeAndId.acquire();
    _stmt.bindLong(1, time);
    _stmt.bindLong(2, id);
    if (query == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, query);
    }
    dao.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      dao.__db.endTransaction();
      dao.__preparedStmtOfUpdateTimeAndId.release(_stmt);
    }
  }
}
