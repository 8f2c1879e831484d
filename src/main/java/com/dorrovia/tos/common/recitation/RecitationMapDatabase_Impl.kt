/*
 * Supplies the concrete database behind RecitationMapDatabase: the schema of the timings table,
 * the checks Room runs on open, and the DAO. During open, Room uses the delegate from
 * createOpenDelegate. createAllTables builds an empty database. onValidateSchema compares the
 * timings table in the opened file with the columns the entity expects, and a mismatch stops the
 * open with an Expected/Found message. timestampDao hands out one lazily created
 * RecitationTimingDao_Impl bound to this database.
 */
package com.dorrovia.tos.common.recitation

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RecitationMapDatabase_Impl : RecitationMapDatabase() {
  /**
   * lazy builds the DAO on the first timestampDao call and returns that same object afterwards.
   */
  private val _recitationTimingDao: Lazy<RecitationTimingDao> = lazy {
    RecitationTimingDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database version; the first hash string is the same one
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "7d8f31c8ca8aeab0407e5dbb595b8fa5", "eb87f8f029ce2805dc81fc408fa56d73") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key allows at most one row per (sura, ayah) pair.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `timings` (`sura` INTEGER NOT NULL, `ayah` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`sura`, `ayah`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at id 42 even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7d8f31c8ca8aeab0407e5dbb595b8fa5')")
      }

      // Runs when destructive migration is used, and it removes all rows that came from the file.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `timings`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking for the tables given in createInvalidationTracker.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTimings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the position in the primary key: sura 1 and ayah 2, in the order
        // of PRIMARY KEY(sura, ayah). The true argument marks the column NOT NULL.
        _columnsTimings.put("sura", TableInfo.Column("sura", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTimings.put("ayah", TableInfo.Column("ayah", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 0 marks time as outside the key; a file whose key order or nullability differs
        // fails the equals check below.
        _columnsTimings.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTimings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTimings: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTimings: TableInfo = TableInfo("timings", _columnsTimings, _foreignKeysTimings, _indicesTimings)
        val _existingTimings: TableInfo = read(connection, "timings")
        // TableInfo equality covers columns, foreign keys and indices, so an extra index in the
        // file also counts as a mismatch.
        if (!_infoTimings.equals(_existingTimings)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |timings(com.dorrovia.tos.common.recitation.RecitationTime).
              | Expected:
              |""".trimMargin() + _infoTimings + """
              |
              | Found:
              |""".trimMargin() + _existingTimings)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only timings is tracked; there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "timings")
  }

  public override fun clearAllTables() {
    // Deletes every row of timings, the only table.
    super.performClear(false, "timings")
  }

  /**
   * No converters are needed because every column is an Int.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap {
    put(RecitationTimingDao::class, RecitationTimingDao_Impl.getRequiredConverters())
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = emptyList()

  public override fun timestampDao(): RecitationTimingDao = _recitationTimingDao.value
}
