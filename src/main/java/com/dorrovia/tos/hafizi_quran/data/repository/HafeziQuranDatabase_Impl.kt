/*
 * Builds the schema of a Room database with one table, no_table, checks that schema on open, and
 * supplies the DAO. createOpenDelegate returns an object that Room drives while opening the file:
 * createAllTables runs for a new file, dropAllTables runs for a destructive recreate, onPreMigrate
 * runs before migrations, onValidateSchema compares the table on disk with the expected columns,
 * and onOpen starts change tracking. The invalidation tracker and clearAllTables both cover only
 * no_table. There are no type converters, auto-migrations or migration specs apart from the DAO's
 * own converter list.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.dorrovia.tos.hafizi_quran.data.dao.HafeziQuranDao
import com.dorrovia.tos.hafizi_quran.data.dao.HafeziQuranDao_Impl

import kotlin.reflect.KClass

@Suppress("ClassName", "RedundantVisibilityModifier", "removal")
internal class HafeziQuranDatabase_Impl : HafeziQuranDatabase() {
  /**
   * Built on the first hafeziQuranDao() call and reused after that, with this database passed in.
   * Kotlin's default lazy is synchronized, so concurrent first calls still create one instance.
   */
  private val _hafeziQuranDao: Lazy<HafeziQuranDao> = lazy {
    HafeziQuranDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 26 and two identity hashes for the schema. The first hash is the same string that
    // createAllTables writes into room_master_table.
    val _openDelegate = object : RoomOpenDelegate(26, "352e10c7a1ee6f251c676ce668b07342", "e5c4e75298c12ee4254d68b7e55b931c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps a single identity row, even if this runs more than
        // once.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `no_table`")
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on this connection so that observers are told when
        // no_table changes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Drops any FTS sync triggers before migrations run.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // The expected shape has id as a nullable INTEGER at primary-key position 1 and text as
      // nullable TEXT, with no foreign keys or indices. TableInfo.read takes the actual shape from
      // the connection. A mismatch gives a false result whose message holds both descriptions.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNoTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNoTable.put("id", TableInfo.Column(name = "id", type = "INTEGER", notNull = false, primaryKeyPosition = 1, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        _columnsNoTable.put("text", TableInfo.Column(name = "text", type = "TEXT", notNull = false, primaryKeyPosition = 0, defaultValue = null, createdFrom = TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNoTable: TableInfo = TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable, _indicesNoTable)
        val _existingNoTable: TableInfo = TableInfo.read(connection, "no_table")
        if (!_infoNoTable.equals(_existingNoTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |no_table(com.dorrovia.tos.quran.databases.EntityNoTable).
              | Expected:
              |""".trimMargin() + _infoNoTable + """
              |
              | Found:
              |""".trimMargin() + _existingNoTable)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap = mutableMapOf<String, String>()
    val _viewTables = mutableMapOf<String, Set<String>>()
    // The shadow-table and view maps are empty, so only no_table itself is tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table")
  }

  public override fun clearAllTables(): Unit = super.performClear(false, "no_table")

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    // Pairs the DAO class with the converters its implementation reports, so Room can check that
    // they were supplied.
    _typeConvertersMap.put(HafeziQuranDao::class, HafeziQuranDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // The set is empty, so no auto-migration spec classes are required.
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // The list is empty, so any schema change needs migrations added elsewhere on the builder.
    val _autoMigrations = mutableListOf<Migration>()
    return _autoMigrations
  }

  public override fun hafeziQuranDao(): HafeziQuranDao = _hafeziQuranDao.value
}
