/*
 * Room database implementation backing three tables, bi_data, bi_session and bi_event, at schema
 * version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and forwards lifecycle events to registered callbacks. onOpen also stores the open
 * database and starts the invalidation tracker, which watches the same three tables. Each DAO
 * accessor builds its DAO lazily, once per database instance, and clearAllTables empties all
 * tables in one transaction before reclaiming file space.
 */
package com.lorvotro.bi.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorvotro.bi.entity.dao.BiDataDao;
import com.lorvotro.bi.entity.dao.BiDataDao_Impl;
import com.lorvotro.bi.entity.dao.BiEventDao;
import com.lorvotro.bi.entity.dao.BiEventDao_Impl;
import com.lorvotro.bi.entity.dao.SessionDao;
import com.lorvotro.bi.entity.dao.SessionDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BiDatabase_Impl extends BiDatabase {
  /**
   * Volatile so that the unsynchronized null check in biDataDao sees a fully built DAO published
   * by another thread; the same holds for the two fields below.
   */
  private volatile BiDataDao _biDataDao;

  private volatile SessionDao _sessionDao;

  private volatile BiEventDao _biEventDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash string equals the value written into room_master_table in createAllTables.
    // RoomOpenHelper compares the stored value with it on open, which detects a schema that
    // changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every bi_data column is NOT NULL and deviceId is the primary key, so the table holds at
        // most one row per device id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bi_data` (`applicationId` TEXT NOT NULL, `flavor` TEXT NOT NULL, `device` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `userId` TEXT NOT NULL, `advertisingId` TEXT NOT NULL, `os` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `batch_at` TEXT NOT NULL, `platform` TEXT NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`deviceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bi_session` (`id` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // data is the only nullable column in the whole schema. meta is the key, so two events
        // with identical meta cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bi_event` (`meta` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`meta`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // dropAllTables leaves room_master_table in place, so INSERT OR REPLACE overwrites the
        // existing id 42 row instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ea1fd439f9a5908dc82e8dd1a1b20231')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration: only the three data tables are dropped, and then each
        // registered callback gets onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `bi_data`");
        _db.execSQL("DROP TABLE IF EXISTS `bi_session`");
        _db.execSQL("DROP TABLE IF EXISTS `bi_event`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Relays creation to each registered callback in registration order.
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
        // The handle is stored first, so the RoomDatabase already refers to this connection when
        // the tracker is set up and the callbacks run.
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
        // FTS sync triggers are removed before any migration. onPostMigrate below is empty, so
        // nothing is re-added afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout of each table and compares it with what TableInfo.read finds
        // in the file. It returns on the first table that differs, checking bi_data, then
        // bi_session, then bi_event.
        final HashMap<String, TableInfo.Column> _columnsBiData = new HashMap<String, TableInfo.Column>(11);
        // Column arguments are name, affinity, notNull, primary-key position and default value.
        // Position 0 means the column is not part of the key; deviceId below carries 1.
        _columnsBiData.put("applicationId", new TableInfo.Column("applicationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("flavor", new TableInfo.Column("flavor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("device", new TableInfo.Column("device", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("advertisingId", new TableInfo.Column("advertisingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("os", new TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("osVersion", new TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("batch_at", new TableInfo.Column("batch_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiData.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared for any of the three tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiData = new TableInfo("bi_data", _columnsBiData, _foreignKeysBiData, _indicesBiData);
        final TableInfo _existingBiData = TableInfo.read(_db, "bi_data");
        // On a mismatch the result carries both layouts, so the failure message shows the expected
        // layout next to the one found.
        if (! _infoBiData.equals(_existingBiData)) {
          return new RoomOpenHelper.ValidationResult(false, "bi_data(com.lorvotro.bi.entity.model.BiDataEntity).\n"
                  + " Expected:\n" + _infoBiData + "\n"
                  + " Found:\n" + _existingBiData);
        }
        final HashMap<String, TableInfo.Column> _columnsBiSession = new HashMap<String, TableInfo.Column>(2);
        _columnsBiSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBiSession.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiSession = new TableInfo("bi_session", _columnsBiSession, _foreignKeysBiSession, _indicesBiSession);
        final TableInfo _existingBiSession = TableInfo.read(_db, "bi_session");
        if (! _infoBiSession.equals(_existingBiSession)) {
          return new RoomOpenHelper.ValidationResult(false, "bi_session(com.lorvotro.bi.entity.model.BiSessionEntity).\n"
                  + " Expected:\n" + _infoBiSession + "\n"
                  + " Found:\n" + _existingBiSession);
        }
        final HashMap<String, TableInfo.Column> _columnsBiEvent = new HashMap<String, TableInfo.Column>(2);
        _columnsBiEvent.put("meta", new TableInfo.Column("meta", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false here mirrors the nullable data column in the CREATE statement; changing
        // one without the other would fail this check.
        _columnsBiEvent.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBiEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBiEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBiEvent = new TableInfo("bi_event", _columnsBiEvent, _foreignKeysBiEvent, _indicesBiEvent);
        final TableInfo _existingBiEvent = TableInfo.read(_db, "bi_event");
        if (! _infoBiEvent.equals(_existingBiEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "bi_event(com.lorvotro.bi.entity.model.BiEventEntity).\n"
                  + " Expected:\n" + _infoBiEvent + "\n"
                  + " Found:\n" + _existingBiEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ea1fd439f9a5908dc82e8dd1a1b20231", "b6f3ff29b978a28203486ebaa0727498");
    // The helper uses the configured context and file name with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches the three named tables directly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bi_data","bi_session","bi_event");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three DELETEs share one transaction, so either all tables are emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bi_data`");
      _db.execSQL("DELETE FROM `bi_session`");
      _db.execSQL("DELETE FROM `bi_event`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs even when the deletes fail. The full WAL checkpoint writes pending pages back to
      // the main file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the connection is still in one after endTransaction, so compaction is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its generated implementation needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionDao.class, SessionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BiDataDao.class, BiDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BiEventDao.class, BiEventDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: the schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty: there are no automatic migrations, so any upgrade path has to come from manually
    // supplied migrations.
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public BiDataDao biDataDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and inside the
    // lock the null test is repeated so that two threads that both saw null create only one
    // BiDataDao_Impl. For example, thread A builds the DAO while thread B waits on the lock; B
    // then finds the field set and returns A's instance.
    if (_biDataDao != null) {
      return _biDataDao;
    } else {
      synchronized(this) {
        if(_biDataDao == null) {
          _biDataDao = new BiDataDao_Impl(this);
        }
        return _biDataDao;
      }
    }
  }

  @Override
  public SessionDao sessionDao() {
    // Same lazy pattern as biDataDao, locking on this database instance.
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  @Override
  public BiEventDao biEventDao() {
    // Same pattern. All three accessors share one monitor, so building one DAO briefly blocks the
    // first calls to the others.
    if (_biEventDao != null) {
      return _biEventDao;
    } else {
      synchronized(this) {
        if(_biEventDao == null) {
          _biEventDao = new BiEventDao_Impl(this);
        }
        return _biEventDao;
      }
    }
  }
}
