/*
 * Deletes every subscriptions row in one transaction, borrowing the DAO's shared delete statement;
 * SubscriptionDaoImpl.deleteAll runs it through CoroutinesRoom.execute.
 */
package app.billing.data.subscription;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable<Unit> {
  public final SubscriptionDaoImpl dao;

  public DeleteAllCallable(SubscriptionDaoImpl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() throws Exception {
    final SupportSQLiteStatement _stmt = dao.deleteAllStatement.acquire();
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
      // Returned after endTransaction, on failure too, so later callers can reuse it.
      dao.deleteAllStatement.release(_stmt);
    }
  }
}
