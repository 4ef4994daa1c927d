/*
 * Stores and reads SubscriptionEntity rows in the subscriptions table of a RoomDatabase. The
 * constructor builds the reusable SQL once: an insert-or-replace adapter, an update adapter keyed
 * on primaryKey, and two shared delete statements that callers borrow and return. The suspending
 * methods take a Continuation and hand their work to CoroutinesRoom.execute, while observeAll
 * returns a Flow that reruns its query when the subscriptions table changes. deleteByPrimaryKey
 * and update block the calling thread and check first that no coroutine transaction is open.
 * Booleans are written as 1 or 0 and read back as non-zero, so each read and write path must keep
 * the same column order and encoding.
 */
package app.billing.data.subscription;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.billing.model.SubscriptionEntity;
import app.common.util.DaoExtensions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionDaoImpl implements SubscriptionDao {
  /**
   * Public because DeleteAllCallable reaches into this DAO for the database and the delete-all
   * statement.
   */
  public final RoomDatabase database;

  /**
   * Shared by insert and insertAll, so both single and batch inserts follow the same
   * replace-on-conflict rule.
   */
  public final EntityInsertionAdapter<SubscriptionEntity> insertAdapter;

  /**
   * Used only by update; it matches rows on primaryKey through the sixteenth bound parameter.
   */
  public final EntityDeletionOrUpdateAdapter<SubscriptionEntity> updateAdapter;

  /**
   * Borrowed and returned by DeleteAllCallable; acquire and release must always be paired so the
   * statement can be reused.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Borrowed by deleteByPrimaryKey, which binds the key before running it.
   */
  public final SharedSQLiteStatement deleteByKeyStatement;

  public SubscriptionDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a primaryKey of 0 into NULL, so 0 means no key has been chosen; any
        // other value, say 7, is stored as given, and OR REPLACE overwrites a row that already has
        // key 7 instead of failing.
        return "INSERT OR REPLACE INTO `subscriptions` (`primaryKey`,`subscriptionStatusJson`,`isLocalPurchase`,`email`,`sku`,`purchaseToken`,`isEntitlementActive`,`willRenew`,`activeUntilMillisec`,`isFreeTrial`,`isGracePeriod`,`isAccountHold`,`isPaused`,`autoResumeTimeMillis`,`cancelReason`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionEntity entity) {
        // Parameter indexes start at 1 and must follow the column order in the query string above;
        // changing the columns means updating both.
        statement.bindLong(1, entity.primaryKey);
        // Nullable text columns need an explicit bindNull, so a missing status JSON is stored as
        // SQL NULL and read back as null.
        if (entity.subscriptionStatusJson == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.subscriptionStatusJson);
        }
        // Flags are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = entity.isLocalPurchase ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.email == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.email);
        }
        if (entity.sku == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.sku);
        }
        if (entity.purchaseToken == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.purchaseToken);
        }
        final int _tmp_1 = entity.isEntitlementActive ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.willRenew ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        // Millisecond timestamps are bound unchanged as 64-bit integers.
        statement.bindLong(9, entity.activeUntilMillisec);
        final int _tmp_3 = entity.isFreeTrial ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isGracePeriod ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5 = entity.isAccountHold ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.isPaused ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        // autoResumeTimeMillis is a primitive long, so it is never NULL; an unset value is
        // whatever number the entity holds.
        statement.bindLong(14, entity.autoResumeTimeMillis);
        if (entity.cancelReason == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.cancelReason);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SubscriptionEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list also rewrites primaryKey, but with the same value as the WHERE clause, so a
        // row never moves to a new key; OR ABORT makes a constraint conflict fail the statement.
        return "UPDATE OR ABORT `subscriptions` SET `primaryKey` = ?,`subscriptionStatusJson` = ?,`isLocalPurchase` = ?,`email` = ?,`sku` = ?,`purchaseToken` = ?,`isEntitlementActive` = ?,`willRenew` = ?,`activeUntilMillisec` = ?,`isFreeTrial` = ?,`isGracePeriod` = ?,`isAccountHold` = ?,`isPaused` = ?,`autoResumeTimeMillis` = ?,`cancelReason` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, SubscriptionEntity entity) {
        // Parameters 1 to 15 mirror the insert binding exactly.
        statement.bindLong(1, entity.primaryKey);
        if (entity.subscriptionStatusJson == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.subscriptionStatusJson);
        }
        final int _tmp = entity.isLocalPurchase ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.email == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.email);
        }
        if (entity.sku == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.sku);
        }
        if (entity.purchaseToken == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.purchaseToken);
        }
        final int _tmp_1 = entity.isEntitlementActive ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2 = entity.willRenew ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        statement.bindLong(9, entity.activeUntilMillisec);
        final int _tmp_3 = entity.isFreeTrial ? 1 : 0;
        statement.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isGracePeriod ? 1 : 0;
        statement.bindLong(11, _tmp_4);
        final int _tmp_5 = entity.isAccountHold ? 1 : 0;
        statement.bindLong(12, _tmp_5);
        final int _tmp_6 = entity.isPaused ? 1 : 0;
        statement.bindLong(13, _tmp_6);
        statement.bindLong(14, entity.autoResumeTimeMillis);
        if (entity.cancelReason == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.cancelReason);
        }
        // The sixteenth parameter feeds the WHERE clause; an entity whose key has no row updates
        // nothing and raises no error.
        statement.bindLong(16, entity.primaryKey);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so each run removes every row.
        final String _query = "DELETE FROM subscriptions";
        return _query;
      }
    };
    this.deleteByKeyStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single parameter is bound by deleteByPrimaryKey before each execution.
        final String _query = "DELETE FROM subscriptions WHERE primaryKey = ?";
        return _query;
      }
    };
  }

  @Override
  public Object getAll(final Continuation<? super List<SubscriptionEntity>> $completion) {
    // One-shot read of the whole table, returned through the continuation rather than observed.
    final String _sql = "SELECT * FROM subscriptions";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute uses this signal to cancel the read when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<SubscriptionEntity>>() {
      @Override
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved by name once, before the loop, so SELECT * still maps
          // correctly if column order changes; a missing column throws here.
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
          final int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
          final int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final int _cursorIndexOfAutoResumeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResumeTimeMillis");
          final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final String _tmpSubscriptionStatusJson;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatusJson)) {
              _tmpSubscriptionStatusJson = null;
            } else {
              _tmpSubscriptionStatusJson = _cursor.getString(_cursorIndexOfSubscriptionStatusJson);
            }
            final boolean _tmpIsLocalPurchase;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalPurchase);
            // Any non-zero value counts as true, so a stored 2 reads as true and only 0 reads as
            // false.
            _tmpIsLocalPurchase = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            }
            final boolean _tmpIsEntitlementActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntitlementActive);
            _tmpIsEntitlementActive = _tmp_1 != 0;
            final boolean _tmpWillRenew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWillRenew);
            _tmpWillRenew = _tmp_2 != 0;
            final long _tmpActiveUntilMillisec;
            // Read with getLong because millisecond values can exceed the int range.
            _tmpActiveUntilMillisec = _cursor.getLong(_cursorIndexOfActiveUntilMillisec);
            final boolean _tmpIsFreeTrial;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
            _tmpIsFreeTrial = _tmp_3 != 0;
            final boolean _tmpIsGracePeriod;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGracePeriod);
            _tmpIsGracePeriod = _tmp_4 != 0;
            final boolean _tmpIsAccountHold;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAccountHold);
            _tmpIsAccountHold = _tmp_5 != 0;
            final boolean _tmpIsPaused;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_6 != 0;
            final long _tmpAutoResumeTimeMillis;
            _tmpAutoResumeTimeMillis = _cursor.getLong(_cursorIndexOfAutoResumeTimeMillis);
            final String _tmpCancelReason;
            if (_cursor.isNull(_cursorIndexOfCancelReason)) {
              _tmpCancelReason = null;
            } else {
              _tmpCancelReason = _cursor.getString(_cursorIndexOfCancelReason);
            }
            // Argument order must match the SubscriptionEntity constructor, which takes the same
            // fifteen values in column order.
            _item = new SubscriptionEntity(_tmpPrimaryKey,_tmpSubscriptionStatusJson,_tmpIsLocalPurchase,_tmpEmail,_tmpSku,_tmpPurchaseToken,_tmpIsEntitlementActive,_tmpWillRenew,_tmpActiveUntilMillisec,_tmpIsFreeTrial,_tmpIsGracePeriod,_tmpIsAccountHold,_tmpIsPaused,_tmpAutoResumeTimeMillis,_tmpCancelReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both cursor and query are released here because this query serves only this single
          // call.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final SubscriptionEntity entity,
      final Continuation<? super Unit> $completion) {
    // true asks for the transaction executor; the explicit begin and end below wrap the single
    // insert in its own transaction.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // A row with the same primaryKey is replaced instead of rejected, per the OR REPLACE
          // query.
          insertAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Ending without setTransactionSuccessful, as when the insert throws, rolls the
          // transaction back.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SubscriptionEntity>> observeAll() {
    // Unlike getAll, this query object outlives one read, because the Flow reruns it on every
    // change.
    final String _sql = "SELECT * FROM subscriptions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing subscriptions makes the Flow re-query and emit a fresh full list after any write to
    // that table, including the inserts, updates and deletes in this class.
    return CoroutinesRoom.createFlow(database, false, new String[]{"subscriptions"}, new Callable<List<SubscriptionEntity>>() {
      @Override
      public List<SubscriptionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfSubscriptionStatusJson = CursorUtil.getColumnIndexOrThrow(_cursor, "subscriptionStatusJson");
          final int _cursorIndexOfIsLocalPurchase = CursorUtil.getColumnIndexOrThrow(_cursor, "isLocalPurchase");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfPurchaseToken = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseToken");
          final int _cursorIndexOfIsEntitlementActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isEntitlementActive");
          final int _cursorIndexOfWillRenew = CursorUtil.getColumnIndexOrThrow(_cursor, "willRenew");
          final int _cursorIndexOfActiveUntilMillisec = CursorUtil.getColumnIndexOrThrow(_cursor, "activeUntilMillisec");
          final int _cursorIndexOfIsFreeTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "isFreeTrial");
          final int _cursorIndexOfIsGracePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "isGracePeriod");
          final int _cursorIndexOfIsAccountHold = CursorUtil.getColumnIndexOrThrow(_cursor, "isAccountHold");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final int _cursorIndexOfAutoResumeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "autoResumeTimeMillis");
          final int _cursorIndexOfCancelReason = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReason");
          final List<SubscriptionEntity> _result = new ArrayList<SubscriptionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SubscriptionEntity _item;
            final int _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getInt(_cursorIndexOfPrimaryKey);
            final String _tmpSubscriptionStatusJson;
            if (_cursor.isNull(_cursorIndexOfSubscriptionStatusJson)) {
              _tmpSubscriptionStatusJson = null;
            } else {
              _tmpSubscriptionStatusJson = _cursor.getString(_cursorIndexOfSubscriptionStatusJson);
            }
            final boolean _tmpIsLocalPurchase;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLocalPurchase);
            _tmpIsLocalPurchase = _tmp != 0;
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final String _tmpPurchaseToken;
            if (_cursor.isNull(_cursorIndexOfPurchaseToken)) {
              _tmpPurchaseToken = null;
            } else {
              _tmpPurchaseToken = _cursor.getString(_cursorIndexOfPurchaseToken);
            }
            final boolean _tmpIsEntitlementActive;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEntitlementActive);
            _tmpIsEntitlementActive = _tmp_1 != 0;
            final boolean _tmpWillRenew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfWillRenew);
            _tmpWillRenew = _tmp_2 != 0;
            final long _tmpActiveUntilMillisec;
            _tmpActiveUntilMillisec = _cursor.getLong(_cursorIndexOfActiveUntilMillisec);
            final boolean _tmpIsFreeTrial;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFreeTrial);
            _tmpIsFreeTrial = _tmp_3 != 0;
            final boolean _tmpIsGracePeriod;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsGracePeriod);
            _tmpIsGracePeriod = _tmp_4 != 0;
            final boolean _tmpIsAccountHold;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAccountHold);
            _tmpIsAccountHold = _tmp_5 != 0;
            final boolean _tmpIsPaused;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp_6 != 0;
            final long _tmpAutoResumeTimeMillis;
            _tmpAutoResumeTimeMillis = _cursor.getLong(_cursorIndexOfAutoResumeTimeMillis);
            final String _tmpCancelReason;
            if (_cursor.isNull(_cursorIndexOfCancelReason)) {
              _tmpCancelReason = null;
            } else {
              _tmpCancelReason = _cursor.getString(_cursorIndexOfCancelReason);
            }
            _item = new SubscriptionEntity(_tmpPrimaryKey,_tmpSubscriptionStatusJson,_tmpIsLocalPurchase,_tmpEmail,_tmpSku,_tmpPurchaseToken,_tmpIsEntitlementActive,_tmpWillRenew,_tmpActiveUntilMillisec,_tmpIsFreeTrial,_tmpIsGracePeriod,_tmpIsAccountHold,_tmpIsPaused,_tmpAutoResumeTimeMillis,_tmpCancelReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query stays acquired for the next rerun.
          _cursor.close();
        }
      }

      // The query is shared by every emission, so it is released only when the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<SubscriptionEntity> entities,
      final Continuation<? super Unit> $completion) {
    // All entities go in one transaction: if one insert throws, none are kept, and an empty list
    // commits without writing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(entities);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The delete runs through DeleteAllCallable, which manages the transaction and returns the
    // shared statement.
    return CoroutinesRoom.execute(database, true, new DeleteAllCallable(this),
        $completion);
  }

  @Override
  public void deleteByPrimaryKey(final int primaryKey) {
    // Throws if called while a coroutine transaction is open, since this blocking call could
    // otherwise wait on a transaction held by a suspended coroutine.
    database.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding, and it must be released in the finally
    // block below.
    final SupportSQLiteStatement _stmt = deleteByKeyStatement.acquire();
    int _argIndex = 1;
    // The int key is widened to long for binding; a key with no row deletes nothing and raises no
    // error.
    _stmt.bindLong(_argIndex, primaryKey);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released only after the transaction ends, so the statement is not reused while it is still
      // running.
      deleteByKeyStatement.release(_stmt);
    }
  }

  @Override
  public Object insertAllInTransaction(final List<SubscriptionEntity> entities,
      final Continuation<? super Unit> $completion) {
    // withTransaction opens one suspending transaction around the DaoExtensions helper, so all
    // database work it does through this DAO commits together or rolls back together.
    return RoomDatabaseKt.withTransaction(database, (__cont) -> {
        return DaoExtensions.insertAllInTransaction(SubscriptionDaoImpl.this, entities, __cont);
    }, $completion);
  }
  @Override
  public void update(final SubscriptionEntity entity) {
    // The same guard as deleteByPrimaryKey: this blocking update must not run inside a coroutine
    // transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // handle binds the entity through updateAdapter and runs the UPDATE, matching on primaryKey;
      // a failure leaves the transaction uncommitted, so it rolls back.
      updateAdapter.handle(entity);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
