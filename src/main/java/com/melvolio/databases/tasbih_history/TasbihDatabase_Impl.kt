/*
 * Supplies the concrete TasbihDatabase that Room instantiates, with a DAO built on first use and
 * an open delegate that creates, drops and validates tasbih_history. After a migration,
 * onValidateSchema compares the live table with the expected columns and the composite key.
 * MIGRATION_1_2, createAllTables and the expected columns must therefore describe the same shape.
 * Change tracking and clearing cover tasbih_history alone.
 */
package com.melvolio.databases.tasbih_history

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

@Suppress("UNCHECKED_CAST", "DEPRECATION")
internal class TasbihDatabase_Impl : TasbihDatabase() {
  /**
   * The DAO is created on the first getDao call and then reused, so the database keeps a single
   * DAO.
   */
  private val _dao: Lazy<Dao> = lazy {
    Dao_Impl(this)
  }

  override fun getDao(): Dao = _dao.value

  /**
   * Room asks for this delegate to get the hooks it runs when creating, upgrading and opening the
   * file.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 2 here, while the master-table row below stores id 42; that id is the row key, not
    // the schema version.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "564edbfcc1004aa5dafaba8e7c8cd52c", "cc87f7328c65439997f701ee44a83dea") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // date and tasbihId are the primary key; id is a plain NOT NULL column, not unique.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tasbih_history` (`id` INTEGER NOT NULL, `tasbihId` INTEGER NOT NULL, `date` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`date`, `tasbihId`))")
        // This is Room's bookkeeping table; its hash row lets Room tell on open whether the stored
        // schema matches this class.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '564edbfcc1004aa5dafaba8e7c8cd52c')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // On destructive fallback, Room drops tasbih_history here and then rebuilds it empty
        // through createAllTables, so every stored count is lost.
        connection.execSQL("DROP TABLE IF EXISTS `tasbih_history`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each open, which lets the LiveData queries on tasbih_history
        // refresh after writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before MIGRATION_1_2 or any other migration.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected columns mirror the CREATE statement; changing one without the other makes
        // validation fail after the next migration.
        val _columnsTasbihHistory: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTasbihHistory.put("id", TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasbihHistory.put("tasbihId", TableInfo.Column("tasbihId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        // Positions 1 and 2 mark date then tasbihId as the key columns, matching
        // PRIMARY KEY(date, tasbihId) in the create statement.
        _columnsTasbihHistory.put("date", TableInfo.Column("date", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTasbihHistory.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTasbihHistory: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTasbihHistory: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTasbihHistory: TableInfo = TableInfo("tasbih_history", _columnsTasbihHistory, _foreignKeysTasbihHistory, _indicesTasbihHistory)
        // Reads the table as it exists now, including the key position of each column.
        val _existingTasbihHistory: TableInfo = read(connection, "tasbih_history")
        // If the migration left a different column type, nullability or key, Room stops opening
        // the database with a message built from both descriptions.
        if (!_infoTasbihHistory.equals(_existingTasbihHistory)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tasbih_history(com.melvolio.asma_ul_husna.TasbihHistory).
              | Expected:
              |""".trimMargin() + _infoTasbihHistory + """
              |
              | Found:
              |""".trimMargin() + _existingTasbihHistory)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Only tasbih_history is watched, so LiveData from either getTasbihHistoryList re-runs when
    // that table changes.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tasbih_history")
  }

  public override fun clearAllTables() {
    // Deletes every row of tasbih_history without foreign-key handling and keeps the table itself.
    super.performClear(false, "tasbih_history")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converters that Dao_Impl reports, keyed by the Dao interface.
    _typeConvertersMap.put(Dao::class, Dao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist; the manual MIGRATION_1_2 covers the only declared step, so both
   * collections stay empty.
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
