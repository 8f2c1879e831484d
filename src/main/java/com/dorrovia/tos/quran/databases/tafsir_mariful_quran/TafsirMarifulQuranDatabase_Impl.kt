/*
 * Opens the prepackaged tafsir file as schema version 4 and hands out one DAO, made when first
 * asked for. It creates the single table and Room's identity row only when they are absent.
 * Validation is lenient: it only checks that four named columns exist. The DAO binds sura and
 * verse numbers into plain SQL, reads cursors by column position and closes each cursor after use.
 */
package com.dorrovia.tos.quran.databases.tafsir_mariful_quran

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.execSQL
import com.dorrovia.tos.quran.databases.EntityTafsir45
import kotlin.reflect.KClass

/**
 * Room's implementation of [TafsirMarifulQuranDatabase] (what the Room compiler generates for it):
 * the prepackaged table tafsir(id, sura_id, ayah_id, verse_start, verse_end, intro, summary,
 * accessories).
 */
class TafsirMarifulQuranDatabase_Impl : TafsirMarifulQuranDatabase() {
    /**
     * Created on the first getTafsirTawzihulQuranDao call and reused for the life of this database
     * object.
     */
    private val dao: TafsirMarifulQuranDao by lazy { TafsirMarifulQuranDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(4, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tafsir` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `ayah_id` INTEGER, `verse_start` INTEGER, `verse_end` INTEGER, `intro` TEXT, `summary` TEXT, `accessories` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads this fixed row (id 42) on open and compares the stored hash with the
                // expected one; INSERT OR REPLACE keeps it a single row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `tafsir`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Prepares the invalidation tracker on the newly opened connection, before any
                // query runs through it.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes FTS sync triggers before migrations run; this schema declares no FTS
                // tables.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val existing = TableInfo.read(connection, "tafsir")
                // Extra columns or other column types still pass. Only a table missing id,
                // sura_id, ayah_id or summary fails, and the message then describes the table that
                // was found.
                val valid = existing.columns.keys.containsAll(listOf("id", "sura_id", "ayah_id", "summary"))
                return RoomOpenDelegate.ValidationResult(valid, if (valid) null else "tafsir: $existing")
            }
        }

    /**
     * The empty maps mean no FTS shadow tables and no views; only tafsir is watched.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "tafsir")

    override fun clearAllTables() {
        // false: the table has no foreign keys, so rows are deleted without switching foreign-key
        // checks off.
        super.performClear(false, "tafsir")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(TafsirMarifulQuranDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun getTafsirMarifulQuranDao(): TafsirMarifulQuranDao = dao

    private companion object {
        const val IDENTITY_HASH = "6b2d1f4a8c3e5d7f9a0b1c2d3e4f5a62"
    }
}

/**
 * Room's implementation of [TafsirMarifulQuranDao]: each query as its annotation gives it.
 */
class TafsirMarifulQuranDao_Impl(private val db: RoomDatabase) : TafsirMarifulQuranDao {

    override fun getTafsirMarifulQuran(suraId: Int, verseId: Int): EntityTafsir45 =
        db.query(SimpleSQLiteQuery("SELECT id, sura_id, verse_start, verse_end, intro, summary, accessories FROM tafsir WHERE sura_id=? AND ayah_id=?", arrayOf(suraId, verseId)), null).use { c ->
            c.moveToFirst()
            // Columns are read in SELECT order: id, sura_id, verse_start, verse_end, then the
            // three texts; ayah_id filters the rows but isn't read.
            EntityTafsir45(c.getInt(0), c.getInt(1), c.getInt(2), c.getInt(3), c.getString(4), c.getString(5), c.getString(6))
        }

    /**
     * Returns null when no row matches or its summary is NULL. The string ids bind as text, and
     * sura_id's INTEGER affinity turns numeric text such as "2" into a number before comparing.
     */
    override fun marifulQuranTafsirText(suraId: String, verseId: String): String? =
        db.query(SimpleSQLiteQuery("SELECT summary FROM tafsir WHERE sura_id=? AND ayah_id=? LIMIT 1", arrayOf(suraId, verseId)), null).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }

    /**
     * COUNT(*) yields one row even with no match, so this returns 0 for an unknown sura rather
     * than null.
     */
    override fun checkMarifulQuranTafsirCount(suraId: String): Int? =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM tafsir WHERE sura_id=?", arrayOf(suraId)), null).use { c ->
            if (c.moveToFirst()) c.getInt(0) else null
        }

    /**
     * The same count, narrowed to one verse; this overload is told apart from the sura count by
     * its second argument.
     */
    override fun checkMarifulQuranTafsirCount(suraId: String, verseId: String): Int? =
        db.query(SimpleSQLiteQuery("SELECT COUNT(*) FROM tafsir WHERE sura_id=? AND ayah_id=?", arrayOf(suraId, verseId)), null).use { c ->
            if (c.moveToFirst()) c.getInt(0) else null
        }
}
