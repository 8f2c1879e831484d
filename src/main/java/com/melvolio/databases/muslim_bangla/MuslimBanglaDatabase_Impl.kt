package com.melvolio.databases.muslim_bangla

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "LocalVariableName", "REDUNDANT_NULLABLE", "RedundantNullableReturnType"])
internal class MuslimBanglaDatabase_Impl : MuslimBanglaDatabase() {
  private val dbDaoMuslimBangla: Lazy<DbDaoMuslimBangla> = lazy {
    DbDaoMuslimBangla_Impl(this)
  }


  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(4,
        "352e10c7a1ee6f251c676ce668b07342", "e556af3f334d096e1c8a0223667708e1") {
      override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342')")
      }

      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `no_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsNoTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNoTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNoTable.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNoTable: TableInfo = TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable, _indicesNoTable)
        val _existingNoTable: TableInfo = read(connection, "no_table")
        if (!_infoNoTable.equals(_existingNoTable)) {
          return ValidationResult(false, """
              |no_table(com.melvolio.databases.EntityNoTable).
              | Expected:
              |""".trimMargin() + _infoNoTable + """
              |
              | Found:
              |""".trimMargin() + _existingNoTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "no_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DbDaoMuslimBangla::class, DbDaoMuslimBangla_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getDao(): DbDaoMuslimBangla = dbDaoMuslimBangla.value
}
