/*
 * Supplies the concrete PrayerTimeDatabase that Room instantiates, with a DAO built on first use
 * and an open delegate whose hooks Room calls when the file is created, upgraded or opened. All
 * table work covers only no_table: creating, dropping, validating, change tracking and clearing.
 */
package com.melvolio.databases.prayer_time

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import kotlin.Lazy
import kotlin.reflect.KClass

internal class PrayerTimeDatabase_Impl : PrayerTimeDatabase() {
  /**
   * The DAO is built on the first getDao call and then reused. Kotlin's lazy is synchronized by
   * default, so concurrent first calls share one DAO.
   */
  private val _dbDaoPrayer: Lazy<DbDaoPrayer> = lazy {
    DbDaoPrayer_Impl(this)
  }

  override fun getDao(): DbDaoPrayer = _dbDaoPrayer.value

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash is the same string that createAllTables writes into room_master_table, so the
    // two must change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(42, "352e10c7a1ee6f251c676ce668b07342", "e5c4e75298c12ee4254d68b7e55b931c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is AUTOINCREMENT and both columns accept NULL, which matches what onValidateSchema
        // expects.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row under id 42, so running this again rewrites
        // the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only no_table; other tables in the file are not touched by this call.
        connection.execSQL("DROP TABLE IF EXISTS `no_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on every open, so observers of no_table hear about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text-search sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNoTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, NOT NULL flag, primary-key position and default. id is key
        // column 1, while text, at position 0, is not a key.
        _columnsNoTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoTable.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNoTable: TableInfo = TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable, _indicesNoTable)
        // Reads the actual columns, keys and indices of no_table from the open file, which for a
        // copied asset means the asset's own schema.
        val _existingNoTable: TableInfo = read(connection, "no_table")
        // Any difference, such as text being declared NOT NULL in the file, fails validation. The
        // failure message shows both descriptions.
        if (!_infoNoTable.equals(_existingNoTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |no_table(com.melvolio.databases.EntityNoTable).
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
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Only no_table is tracked, so writes to any other table raise no change notifications.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table")
  }

  public override fun clearAllTables() {
    // false requests no foreign-key handling; only rows of no_table are deleted.
    super.performClear(false, "no_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Maps the DAO interface to whatever converter classes DbDaoPrayer_Impl reports.
    _typeConvertersMap.put(DbDaoPrayer::class, DbDaoPrayer_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared, so both collections stay empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
