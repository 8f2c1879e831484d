/*
 * Builds and opens a Room database holding the salat_times and no_table tables. createOpenHelper
 * supplies a RoomOpenHelper delegate that creates, drops and validates both tables and records the
 * schema identity hash. It then hands that callback to the SQLite helper factory from the
 * configuration. createInvalidationTracker watches the same two tables, clearAllTables empties
 * them, and getDao lazily creates one shared DbDaoPrayerTest_Impl bound to this database.
 */
package com.melvolio.databases.prayer_time_test;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PrayerTimeDatabaseTest_Impl extends PrayerTimeDatabaseTest {
  /**
   * Cached DAO; volatile so that the unlocked first check in getDao sees an instance fully
   * published by another thread.
   */
  private volatile DbDaoPrayerTest _dbDaoPrayerTest;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The two hash strings after the delegate are the identity hash and a legacy hash;
    // RoomOpenHelper compares them with the hash stored in room_master_table when an existing file
    // is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
        new RoomOpenHelper.Delegate(33) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Both tables use IF NOT EXISTS. The salat_times columns and its NOT NULL primary key on
        // date must match the insert in DbDaoPrayerTest_Impl and the expectations in
        // onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `salat_times` (`date` TEXT NOT NULL, `tahajjud_end` TEXT, `fajr` TEXT, `fajr_end` TEXT, `sunrise` TEXT, `sunrise_end` TEXT, `ishraq` TEXT, `ishraq_end` TEXT, `diprohor` TEXT, `diprohor_end` TEXT, `dhuhr` TEXT, `dhuhr_end` TEXT, `asr` TEXT, `asr_end` TEXT, `sunset` TEXT, `sunset_end` TEXT, `magrib` TEXT, `magrib_end` TEXT, `isha` TEXT, `isha_end` TEXT, PRIMARY KEY(`date`))");
        // room_master_table keeps the identity hash that later opens check, so a file built from a
        // different schema is detected.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6e2c235e41564a9cefa221995575c5e5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops only the two entity tables, not room_master_table; afterwards every registered
        // callback is told that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `no_table`");
        db.execSQL("DROP TABLE IF EXISTS `salat_times`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Each registered callback is notified after the tables have been created for a new file.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the invalidation tracker setup and the callbacks that follow
        // find the open database assigned.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before any migration step so that stale full-text-search sync triggers do not fire
        // while tables change.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after migrations, so this hook is empty.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected no_table schema and compares it with what TableInfo.read finds in
        // the file. Any difference in names, types, nullability or key position fails validation,
        // and the message shows both versions. Here id has primary-key position 1, while text has
        // 0, meaning it is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsNoTable = new HashMap<String, TableInfo.Column>(2);
        _columnsNoTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoTable = new TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable, _indicesNoTable);
        final TableInfo _existingNoTable = TableInfo.read(db, "no_table");
        if (!_infoNoTable.equals(_existingNoTable)) {
          return new RoomOpenHelper.ValidationResult(false, "no_table(com.melvolio.databases.EntityNoTable).\n"
                  + " Expected:\n" + _infoNoTable + "\n"
                  + " Found:\n" + _existingNoTable);
        }
        // Same check for salat_times: date is the only NOT NULL column and the only key column, at
        // position 1. The other nineteen columns are nullable TEXT outside the key, so the map's
        // capacity of 20 matches the column count.
        final HashMap<String, TableInfo.Column> _columnsSalatTimes = new HashMap<String, TableInfo.Column>(20);
        _columnsSalatTimes.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("tahajjud_end", new TableInfo.Column("tahajjud_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("fajr", new TableInfo.Column("fajr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("fajr_end", new TableInfo.Column("fajr_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("sunrise", new TableInfo.Column("sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("sunrise_end", new TableInfo.Column("sunrise_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("ishraq", new TableInfo.Column("ishraq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("ishraq_end", new TableInfo.Column("ishraq_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("diprohor", new TableInfo.Column("diprohor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("diprohor_end", new TableInfo.Column("diprohor_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("dhuhr", new TableInfo.Column("dhuhr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("dhuhr_end", new TableInfo.Column("dhuhr_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("asr", new TableInfo.Column("asr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("asr_end", new TableInfo.Column("asr_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("sunset", new TableInfo.Column("sunset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("sunset_end", new TableInfo.Column("sunset_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("magrib", new TableInfo.Column("magrib", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("magrib_end", new TableInfo.Column("magrib_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("isha", new TableInfo.Column("isha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalatTimes.put("isha_end", new TableInfo.Column("isha_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalatTimes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalatTimes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalatTimes = new TableInfo("salat_times", _columnsSalatTimes, _foreignKeysSalatTimes, _indicesSalatTimes);
        final TableInfo _existingSalatTimes = TableInfo.read(db, "salat_times");
        if (!_infoSalatTimes.equals(_existingSalatTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "salat_times(com.melvolio.databases.prayer_time_test.SalatTimes).\n"
                  + " Expected:\n" + _infoSalatTimes + "\n"
                  + " Found:\n" + _existingSalatTimes);
        }
        // Reached only when both tables match. The first mismatch returns early, so a wrong
        // no_table hides any salat_times mismatch from the message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6e2c235e41564a9cefa221995575c5e5", "3dbd7666d3268ce18659384d48eca1e2");
    // The SQLite configuration carries the context, the file name from the Room configuration and
    // the RoomOpenHelper callback; the factory chosen in the configuration decides which helper is
    // built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text-search shadow tables and no views, so
    // invalidation is tracked directly on the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table","salat_times");
  }

  @Override
  public void clearAllTables() {
    // Rejected on the main thread because it deletes, checkpoints and may vacuum synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      _db.execSQL("DELETE FROM `no_table`");
      _db.execSQL("DELETE FROM `salat_times`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full write-ahead-log checkpoint moves pending pages into the
      // main file; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer transaction
      // is still open, for example when clearAllTables is called from within one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO class to the converters it needs; the single entry carries the empty list from
    // DbDaoPrayerTest_Impl.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DbDaoPrayerTest.class, DbDaoPrayerTest_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // A new empty set on each call means Room is given no auto-migration specs to instantiate.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared; each call returns a fresh empty list.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DbDaoPrayerTest getDao() {
    // Double-checked locking: the fast path returns the cached DAO without taking the lock, and
    // the second null check inside the lock stops two racing threads from each creating an
    // instance.
    if (_dbDaoPrayerTest != null) {
      return _dbDaoPrayerTest;
    } else {
      synchronized(this) {
        if(_dbDaoPrayerTest == null) {
          _dbDaoPrayerTest = new DbDaoPrayerTest_Impl(this);
        }
        return _dbDaoPrayerTest;
      }
    }
  }
}
