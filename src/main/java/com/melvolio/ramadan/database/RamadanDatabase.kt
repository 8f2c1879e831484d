/*
 * Opens the downloaded Ramadan book database read-only and reads its sections, and the pages of
 * one section, into lists wrapped in LiveData. getReferences hands out one shared RamadanDatabase
 * and opens the file again when the cached connection has been closed. Its ramadanDao runs each
 * query at once on the calling thread and wraps the finished list, so later changes to the tables
 * are not seen by an existing LiveData. Columns are found by name, and a text column that is
 * missing or NULL becomes null.
 */
package com.melvolio.ramadan.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvolio.core_module.Constants
import java.io.File

/** One section of the Ramadan book (table ramadan_sections). */
data class EntityRamadanSection(val section_id: Int, val section_name: String?)

/** One page of a section (table ramadan_details): the text and its source. */
data class EntityRamadanDetails(val id: Int, val section_id: Int, val detail: String?, val detail_source: String?)

/** Reads the sections and their pages; each LiveData holds the rows as read when it was asked for. */
class RamadanDao internal constructor(private val database: SQLiteDatabase) {

    /**
     * The query runs when this is called, not when the LiveData is observed; use closes the cursor
     * after the list is built, also when a read throws.
     */
    fun getRamadanData(): LiveData<List<EntityRamadanSection>> = MutableLiveData(
        database.rawQuery("SELECT * FROM ramadan_sections ORDER BY section_id", null).use { c ->
            val list = ArrayList<EntityRamadanSection>()
            // getColumnIndexOrThrow makes a missing section_id column throw, while a missing or
            // NULL section_name only gives null.
            while (c.moveToNext()) list.add(EntityRamadanSection(c.getInt(c.getColumnIndexOrThrow("section_id")), c.text("section_name")))
            list
        }
    )

    /**
     * sectionId is a bound argument, so a section with no pages gives an empty list rather than an
     * error.
     */
    fun getRamadanDetails(sectionId: Int): LiveData<List<EntityRamadanDetails>> = MutableLiveData(
        database.rawQuery("SELECT * FROM ramadan_details WHERE section_id=? ORDER BY id", arrayOf(sectionId.toString())).use { c ->
            val list = ArrayList<EntityRamadanDetails>()
            while (c.moveToNext()) {
                list.add(
                    EntityRamadanDetails(
                        c.getInt(c.getColumnIndexOrThrow("id")), c.getInt(c.getColumnIndexOrThrow("section_id")),
                        c.text("detail"), c.text("detail_source")
                    )
                )
            }
            list
        }
    )

    /**
     * getColumnIndex returns -1 for an unknown column; that case and SQL NULL both map to null
     * instead of throwing.
     */
    private fun Cursor.text(column: String): String? =
        getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }
}

/** The downloaded ramadan.db in Constants.RAMADAN_FOLDER. */
class RamadanDatabase private constructor(private val database: SQLiteDatabase) {

    /**
     * Shares this instance's connection, so its queries work only while that connection stays
     * open.
     */
    val ramadanDao = RamadanDao(database)

    companion object {
        private var instance: RamadanDatabase? = null

        @JvmStatic
        @Synchronized
        fun getReferences(context: Context): RamadanDatabase {
            // @Synchronized keeps two threads from opening two connections at once; a cached
            // instance whose database was closed is replaced, not reused.
            instance?.let { if (it.database.isOpen) return it }
            val file = File(Constants.RAMADAN_FOLDER + "ramadan.db")
            // The folder constant is joined to the name as it is, so it must end with a path
            // separator. instance is set only after the open succeeds, so a missing file throws
            // and leaves the old value.
            return RamadanDatabase(SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)).also { instance = it }
        }
    }
}
