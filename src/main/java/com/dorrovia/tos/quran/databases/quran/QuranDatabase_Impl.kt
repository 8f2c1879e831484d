/*
 * Wires QuranDatabase to SQLite through Room. createOpenDelegate supplies the steps Room calls to
 * create, drop, prepare for migration, open and validate the chapter, bn_transliteration and
 * verses tables. The remaining overrides register those same three table names with the
 * invalidation tracker and the clear operation. The DAO is built lazily on the first getDaoQuran
 * call and then reused. The table names must stay identical across createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables; otherwise validation fails or
 * changes go untracked.
 */
package com.dorrovia.tos.quran.databases.quran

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
public class QuranDatabase_Impl : QuranDatabase() {
  /**
   * Created once, on the first getDaoQuran call, and shared by every later call; lazy's default
   * mode synchronizes that first creation across threads.
   */
  private val _dbDaoQuran: Lazy<DbDaoQuran> = lazy {
    DbDaoQuran_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first hash string here is the same literal that createAllTables writes into
    // room_master_table, so the two must always change together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(52,
        "59471685cc9d4769880886b0e21801da", "4b8177eb2dd1cfe7342d18fa728d9869") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column types and nullability here must agree with the TableInfo expected in
        // onValidateSchema: chapter.id is INTEGER NOT NULL, so its expected column has notNull
        // true.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `chapter` (`id` INTEGER NOT NULL, `title_ar` TEXT, `chapter_no` INTEGER, `sura_id` INTEGER, `cumulative_verse_no` INTEGER, PRIMARY KEY(`id`))")
        // The id here is AUTOINCREMENT without NOT NULL, which is why the expected id column for
        // bn_transliteration, and likewise for verses, has notNull false.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bn_transliteration` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER, `verse_id` INTEGER, `transliteration` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `verses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `sura_id` INTEGER, `verse_id` INTEGER, `para_no` INTEGER, `modified_content` TEXT, `special_chars` TEXT, `bookmark` INTEGER, `content_indo_pak` TEXT)")
        // IF NOT EXISTS together with INSERT OR REPLACE lets this run on a file that already holds
        // the master table without adding a second row for key 42.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '59471685cc9d4769880886b0e21801da')")
      }

      // Only the three entity tables are dropped; room_master_table is left for createAllTables to
      // overwrite.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `chapter`")
        connection.execSQL("DROP TABLE IF EXISTS `bn_transliteration`")
        connection.execSQL("DROP TABLE IF EXISTS `verses`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Must run on each open so that the tracker from createInvalidationTracker can observe
        // writes to the three tables on this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step touches the schema.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in a fixed order (chapter, bn_transliteration, verses) and returns at
      // the first mismatch, so a failure message names only one table even when several differ.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsChapter: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type, notNull, primary-key position and default. Position 1
        // marks id as the sole key column, 0 marks a non-key column, and null means no default.
        _columnsChapter.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChapter.put("title_ar", TableInfo.Column("title_ar", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChapter.put("chapter_no", TableInfo.Column("chapter_no", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChapter.put("sura_id", TableInfo.Column("sura_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsChapter.put("cumulative_verse_no", TableInfo.Column("cumulative_verse_no",
            "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChapter: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChapter: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoChapter: TableInfo = TableInfo("chapter", _columnsChapter, _foreignKeysChapter,
            _indicesChapter)
        // TableInfo.read takes the live schema from the connection; equals then compares its name,
        // columns, foreign keys and indices against the expected value built above.
        val _existingChapter: TableInfo = TableInfo.read(connection, "chapter")
        if (!_infoChapter.equals(_existingChapter)) {
          // The message carries both schemas, expected first and then found, so the differing
          // column can be read off directly.
          return RoomOpenDelegate.ValidationResult(false,
              "chapter(com.dorrovia.tos.quran.databases.EntityChapter).\n Expected:\n${_infoChapter}\n Found:\n${_existingChapter}")
        }
        val _columnsBnTransliteration: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBnTransliteration.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsBnTransliteration.put("sura_id", TableInfo.Column("sura_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBnTransliteration.put("verse_id", TableInfo.Column("verse_id", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBnTransliteration.put("transliteration",
            TableInfo.Column("transliteration", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBnTransliteration: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBnTransliteration: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBnTransliteration: TableInfo = TableInfo("bn_transliteration",
            _columnsBnTransliteration, _foreignKeysBnTransliteration, _indicesBnTransliteration)
        val _existingBnTransliteration: TableInfo = TableInfo.read(connection, "bn_transliteration")
        if (!_infoBnTransliteration.equals(_existingBnTransliteration)) {
          return RoomOpenDelegate.ValidationResult(false,
              "bn_transliteration(com.dorrovia.tos.quran.databases.EntityTransliteration).\n Expected:\n${_infoBnTransliteration}\n Found:\n${_existingBnTransliteration}")
        }
        // verses has eight columns; adding a column to the CREATE statement without adding it here
        // makes the equals check below fail.
        val _columnsVerses: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVerses.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("sura_id", TableInfo.Column("sura_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("verse_id", TableInfo.Column("verse_id", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("para_no", TableInfo.Column("para_no", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("modified_content", TableInfo.Column("modified_content", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("special_chars", TableInfo.Column("special_chars", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("bookmark", TableInfo.Column("bookmark", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVerses.put("content_indo_pak", TableInfo.Column("content_indo_pak", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVerses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVerses: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVerses: TableInfo = TableInfo("verses", _columnsVerses, _foreignKeysVerses,
            _indicesVerses)
        val _existingVerses: TableInfo = TableInfo.read(connection, "verses")
        if (!_infoVerses.equals(_existingVerses)) {
          return RoomOpenDelegate.ValidationResult(false,
              "verses(com.dorrovia.tos.quran.databases.EntityVerses).\n Expected:\n${_infoVerses}\n Found:\n${_existingVerses}")
        }
        // Reached only when all three tables match.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The empty shadow-table and view maps mean only these three base tables are watched; a table
    // left out of this list would not notify observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "chapter", "bn_transliteration",
        "verses")
  }

  public override fun clearAllTables() {
    // The false flag pairs with the empty foreign-key sets declared for every table; rows are
    // removed from all three tables.
    super.performClear(false, "chapter", "bn_transliteration", "verses")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list comes from the DAO implementation's companion and is keyed by the DAO
    // class.
    _typeConvertersMap.put(DbDaoQuran::class, DbDaoQuran_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    // Returned empty, so no spec classes are expected for this database.
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // No automatic migrations are produced.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getDaoQuran(): DbDaoQuran = _dbDaoQuran.value
}
