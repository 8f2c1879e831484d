/*
 * Implements CoordinateDatabase's Room hooks for a single glyphs table. createOpenDelegate
 * supplies the schema: the SQL that builds the table and its two indices, the stored identity
 * hash, and a validator that compares the live table with the expected column and index layout.
 * The invalidation tracker, clearAllTables and the type-converter map all name the same glyphs
 * table or GlyphDao. Because validation reads whatever file was copied in, a coordinates file
 * whose glyphs table differs in any column or index is reported as a mismatch.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.dorrovia.tos.hafizi_quran.data.dao.GlyphDao
import com.dorrovia.tos.hafizi_quran.data.dao.GlyphDao_Impl

import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "ktlint:standard:class-naming",
    "ktlint:standard:max-line-length",
    "ktlint:standard:property-naming",
)
class `CoordinateDatabase_Impl` : CoordinateDatabase() {
  /**
   * Built on the first glyphDao call and then reused, so all callers of one database instance
   * share a single DAO.
   */
  private val _glyphDao by lazy {
      GlyphDao_Impl(this)
    }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database annotation, and the first hash string is the same one
    // createAllTables writes into room_master_table.
    val _openDelegate = object : RoomOpenDelegate(1,"d2183346c5f701a8fef6400f6679d2d3","c26f28dc613a535a7b36372750ed6244") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every column is NOT NULL and glyph_id is the only primary key; onValidateSchema expects
        // exactly this, so any change here must be mirrored there.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `glyphs` (`glyph_id` INTEGER NOT NULL, `page_number` INTEGER NOT NULL, `line_number` INTEGER NOT NULL, `sura_number` INTEGER NOT NULL, `ayah_number` INTEGER NOT NULL, `position` INTEGER NOT NULL, `min_x` INTEGER NOT NULL, `max_x` INTEGER NOT NULL, `min_y` INTEGER NOT NULL, `max_y` INTEGER NOT NULL, PRIMARY KEY(`glyph_id`))")
        // Index names and column order must match the expected indices in onValidateSchema, or
        // validation fails.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `sura_ayah_idx` ON `glyphs` (`sura_number`, `ayah_number`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `page_idx` ON `glyphs` (`page_number`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single master row, so recreating the tables overwrites the
        // stored hash instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd2183346c5f701a8fef6400f6679d2d3')")
      }

      // With destructive fallback enabled, a version mismatch drops glyphs here and recreates it
      // empty, discarding the copied coordinates.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `glyphs`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Runs on every open so the invalidation tracker is wired to this connection before any
        // query.
        internalInitInvalidationTracker(connection)
      }

      // This schema declares no full-text tables, so there are no sync triggers for this call to
      // find.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // glyph_id is declared with primary-key position 1 and every other column with 0; equality
      // with the live table covers names, types, nullability, key positions, foreign keys and
      // indices.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsGlyphs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGlyphs.put("glyph_id", TableInfo.Column("glyph_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("page_number", TableInfo.Column("page_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("line_number", TableInfo.Column("line_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("sura_number", TableInfo.Column("sura_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("ayah_number", TableInfo.Column("ayah_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("min_x", TableInfo.Column("min_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("max_x", TableInfo.Column("max_x", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("min_y", TableInfo.Column("min_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGlyphs.put("max_y", TableInfo.Column("max_y", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGlyphs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGlyphs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesGlyphs.add(TableInfo.Index("sura_ayah_idx", false, listOf("sura_number", "ayah_number"), listOf("ASC", "ASC")))
        _indicesGlyphs.add(TableInfo.Index("page_idx", false, listOf("page_number"), listOf("ASC")))
        val _infoGlyphs: TableInfo = TableInfo("glyphs", _columnsGlyphs, _foreignKeysGlyphs, _indicesGlyphs)
        // read inspects the table as it exists in the opened file, so an extra, missing or retyped
        // column makes the two TableInfo values unequal.
        val _existingGlyphs: TableInfo = read(connection, "glyphs")
        if (!_infoGlyphs.equals(_existingGlyphs)) {
          // The message prints the expected layout and then the found one, so the differing column
          // or index can be seen side by side.
          return ValidationResult(false, """
              |glyphs(com.dorrovia.tos.hafizi_quran.data.model.Glyph).
              | Expected:
              |""".trimMargin() + _infoGlyphs + """
              |
              | Found:
              |""".trimMargin() + _existingGlyphs)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because the schema has no shadow or view tables, so only glyphs is
    // tracked.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "glyphs")
  }

  public override fun clearAllTables() {
    // The false argument states that the table has no foreign keys to handle while clearing; only
    // glyphs is emptied.
    super.performClear(false, "glyphs")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Whatever converters GlyphDao_Impl reports are registered as required for GlyphDao.
    _typeConvertersMap.put(GlyphDao::class, GlyphDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this method and createAutoMigrations both return empty
   * collections.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun glyphDao(): GlyphDao = _glyphDao
}
