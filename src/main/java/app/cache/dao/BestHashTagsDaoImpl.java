/*
 * Keeps per-hashtag rows in Best_Hash_Tags, each holding a tag, an image flag, a count and an avg.
 * Writes go through two adapters built in the constructor, and each write runs inside a
 * transaction that rolls back if the statement throws. Reads build one-off queries and, on every
 * path, close the cursor and release the query in finally. is_image is stored as 1 or 0, and both
 * queries filter on that encoding.
 */
package app.cache.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.hd.video.wallpaper.data.db.BestHashTags;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO body for Best_Hash_Tags: the insert and update statements and the DAO's queries.
 */
public final class BestHashTagsDaoImpl extends BestHashTagsDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<BestHashTags> __insertionAdapterOfBestHashTags;

  public final EntityDeletionOrUpdateAdapter<BestHashTags> __updateAdapterOfBestHashTags;

  public BestHashTagsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBestHashTags = new EntityInsertionAdapter<BestHashTags>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so SQLite assigns the key for a row not yet saved when
        // id is an integer primary key. OR ABORT makes a clashing row throw rather than replace
        // the stored one.
        return "INSERT OR ABORT INTO `Best_Hash_Tags` (`id`,`hash_tags`,`is_image`,`count`,`avg`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestHashTags value) {
        stmt.bindLong(1, value.getId());
        // A null tag must be bound with bindNull, since bindString rejects null.
        if (value.getHashTags() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashTags());
        }
        final int _tmp;
        _tmp = value.isImage() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCount());
        stmt.bindDouble(5, value.getAvg());
      }
    };
    this.__updateAdapterOfBestHashTags = new EntityDeletionOrUpdateAdapter<BestHashTags>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten for the row with the same id; if no row matches, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `Best_Hash_Tags` SET `id` = ?,`hash_tags` = ?,`is_image` = ?,`count` = ?,`avg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BestHashTags value) {
        stmt.bindLong(1, value.getId());
        if (value.getHashTags() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHashTags());
        }
        final int _tmp;
        _tmp = value.isImage() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getCount());
        stmt.bindDouble(5, value.getAvg());
        // The sixth slot is the WHERE id, so the entity's id both picks the row and is written
        // back.
        stmt.bindLong(6, value.getId());
      }
    };
  }
  @Override
  public void insert(final BestHashTags hashTags) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBestHashTags.insert(hashTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BestHashTags hashTags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBestHashTags.handle(hashTags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row with this exact tag and flag, or null if none matches; for example,
   * find("sea", true) binds "sea" and 1. The id is set after construction because the constructor
   * takes only four columns.
   */
  @Override
  public BestHashTags find(final String hashTags, final boolean isImage) {
    final String _sql = "SELECT * FROM Best_Hash_Tags WHERE hash_tags = ? AND is_image = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, hashTags);
    _statement.bindLong(2, isImage ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final BestHashTags _result = new BestHashTags(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "hash_tags")),
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "is_image")) != 0,
          _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "count")),
          _cursor.getDouble(CursorUtil.getColumnIndexOrThrow(_cursor, "avg")));
      _result.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit tags of one kind, highest count first, or an empty list when none match;
   * in SQLite a negative limit means no bound.
   */
  @Override
  public List<String> getHashTags(final boolean isImage, final int limit) {
    final String _sql = "SELECT hash_tags FROM Best_Hash_Tags WHERE is_image = ? ORDER BY count DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, isImage ? 1 : 0);
    _statement.bindLong(2, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
