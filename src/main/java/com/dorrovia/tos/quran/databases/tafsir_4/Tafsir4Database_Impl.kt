/*
 * Supplies the concrete Room database behind Tafsir4Database: how to create and drop the single
 * tafsir table, how to check an opened file against the expected layout, and which DAO to hand
 * out. Room calls createOpenDelegate when opening the database. The delegate creates the tables
 * for a new file and records the identity hash in room_master_table. It also validates the table
 * layout and starts invalidation tracking on open. The DAO is built lazily and reused, and no type
 * converters, views or auto-migrations are declared, so those maps and lists come back empty.
 */
package com.dorrovia.tos.quran.databases.tafsir_4

import androidx.room.ExperimentalRoomApi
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

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION",
    "LocalVariableName")
@OptIn(ExperimentalRoomApi::class)
public class Tafsir4Database_Impl : Tafsir4Database() {
  /**
   * lazy is synchronized by default, so concurrent first calls still create only one
   * Tafsir4Dao_Impl bound to this database.
   */
  private val _tafsir4Dao: Lazy<Tafsir4Dao> = lazy {
    Tafsir4Dao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 19 must match the @Database annotation; the first string is the same value written
    // into room_master_table by createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(19,
        "47a4de5197d15927ceee2566a3af13b9", "a0c359743423fe67d965130d3f6f337b") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and nullability here must agree with onValidateSchema and EntityTafsir45,
        // otherwise a copied file fails validation when opened.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tafsir` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_start` INTEGER, `verse_end` INTEGER, `intro` TEXT, `summary` TEXT, `accessories` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row with this id, so recreating tables overwrites the
        // stored hash instead of adding another row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47a4de5197d15927ceee2566a3af13b9')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only tafsir is dropped; a destructive fallback then runs createAllTables, which leaves
        // the table empty.
        connection.execSQL("DROP TABLE IF EXISTS `tafsir`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so that writes to tafsir can notify invalidation observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes full-text sync triggers before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected layout: only id is NOT NULL and it is primary-key position 1, while
      // every other column is nullable with no default.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTafsir: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTafsir.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("sura_id", TableInfo.Column("sura_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("verse_start", TableInfo.Column("verse_start", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("verse_end", TableInfo.Column("verse_end", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("intro", TableInfo.Column("intro", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTafsir.put("accessories", TableInfo.Column("accessories", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTafsir: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTafsir: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTafsir: TableInfo = TableInfo("tafsir", _columnsTafsir, _foreignKeysTafsir,
            _indicesTafsir)
        val _existingTafsir: TableInfo = read(connection, "tafsir")
        // Any difference in columns, types, nullability, key position, foreign keys or indices
        // fails validation, and the message shows both layouts; for example, a file where sura_id
        // is NOT NULL is rejected.
        if (!_infoTafsir.equals(_existingTafsir)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tafsir(com.dorrovia.tos.quran.databases.EntityTafsir45).
              | Expected:
              |""".trimMargin() + _infoTafsir + """
              |
              | Found:
              |""".trimMargin() + _existingTafsir)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only tafsir is observed, with no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tafsir")
  }

  public override fun clearAllTables(): Unit {
    // false signals that no foreign keys need handling while clearing, matching the empty
    // foreign-key set in validation.
    super.performClear(false, "tafsir")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO needs no converters, so its entry maps to an empty list.
    _typeConvertersMap.put(Tafsir4Dao::class, Tafsir4Dao_Impl.getRequiredConverters())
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

  /**
   * Each call returns the same DAO instance, created on first access.
   */
  public override fun getTafsir4Dao(): Tafsir4Dao = _tafsir4Dao.value
}
