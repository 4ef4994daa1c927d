/*
 * Room database implementation for four tables: Wallpaper, CacheModel, Best_Hash_Tags and
 * search_history. createOpenHelper builds the SQLite helper, whose RoomOpenHelper delegate creates
 * the tables on a fresh file, checks the stored schema against the expected one on open, and drops
 * the tables during a destructive migration. createInvalidationTracker names the same four tables
 * so observers hear of writes, and clearAllTables empties them in one transaction. Each DAO getter
 * lazily builds one instance per type that shares this database. Table names, column definitions,
 * the schema version and the identity string must agree across these methods.
 */
package com.hd.video.wallpaper.di.storage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.cache.dao.BestHashTagsDao;
import app.cache.dao.BestHashTagsDaoImpl;
import app.cache.dao.CacheModelDao;
import app.cache.dao.CacheModelDaoImpl;
import app.cache.dao.WallpaperDao;
import app.cache.dao.SearchHistoryDao;
import app.cache.dao.SearchHistoryDaoImpl;
import app.cache.dao.WallpaperDaoImpl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room's annotation processor gives AppDatabase_Impl, which Room.databaseBuilder
 * loads by name; no build step here runs that processor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a DAO built inside its getter's synchronized block is seen
  // fully constructed by threads that read the field without the lock.
  private volatile WallpaperDao _wallpaperDao;

  private volatile CacheModelDao _cacheModelDao;

  private volatile BestHashTagsDao _bestHashTagsDao;

  private volatile SearchHistoryDao _searchHistoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 7 is the schema version. Changing any table or column needs a new version, a matching
    // identity string in the two arguments below and in createAllTables, and a migration or
    // destructive fallback on the builder.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every INTEGER column here is NOT NULL, and every TEXT column except id allows NULL;
        // onValidateSchema expects exactly these flags. IF NOT EXISTS leaves an existing table
        // untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wallpaper` (`id` TEXT NOT NULL, `name` TEXT, `url` TEXT, `hashTag` TEXT, `categories` TEXT, `imgSize` TEXT, `count` TEXT, `lang` TEXT, `playlistCachePath` TEXT, `hasShownRewardAd` INTEGER NOT NULL, `hasDownloaded` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isPlaylist` INTEGER NOT NULL, `lastUpdated` INTEGER NOT NULL, `isTopDevices` INTEGER NOT NULL, `contentType` TEXT, `isParallax` INTEGER NOT NULL, `screenRatio` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CacheModel` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `expired` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // DEFAULT '' must stay in step with the "''" default recorded for hash_tags in
        // onValidateSchema, because the column comparison includes default values. AUTOINCREMENT
        // keeps SQLite from reusing ids after deletes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Best_Hash_Tags` (`hash_tags` TEXT NOT NULL DEFAULT '', `is_image` INTEGER NOT NULL, `count` INTEGER NOT NULL, `avg` REAL NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // query is the primary key, so there is at most one row per query string; id is an
        // ordinary NOT NULL column, not part of the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`query` TEXT NOT NULL, `time` INTEGER NOT NULL, `id` INTEGER NOT NULL, `hashTag` TEXT, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity string that is passed to RoomOpenHelper below. Room compares
        // the stored value with the expected one on later opens, so the literal must be changed in
        // all three places together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c1e0a8d3f4b7e2a9d6c1b0f8e3a7d24')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same four tables that createAllTables builds; registered callbacks then hear
        // of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `Wallpaper`");
        _db.execSQL("DROP TABLE IF EXISTS `CacheModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Best_Hash_Tags`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        // Skipped when no callback list is set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and starts change tracking before user callbacks run. A
        // callback that queries or observes through this database therefore has both in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 18 matches the eighteen Wallpaper columns.
        final HashMap<String, TableInfo.Column> _columnsWallpaper = new HashMap<String, TableInfo.Column>(18);
        // Key position 1 marks id as the sole key column, matching PRIMARY KEY(`id`).
        _columnsWallpaper.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("hashTag", new TableInfo.Column("hashTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("imgSize", new TableInfo.Column("imgSize", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("playlistCachePath", new TableInfo.Column("playlistCachePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("hasShownRewardAd", new TableInfo.Column("hasShownRewardAd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("hasDownloaded", new TableInfo.Column("hasDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("isPlaylist", new TableInfo.Column("isPlaylist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("isTopDevices", new TableInfo.Column("isTopDevices", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("isParallax", new TableInfo.Column("isParallax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWallpaper.put("screenRatio", new TableInfo.Column("screenRatio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty because the table declares no foreign keys or indices. Adding an index to the DDL
        // without recording it here would make validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWallpaper = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWallpaper = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWallpaper = new TableInfo("Wallpaper", _columnsWallpaper, _foreignKeysWallpaper, _indicesWallpaper);
        final TableInfo _existingWallpaper = TableInfo.read(_db, "Wallpaper");
        if (! _infoWallpaper.equals(_existingWallpaper)) {
          // The message pairs the table with its entity class and shows the expected and found
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, "Wallpaper(com.hd.video.wallpaper.data.model.WallpaperModel).\n"
                  + " Expected:\n" + _infoWallpaper + "\n"
                  + " Found:\n" + _existingWallpaper);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheModel = new HashMap<String, TableInfo.Column>(4);
        _columnsCacheModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("last_updated", new TableInfo.Column("last_updated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheModel.put("expired", new TableInfo.Column("expired", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheModel = new TableInfo("CacheModel", _columnsCacheModel, _foreignKeysCacheModel, _indicesCacheModel);
        final TableInfo _existingCacheModel = TableInfo.read(_db, "CacheModel");
        if (! _infoCacheModel.equals(_existingCacheModel)) {
          return new RoomOpenHelper.ValidationResult(false, "CacheModel(com.hd.video.wallpaper.data.db.CacheModel).\n"
                  + " Expected:\n" + _infoCacheModel + "\n"
                  + " Found:\n" + _existingCacheModel);
        }
        final HashMap<String, TableInfo.Column> _columnsBestHashTags = new HashMap<String, TableInfo.Column>(5);
        // The default is the SQL literal from the DDL, quotes included, so it compares equal to
        // the stored definition.
        _columnsBestHashTags.put("hash_tags", new TableInfo.Column("hash_tags", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsBestHashTags.put("is_image", new TableInfo.Column("is_image", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestHashTags.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBestHashTags.put("avg", new TableInfo.Column("avg", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is listed last yet has key position 1, mirroring the column order of the CREATE
        // statement.
        _columnsBestHashTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBestHashTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBestHashTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBestHashTags = new TableInfo("Best_Hash_Tags", _columnsBestHashTags, _foreignKeysBestHashTags, _indicesBestHashTags);
        final TableInfo _existingBestHashTags = TableInfo.read(_db, "Best_Hash_Tags");
        if (! _infoBestHashTags.equals(_existingBestHashTags)) {
          return new RoomOpenHelper.ValidationResult(false, "Best_Hash_Tags(com.hd.video.wallpaper.data.db.BestHashTags).\n"
                  + " Expected:\n" + _infoBestHashTags + "\n"
                  + " Found:\n" + _existingBestHashTags);
        }
        final HashMap<String, TableInfo.Column> _columnssearchhistory = new HashMap<String, TableInfo.Column>(4);
        // query has key position 1, while id has position 0 and is not part of the key.
        _columnssearchhistory.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearchhistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearchhistory.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearchhistory.put("hashTag", new TableInfo.Column("hashTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssearchhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessearchhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infosearchhistory = new TableInfo("search_history", _columnssearchhistory, _foreignKeyssearchhistory, _indicessearchhistory);
        final TableInfo _existingsearchhistory = TableInfo.read(_db, "search_history");
        if (! _infosearchhistory.equals(_existingsearchhistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.hd.video.wallpaper.data.model.SearchHistoryModel).\n"
                  + " Expected:\n" + _infosearchhistory + "\n"
                  + " Found:\n" + _existingsearchhistory);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c1e0a8d3f4b7e2a9d6c1b0f8e3a7d24", "5c1e0a8d3f4b7e2a9d6c1b0f8e3a7d24");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder picks the SQLite implementation. RoomOpenHelper is its
    // callback, so create, open and upgrade all pass through the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no database views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables; a table left out would not notify
    // observers of writes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Wallpaper","CacheModel","Best_Hash_Tags","search_history");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Wallpaper`");
      _db.execSQL("DELETE FROM `CacheModel`");
      _db.execSQL("DELETE FROM `Best_Hash_Tags`");
      _db.execSQL("DELETE FROM `search_history`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always ended before the maintenance
      // steps.
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file, and its cursor is closed
      // at once. VACUUM then reclaims the freed space, but SQLite rejects VACUUM inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so Room requires no type converter classes for any of them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WallpaperDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(CacheModelDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BestHashTagsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SearchHistoryDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, and getAutoMigrations returns none, so version upgrades
    // rely on what the builder supplies.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public WallpaperDao wallpaper() {
    // Fast path without locking once the DAO exists. The synchronized block re-checks the field,
    // so two first callers still share one instance built with this database.
    if (_wallpaperDao != null) {
      return _wallpaperDao;
    } else {
      synchronized(this) {
        if(_wallpaperDao == null) {
          _wallpaperDao = new WallpaperDaoImpl(this);
        }
        return _wallpaperDao;
      }
    }
  }

  @Override
  public CacheModelDao cacheDao() {
    // Same double-checked creation as wallpaper(), for the cache DAO.
    if (_cacheModelDao != null) {
      return _cacheModelDao;
    } else {
      synchronized(this) {
        if(_cacheModelDao == null) {
          _cacheModelDao = new CacheModelDaoImpl(this);
        }
        return _cacheModelDao;
      }
    }
  }

  @Override
  public BestHashTagsDao hashTagsDao() {
    // Same double-checked creation as wallpaper(), for the hashtag DAO.
    if (_bestHashTagsDao != null) {
      return _bestHashTagsDao;
    } else {
      synchronized(this) {
        if(_bestHashTagsDao == null) {
          _bestHashTagsDao = new BestHashTagsDaoImpl(this);
        }
        return _bestHashTagsDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    // Same double-checked creation as wallpaper(), for the search history DAO.
    if (_searchHistoryDao != null) {
      return _searchHistoryDao;
    } else {
      synchronized(this) {
        if(_searchHistoryDao == null) {
          _searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return _searchHistoryDao;
      }
    }
  }
}
