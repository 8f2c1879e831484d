/*
 * Opens a downloaded SQLite file read-only and reads its two tables into lists wrapped in
 * LiveData. getReferences keeps one shared instance under a lock. It reopens the file when asked
 * or when the old handle is closed, and returns null when the file does not exist. The DAO runs
 * its queries on the calling thread each time one of its members is read, and returns a
 * MutableLiveData that already holds the result and never updates later.
 */
package com.melvolio.namaj_shikkha.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melvolio.core_module.Constants
import com.melvolio.namaj_shikkha.entity.CategoryWithNamajShikkha
import com.melvolio.namaj_shikkha.entity.EntityNamajCategories
import com.melvolio.namaj_shikkha.entity.EntityNamajShikkha
import java.io.File

/** Reads the categories (table categories) and their entries (table namaj_shikkha). */
class NamajShikkhaDao internal constructor(private val database: SQLiteDatabase) {

    /** Every category with its entries, in id order. */
    val namajShikkhaData: LiveData<List<CategoryWithNamajShikkha>>
        get() {
            // Every read of this property runs the queries again; use closes the cursor even if
            // reading throws.
            val categories = database.rawQuery("SELECT * FROM categories ORDER BY cat_id", null).use { c ->
                val list = ArrayList<CategoryWithNamajShikkha>()
                while (c.moveToNext()) {
                    list.add(CategoryWithNamajShikkha().apply {
                        // cat_id must exist or getColumnIndexOrThrow throws; a missing or NULL
                        // title becomes null.
                        category = EntityNamajCategories(
                            c.getInt(c.getColumnIndexOrThrow("cat_id")), c.text("title"))
                    })
                }
                list
            }
            // One extra query per category, so 5 categories cost 6 queries; the !! holds because
            // every item got a category above.
            categories.forEach { it.namajData = readEntries(it.category!!.cat_id) }
            return MutableLiveData(categories)
        }

    /**
     * The list is read once, at the call; later changes to the file are not seen.
     */
    fun getNamajShikkhaList(catId: Int): LiveData<List<EntityNamajShikkha>> = MutableLiveData(readEntries(catId))

    /**
     * The id is bound as a string argument and the rows come out in id order; an unknown id gives
     * an empty list.
     */
    private fun readEntries(catId: Int): List<EntityNamajShikkha> =
        database.rawQuery("SELECT * FROM namaj_shikkha WHERE cat_id=? ORDER BY id", arrayOf(catId.toString())).use { c ->
            val list = ArrayList<EntityNamajShikkha>()
            while (c.moveToNext()) {
                // id must exist, while a missing or NULL cat_id is stored as null.
                list.add(
                    EntityNamajShikkha(
                        c.getInt(c.getColumnIndexOrThrow("id")),
                        c.getColumnIndex("cat_id").let { if (it < 0 || c.isNull(it)) null else c.getInt(it) },
                        c.text("title"), c.text("details"), c.text("source")
                    )
                )
            }
            list
        }

    /**
     * Returns null for a missing column or an SQL NULL instead of throwing.
     */
    private fun Cursor.text(column: String): String? =
        getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }
}

/**
 * The downloaded database of the book last opened (com.utils.Constants.DB_FOLDER +
 * Constants.NAMAZ_SHIKKHA_DB). The list screen asks with reopen = true, since the chosen book can
 * differ from the one already open; the pager reuses the open one.
 */
class NamajShikkhaDatabase private constructor(private val database: SQLiteDatabase, private val path: String) {

    /**
     * The DAO shares this instance's connection, so closing the database breaks its queries too.
     */
    val namajShikkhaDao = NamajShikkhaDao(database)

    companion object {
        // Read and written only inside the synchronized getReferences, which guards every change
        // to it.
        private var instance: NamajShikkhaDatabase? = null

        @JvmStatic
        @Synchronized
        fun getReferences(context: Context, reopen: Boolean): NamajShikkhaDatabase? {
            // The two parts are joined with no separator added.
            val path = com.utils.Constants.DB_FOLDER + Constants.NAMAZ_SHIKKHA_DB
            instance?.let {
                // An open handle is reused only when the caller does not ask to reopen.
                if (it.database.isOpen && !reopen) return it
                // The old handle is closed before the existence check, so a DAO still holding it
                // fails on its next query.
                it.database.close()
            }
            // When the file is missing, null is returned and instance keeps the closed object, so
            // the next call closes it again and rechecks.
            if (!File(path).exists()) return null
            // openDatabase throws if the file cannot be opened; instance is replaced only after it
            // opens.
            return NamajShikkhaDatabase(SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY), path)
                .also { instance = it }
        }
    }
}
