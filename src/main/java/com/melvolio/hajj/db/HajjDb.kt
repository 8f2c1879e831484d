/*
 * Keeps one open, read-only SQLite connection and serves Hajj and Omra category and detail rows
 * through a HajjDao built from raw queries. Callers get the shared instance from getReferences and
 * then call getHajjDao. Every detail query goes through details(), and each cursor is closed by
 * use. The is_omra column splits the details table: rows with 0 are Hajj and rows with 1 are Omra.
 */
package com.melvolio.hajj.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.melvolio.core_module.Constants
import java.io.File

/**
 * The Hajj book, read from the downloaded haz.db in Constants.HAJJ_FOLDER (tables hajj_categories
 * and details, see HajjDao). Queries run on the calling thread; the database is small.
 */
class HajjDb private constructor(private val database: SQLiteDatabase) {

    private val hajjDao: HajjDao = object : HajjDao {
        override fun getAllHajjCategoriesItems(): List<EntityHajjCategories> =
            database.rawQuery("SELECT * FROM hajj_categories", null).use { c ->
                val list = ArrayList<EntityHajjCategories>()
                // cat_id is read with getColumnIndexOrThrow, so a table without it throws, while
                // title goes through text() and may come back null.
                while (c.moveToNext()) list.add(EntityHajjCategories(c.getInt(c.getColumnIndexOrThrow("cat_id")), c.text("title")))
                list
            }

        override fun getHajjDetailsByCategoryId(catId: String?): List<EntityHajjDetails> =
            details("cat_id=? AND is_omra=0", catId)

        // searchKey is bound twice because the pattern '%'||?||'%' appears once for title and once
        // for details; a key "ihram" matches any row whose title or details contain it, and % or _
        // inside the key still act as LIKE wildcards.
        override fun getHajjDetailsByCategoryId(catId: String?, searchKey: String?): List<EntityHajjDetails> =
            details("cat_id=? AND (title LIKE '%'||?||'%' OR details LIKE '%'||?||'%') AND is_omra=0", catId, searchKey, searchKey)

        override fun getHajjDetails(searchKey: String?): List<EntityHajjDetails> =
            details("(title LIKE '%'||?||'%' OR details LIKE '%'||?||'%') AND is_omra=0", searchKey, searchKey)

        override fun getOmraDetailsByCategoryId(catId: String?): List<EntityHajjDetails> =
            details("cat_id=? AND is_omra=1", catId)

        override fun getOmraDetailsByCategoryId(catId: String?, searchKey: String?): List<EntityHajjDetails> =
            details("cat_id=? AND (title LIKE '%'||?||'%' OR details LIKE '%'||?||'%') AND is_omra=1", catId, searchKey, searchKey)

        override fun getOmraDetails(searchKey: String?): List<EntityHajjDetails> =
            details("(title LIKE '%'||?||'%' OR details LIKE '%'||?||'%') AND is_omra=1", searchKey, searchKey)
    }

    fun getHajjDao(): HajjDao = hajjDao

    /** A null argument matches no row, as in SQL. */
    private fun details(where: String, vararg args: String?): List<EntityHajjDetails> {
        // The early return also keeps the !! conversion below from throwing.
        if (args.any { it == null }) return emptyList()
        return database.rawQuery("SELECT * FROM details WHERE $where", args.map { it!! }.toTypedArray()).use { c ->
            val list = ArrayList<EntityHajjDetails>()
            while (c.moveToNext()) {
                list.add(
                    EntityHajjDetails(
                        c.getInt(c.getColumnIndexOrThrow("id")), c.text("cat_id"), c.text("title"),
                        c.text("details"), c.getColumnIndex("is_omra").let { if (it < 0 || c.isNull(it)) null else c.getInt(it) }
                    )
                )
            }
            list
        }
    }

    /**
     * getColumnIndex gives -1 for an unknown column; that case and SQL NULL both yield null
     * instead of throwing.
     */
    private fun Cursor.text(column: String): String? =
        getColumnIndex(column).let { if (it < 0 || isNull(it)) null else getString(it) }

    companion object {
        private var instance: HajjDb? = null

        @JvmStatic
        @Synchronized
        fun getReferences(context: Context): HajjDb {
            // The cached connection is reused only while it is open; once it has been closed, the
            // next call opens a fresh one and replaces the cache, and @Synchronized keeps two
            // threads from opening two.
            instance?.let { if (it.database.isOpen) return it }
            // HAJJ_FOLDER is joined to the file name directly, so it must end with a path
            // separator, and openDatabase throws if the file is not there.
            val file = File(Constants.HAJJ_FOLDER + "haz.db")
            return HajjDb(SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)).also { instance = it }
        }
    }
}
