/*
 * Room's implementation of DuaDatabase at schema version 1. createOpenDelegate creates, drops and
 * validates a single entity table, no_table, along with Room's room_master_table. The invalidation
 * tracker and clearAllTables cover only no_table. The DAO is built lazily on the first getDao call
 * and reused after that.
 */
package com.melvolio.dua.room_db

import androidx.room.ExperimentalRoomApi
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.melvolio.dua.data.local.database.dao.DbDaoDua
import com.melvolio.dua.data.local.database.dao.DbDaoDua_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
@OptIn(ExperimentalRoomApi::class)
public class DuaDatabase_Impl : DuaDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still share one
   * DbDaoDua_Impl.
   */
  private val _dbDaoDua: Lazy<DbDaoDua> = lazy {
    DbDaoDua_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the identity that createAllTables writes into room_master_table, so
    // changing one string without the other makes the stored and expected identities differ.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "352e10c7a1ee6f251c676ce668b07342", "e5c4e75298c12ee4254d68b7e55b931c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Room creates only these tables; the asset must already hold categories, duas and
        // category_dua.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The fixed id 42 with INSERT OR REPLACE keeps exactly one identity row, even when
        // creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only no_table is dropped; room_master_table and the asset's own tables stay.
        connection.execSQL("DROP TABLE IF EXISTS `no_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // The tracker is initialised on every open, so observers of no_table receive change
        // notifications.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected shape of no_table and compares it with the shape read from the open
      // connection. Both columns are nullable; id is primary-key column 1 and text is not part of
      // the key (0).
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNoTable: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsNoTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoTable.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNoTable: TableInfo = TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable, _indicesNoTable)
        val _existingNoTable: TableInfo = TableInfo.read(connection, "no_table")
        // Any difference in columns, types, nullability, keys or indices returns an invalid result
        // whose message shows the expected and found table.
        if (!_infoNoTable.equals(_existingNoTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |no_table(com.melvolio.dua.data.model.entity.EntityNoTable).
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
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // The shadow-table and view maps are empty, and only no_table is named, so writes to the
    // asset's tables are never reported.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table")
  }

  public override fun clearAllTables() {
    // Empties only no_table and leaves the asset's data in place.
    super.performClear(false, "no_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DbDaoDua::class, DbDaoDua_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations exist, so the list is always empty.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations: MutableList<Migration> = mutableListOf()
    return autoMigrations
  }

  public override fun getDao(): DbDaoDua = _dbDaoDua.value
}
