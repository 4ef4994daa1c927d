/*
 * Inserts one search history entry inside a transaction through the DAO's OR REPLACE insert
 * adapter. If the insert throws, the transaction ends without being marked successful and is
 * rolled back; call always returns null.
 */
package app.cache.dao;

import com.hd.video.wallpaper.data.model.SearchHistoryModel;

import java.util.concurrent.Callable;

public class InsertSearchHistoryTask implements Callable<Void> {
  public final SearchHistoryDaoImpl dao;

  public final SearchHistoryModel searchHistory;

  public InsertSearchHistoryTask(SearchHistoryDaoImpl dao, SearchHistoryModel searchHistory) {
    this.dao = dao;
    this.searchHistory = searchHistory;
  }

  @Override
  public Void call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfSearchHistoryModel.insert(searchHistory);
      dao.__db.setTransactionSuccessful();
      return null;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
