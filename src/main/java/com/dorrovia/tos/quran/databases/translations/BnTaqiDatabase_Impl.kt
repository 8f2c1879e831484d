/*
 * Opens the prepackaged translation file at schema version 1 and hands out a single TranslationDao
 * built on demand. It makes the translation table and the identity row only when they are missing.
 * Validation compares a freshly built description of the expected table with what the file holds,
 * column by column.
 */
package com.dorrovia.tos.quran.databases.translations

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of [BnTaqiDatabase] (what the Room compiler generates for it): one table,
 * translation(id, sura_id, verse_id, content), filled from the prepackaged file.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class BnTaqiDatabase_Impl : BnTaqiDatabase() {
    /**
     * Wrapped in Lazy so the DAO exists only after the first getTranslationDao call; after that it
     * is shared.
     */
    private val _translationDao: Lazy<TranslationDao> = lazy { TranslationDao_BnTaqiDatabase_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return object : RoomOpenDelegate(1, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `translation` (`id` INTEGER NOT NULL, `sura_id` INTEGER, `verse_id` INTEGER, `content` TEXT, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The row with id 42 stores IDENTITY_HASH, which Room checks each time the file is
                // opened.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `translation`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Hooks invalidation tracking into the connection once it is open.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Drops FTS sync triggers ahead of any migration; this schema has none.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columns: MutableMap<String, TableInfo.Column> = LinkedHashMap()
                // Only id is NOT NULL and the primary key (position 1); the other three columns
                // are nullable, outside the key, and have no default.
                columns["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["sura_id"] = TableInfo.Column("sura_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["verse_id"] = TableInfo.Column("verse_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["content"] = TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("translation", columns, mutableSetOf(), mutableSetOf())
                val existing = TableInfo.read(connection, "translation")
                // Any difference, such as a missing or added column or a changed type or
                // nullability, makes validation fail; the message prints the expected and found
                // tables.
                if (expected != existing) {
                    return RoomOpenDelegate.ValidationResult(false, "translation.\n Expected:\n$expected\n Found:\n$existing")
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "translation")

    override fun clearAllTables() {
        // false because the table has no foreign keys to suspend while its rows are cleared.
        super.performClear(false, "translation")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(TranslationDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    /**
     * No automatic migrations are built for this schema.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun getTranslationDao(): TranslationDao = _translationDao.value

    private companion object {
        const val IDENTITY_HASH = "0d1f2b8e6c4a4f3b9e5d7a1c2b3e4f50"
    }
}
