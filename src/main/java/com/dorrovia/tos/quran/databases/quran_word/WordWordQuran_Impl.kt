/*
 * Connects WordWordQuran to SQLite with a single tracked table, no_table, whose two columns are
 * the only schema Room creates and validates here. createOpenDelegate supplies the create, drop,
 * open and validation steps for version 3. The tracker, clear and converter overrides name the
 * same table, and the DAO is built lazily on first request. Because the database is copied from a
 * file, onValidateSchema is where a copied file whose no_table differs is reported.
 */
package com.dorrovia.tos.quran.databases.quran_word

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class WordWordQuran_Impl : WordWordQuran() {
  /**
   * Built on the first getWordWordQuranDao call and reused after that.
   */
  private val _wordWordDao: Lazy<WordWordDao> = lazy {
    WordWordDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "352e10c7a1ee6f251c676ce668b07342", "e5c4e75298c12ee4254d68b7e55b931c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // id is AUTOINCREMENT with no NOT NULL, which matches notNull false for the expected id
        // column in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `no_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `text` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '352e10c7a1ee6f251c676ce668b07342')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only no_table; any other tables in the copied file are not touched by this method.
        connection.execSQL("DROP TABLE IF EXISTS `no_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Needed on each open so that the tracker built in createInvalidationTracker watches
        // no_table on this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Only no_table is compared, so extra tables in the file do not affect the result; a
        // difference in its two columns returns failure with both schemas in the message.
        val _columnsNoTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNoTable.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNoTable.put("text", TableInfo.Column("text", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNoTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNoTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNoTable: TableInfo = TableInfo("no_table", _columnsNoTable, _foreignKeysNoTable,
            _indicesNoTable)
        val _existingNoTable: TableInfo = TableInfo.read(connection, "no_table")
        if (!_infoNoTable.equals(_existingNoTable)) {
          return RoomOpenDelegate.ValidationResult(false,
              "no_table(com.dorrovia.tos.quran.databases.EntityNoTable).\n Expected:\n${_infoNoTable}\n Found:\n${_existingNoTable}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // no_table is the only watched table; changes to any other table are not tracked here.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "no_table")
  }

  public override fun clearAllTables() {
    // Empties only no_table and leaves alone any other tables the copied file may hold.
    super.performClear(false, "no_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Keyed by the DAO class; the list comes from WordWordDao_Impl's companion and is empty.
    _typeConvertersMap.put(WordWordDao::class, WordWordDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // Empty, in line with the empty autoMigrations list declared on WordWordQuran.
    return _autoMigrations
  }

  public override fun getWordWordQuranDao(): WordWordDao = _wordWordDao.value
}
