/*
 * Implements the CacheModel DAO over a Room database, where each row holds four string columns:
 * id, data, last_updated and expired. The constructor builds an insert adapter that replaces on
 * conflict, a delete adapter keyed by id, and a shared delete-all statement. The write methods run
 * these inside a transaction that rolls back if a statement throws. findById and getAll acquire a
 * query, read every column by name, and close the cursor and release the query in finally. Null
 * fields are bound as SQL NULL rather than passed to bindString.
 */
package app.cache.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hd.video.wallpaper.data.db.CacheModel;

import java.util.ArrayList;
import java.util.List;

public final class CacheModelDaoImpl extends CacheModelDao {
  public final RoomDatabase __db;

  /**
   * With OR REPLACE, inserting an entity whose id already exists deletes the stored row and writes
   * the new one, so insert also serves as an overwrite.
   */
  public final EntityInsertionAdapter<CacheModel> __insertionAdapterOfCacheModel;

  /**
   * Only the id is bound, so a CacheModel passed to delete removes the row with the same id
   * whatever its other fields hold.
   */
  public final EntityDeletionOrUpdateAdapter<CacheModel> __deletionAdapterOfCacheModel;

  /**
   * A compiled statement kept for reuse; deleteAll acquires it and releases it in finally so the
   * next call can use it again instead of compiling a fresh one.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CacheModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheModel = new EntityInsertionAdapter<CacheModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CacheModel` (`id`,`data`,`last_updated`,`expired`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getLastUpdated() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastUpdated());
        }
        if (value.getExpired() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExpired());
        }
      }
    };
    this.__deletionAdapterOfCacheModel = new EntityDeletionOrUpdateAdapter<CacheModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CacheModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheModel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CacheModel";
        return _query;
      }
    };
  }

  @Override
  public void delete(List<CacheModel> cacheModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per list element inside this one transaction, so
      // either every delete commits or, if one throws, none do. An id with no row is passed over
      // without error.
      __deletionAdapterOfCacheModel.handleMultiple(cacheModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public CacheModel findById(String id) {
    final String _sql = "SELECT * FROM CacheModel WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final CacheModel _result;
      // When no row matches, the result is null rather than an empty CacheModel.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpExpired;
        _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
        _result = new CacheModel(_tmpId,_tmpData,_tmpLastUpdated,_tmpExpired);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(CacheModel... cacheModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array is written row by row in one transaction; with zero arguments nothing is
      // written and the transaction still commits.
      __insertionAdapterOfCacheModel.insert(cacheModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CacheModel> getAll() {
    final String _sql = "SELECT * FROM CacheModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      // The list is presized to the row count; an empty table yields an empty list, never null.
      final List<CacheModel> _result = new ArrayList<CacheModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CacheModel _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpData;
        _tmpData = _cursor.getString(_cursorIndexOfData);
        final String _tmpLastUpdated;
        _tmpLastUpdated = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmpExpired;
        _tmpExpired = _cursor.getString(_cursorIndexOfExpired);
        _item = new CacheModel(_tmpId,_tmpData,_tmpLastUpdated,_tmpExpired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
