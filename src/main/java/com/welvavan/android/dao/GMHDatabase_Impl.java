/*
 * Builds the SQLite open helper and change tracking for a Room database with one table,
 * share_code, which has an autoincrement _id and a nullable code column. createOpenHelper gives
 * Room a delegate whose hooks create or drop the table, pass events on to registered callbacks,
 * record the open database and compare the table on disk with the expected shape.
 * createInvalidationTracker names share_code as the only observed table. clearAllTables empties
 * it, and getShareCodeDao builds one DAO lazily and shares it across threads.
 */
package com.welvavan.android.dao;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.ShareCodeDao;
import app.dao.ShareCodeDaoImpl;

public final class GMHDatabase_Impl extends GMHDatabase {
  /**
   * Read without a lock on the fast path of getShareCodeDao; volatile makes an instance built
   * under the lock visible, fully set up, to other threads.
   */
  public volatile ShareCodeDao _shareCodeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first string after the delegate is the identity hash that
    // RoomOpenHelper compares with the value stored in room_master_table, so it must match the one
    // written in createAllTables.
    final RoomOpenHelper _openHelperDelegate = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `share_code` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so rerunning table creation
        // overwrites the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1145e5fd909c63d0df23bac3647805a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `share_code`");
        // mCallbacks stays null when no callbacks were registered; otherwise each callback hears
        // of the destructive drop after the table is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker initialised before callbacks run, so callbacks
        // run against a database that is already recorded and tracked.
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
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers left behind by a migration; share_code itself is a plain
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape: _id is INTEGER, not null and position 1 of the primary key; code is
        // TEXT, nullable and outside the key; there are no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsShareCode = new HashMap<String, TableInfo.Column>(2);
        _columnsShareCode.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, 1));
        _columnsShareCode.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShareCode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShareCode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShareCode = new TableInfo("share_code", _columnsShareCode, _foreignKeysShareCode, _indicesShareCode);
        final TableInfo _existingShareCode = TableInfo.read(_db, "share_code");
        // TableInfo.read describes the table as it exists on disk. Any difference from the
        // expected columns, keys or indices returns a failed result carrying both descriptions,
        // and the open does not go ahead.
        if (! _infoShareCode.equals(_existingShareCode)) {
          return new RoomOpenHelper.ValidationResult(false, "share_code(com.welvavan.android.entity.ShareCode).\n"
                  + " Expected:\n" + _infoShareCode + "\n"
                  + " Found:\n" + _existingShareCode);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1145e5fd909c63d0df23bac3647805a6", "a1c1c871ae26c330506a42386f30a7f1");
    // The real helper comes from the configured factory, with the RoomOpenHelper as its callback,
    // so every create, open and upgrade passes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelperDelegate).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, writes to share_code are the only changes the tracker
    // reports.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "share_code");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `share_code`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. A full WAL checkpoint moves logged pages into the
      // main file. VACUUM, which SQLite refuses inside a transaction, runs only when no outer
      // transaction is still open, and shrinks the file after the delete.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {return Arrays.asList();}

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ShareCodeDao.class, ShareCodeDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public ShareCodeDao getShareCodeDao() {
    if (_shareCodeDao != null) {
      return _shareCodeDao;
    } else {
      // Double-checked locking: the second null test under the lock stops two threads that both
      // missed the fast path from building two DAOs.
      synchronized(this) {
        if(_shareCodeDao == null) {
          _shareCodeDao = new ShareCodeDaoImpl(this);
        }
        return _shareCodeDao;
      }
    }
  }
}
