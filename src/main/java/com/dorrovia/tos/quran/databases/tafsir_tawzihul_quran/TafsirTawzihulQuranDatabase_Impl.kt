/*
 * Opens the prepackaged tafsirs_tawzihul_quran file as schema version 1 and gives out a single
 * DAO, built when first asked for. It creates the one table and Room's identity row only when they
 * are missing. Validation only checks that the four declared columns are present. The DAO filters
 * by sura and ayah passed as strings and turns the rows into numbered notes, a single text or a
 * count.
 */
package com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran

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
import com.dorrovia.tos.quran.databases.EntityTafsir23
import kotlin.reflect.KClass

/**
 * Room's implementation of [TafsirTawzihulQuranDatabase] (what the Room compiler generates for it):
 * the prepackaged table tafsirs_tawzihul_quran(id, sura, ayah, tafsir).
 */
class TafsirTawzihulQuranDatabase_Impl : TafsirTawzihulQuranDatabase() {
    /**
     * Built on the first getTafsirTawzihulQuranDao call; every later call returns the same
     * instance.
     */
    private val dao: TafsirTawzihulQuranDao by lazy { TafsirTawzihulQuranDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tafsirs_tawzihul_quran` (`id` INTEGER NOT NULL, `sura` INTEGER, `ayah` INTEGER, `tafsir` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The identity row (id 42) is what Room checks against IDENTITY_HASH on open;
                // INSERT OR REPLACE keeps it a single row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the tafsir table is dropped here; room_master_table is left as it is.
                connection.execSQL("DROP TABLE IF EXISTS `tafsirs_tawzihul_quran`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up invalidation tracking on the connection that has just opened.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val existing = TableInfo.read(connection, "tafsirs_tawzihul_quran")
                // A table that has these four columns passes whatever their types and whatever
                // extra columns it has; if one is missing, validation fails and the message shows
                // the table that was read.
                val valid = existing.columns.keys.containsAll(listOf("id", "sura", "ayah", "tafsir"))
                return RoomOpenDelegate.ValidationResult(valid, if (valid) null else "tafsirs_tawzihul_quran: $existing")
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "tafsirs_tawzihul_quran")

    override fun clearAllTables() {
        super.performClear(false, "tafsirs_tawzihul_quran")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(TafsirTawzihulQuranDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun getTafsirTawzihulQuranDao(): TafsirTawzihulQuranDao = dao

    private companion object {
        const val IDENTITY_HASH = "5a1c0e3f7b2d4c6e8f9a0b1c2d3e4f51"
    }
}

/**
 * Room's implementation of [TafsirTawzihulQuranDao]: each query as its annotation gives it; getAllTafsir numbers each
 * note (tafsirId) as it is read, counting from 1.
 */
class TafsirTawzihulQuranDao_Impl(private val db: RoomDatabase) : TafsirTawzihulQuranDao {

    /**
     * Sura and ayah come from the arguments, not the row: "2" becomes 2 and a non-number becomes
     * null. tafsirId is list.size + 1, so the rows get 1, 2, 3 in cursor order.
     */
    override fun getAllTafsir(suraId: String, verseId: String): MutableList<EntityTafsir23> =
        db.query(SimpleSQLiteQuery("SELECT id, tafsir FROM tafsirs_tawzihul_quran where sura = ? and ayah = ?", arrayOf(suraId, verseId)), null).use { c ->
            val list = mutableListOf<EntityTafsir23>()
            while (c.moveToNext()) {
                list.add(EntityTafsir23(c.getInt(0), suraId.toIntOrNull(), verseId.toIntOrNull(), list.size + 1, c.getString(1)))
            }
            list
        }

    /**
     * LIMIT 1 takes the first matching note; the result is null when none matches or its tafsir is
     * NULL.
     */
    override fun tawzihulQuranTafsirText(suraId: String, verseId: String): String? =
        db.query(SimpleSQLiteQuery("SELECT tafsir FROM tafsirs_tawzihul_quran where sura = ? and ayah = ? LIMIT 1", arrayOf(suraId, verseId)), null).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }

    /**
     * COUNT(*) gives one row even when nothing matches, so a verse with no notes yields 0 rather
     * than null.
     */
    override fun checkTawzihulQuranTafsirCount(suraId: String, verseId: String): Int? =
        db.query(SimpleSQLiteQuery("SELECT count(*) FROM tafsirs_tawzihul_quran where sura = ? and ayah = ?", arrayOf(suraId, verseId)), null).use { c ->
            if (c.moveToFirst()) c.getInt(0) else null
        }
}
