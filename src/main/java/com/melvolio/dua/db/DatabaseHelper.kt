/*
 * Opens one SQLite file, found through DatabaseContext at Constants.DB_FOLDER plus DUA_DB, and
 * keeps a single shared readable handle in the companion object. The query methods read
 * categories, duas and their link tables into DuaCategoryItem and DuaDetailsItem objects. initDB
 * or initDBIfNotInitiateYet must run before them because they use rdb with !!; only
 * getCatIdByDuaId opens the database itself. Most readers catch any exception and return an empty
 * list or a default item, but getDuaById and getCatIdByDuaId let exceptions propagate.
 */
package com.melvolio.dua.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.melvolio.core_module.Constants.DUA_DB
import com.melvolio.db.DatabaseContext
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.utils.Constants
import java.io.File

/**
 * The private constructor means instances come only from the companion methods. Version 4 goes to
 * SQLiteOpenHelper, and the wrapped context is given the folder-plus-name path.
 */
class DatabaseHelper private constructor(context: Context) :
    SQLiteOpenHelper(
        DatabaseContext(context, Constants.DB_FOLDER + DUA_DB),
        DUA_DB, null,
        4
    ) {

    /**
     * Creates no tables, so the queries below depend on the tables already being in the file.
     */
    override fun onCreate(db: SQLiteDatabase) {
    }

    /**
     * Runs no migration: a file stored at a lower version is moved to version 4 with its tables
     * unchanged.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        /**
         * Shared helper that owns rdb. It is null until one of the init methods or getCatIdByDuaId
         * runs.
         */
        private var databaseHelper: DatabaseHelper? = null
        /**
         * Readable handle shared by every query method. A null value makes the try-wrapped readers
         * return empty results and makes the others throw.
         */
        private var rdb: SQLiteDatabase?=null

        @Synchronized
        @JvmStatic
        fun initDB(context: Context) {
            databaseHelper = DatabaseHelper(context)
            // Opens the database eagerly here, so the query methods can use rdb directly without
            // opening it themselves.
            rdb = databaseHelper!!.readableDatabase
            Log.e("DATABASE", "initDB: rdb exists: ${rdb!=null}", )
        }

        /**
         * Does nothing when both fields are already set, so repeated calls keep the first handle.
         */
        @Synchronized
        @JvmStatic
        fun initDBIfNotInitiateYet(context: Context) {
            if (databaseHelper==null || rdb==null) {
                databaseHelper = DatabaseHelper(context)
                rdb = databaseHelper!!.readableDatabase
                Log.e("DATABASE", "initDB: rdb exists: ${rdb!=null}", )
            }
        }



        /**
         * Lists the active categories attached to the menu whose `key` matches, in
         * menu_category.sequence order. The category columns are aliased with a cat_ prefix and
         * are read back by those aliases. Any failure, including an uninitialised rdb, yields an
         * empty list.
         */
        @JvmStatic
        fun getAllDuaCategoryByMenuKey(menuKey: String):ArrayList<DuaCategoryItem> {
            var categoryItems= ArrayList<DuaCategoryItem>()
            try {
                val query = """
                    SELECT 
                    categories.id AS cat_id, 
                    categories.title AS cat_title, 
                    categories.total_duas AS cat_total_duas, 
                    categories.thumbnail AS cat_thumbnail
                FROM categories 
                INNER JOIN menu_category ON categories.id = menu_category.category_id 
                INNER JOIN menus ON menus.id = menu_category.menu_id 
                WHERE 
                    menus.`key` = ? AND 
                    categories.status = 1 
                ORDER BY menu_category.sequence ASC
                """.trimIndent()

                // The key is bound through ?, so its text never becomes part of the SQL.
                val cursor=rdb!!.rawQuery(query, arrayOf(menuKey))
                categoryItems= ArrayList<DuaCategoryItem>()
                while (cursor.moveToNext()) {
                    val categoryItem=DuaCategoryItem()
                    categoryItem.id=cursor.getString(cursor.getColumnIndex("cat_id"))
                    categoryItem.title=cursor.getString(cursor.getColumnIndex("cat_title"))
                    // If total_duas or thumbnail cannot be read, the item keeps their defaults and
                    // is still added with its id and title. For example, getColumnIndex returns -1
                    // for a missing column, and the read at -1 then throws.
                    try {
                        categoryItem.total_duas=cursor.getInt(cursor.getColumnIndex("cat_total_duas"))
                        categoryItem.thumbnail=cursor.getString(cursor.getColumnIndex("cat_thumbnail"))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    categoryItems.add(categoryItem)
                }
                cursor.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return categoryItems
        }

        fun getAllDuaCategoryItems():ArrayList<DuaCategoryItem> {
            printDuaDatabaseExists("allDuaCategoryItems")
            var categoryItems= ArrayList<DuaCategoryItem>()
            try {
                // SELECT * keeps the plain column names, so the reads below use id and title
                // rather than cat_ aliases.
                val query = "SELECT * FROM categories WHERE status=1 ORDER BY sequence ASC"
                val cursor=rdb!!.rawQuery(query, null)
                categoryItems= ArrayList<DuaCategoryItem>()
                while (cursor.moveToNext()) {
                    val categoryItem=DuaCategoryItem()
                    categoryItem.id=cursor.getString(cursor.getColumnIndex("id"))
                    categoryItem.title=cursor.getString(cursor.getColumnIndex("title"))
                    try {
                        categoryItem.total_duas=cursor.getInt(cursor.getColumnIndex("total_duas"))
                        categoryItem.thumbnail=cursor.getString(cursor.getColumnIndex("thumbnail"))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    categoryItems.add(categoryItem)
                }
                cursor.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return categoryItems
        }


        /**
         * Never returns null. If no active row matches, the item keeps its default fields. If
         * several rows matched, the values of the last row would remain.
         */
        @JvmStatic
        fun getCategoryById(id: String): DuaCategoryItem {
            val categoryItem=DuaCategoryItem()
            try {
                val query = "SELECT * FROM categories Where status=1 AND id=?"
                val cursor=rdb!!.rawQuery(query, arrayOf(id))
                while (cursor.moveToNext()) {
                    categoryItem.id=cursor.getString(cursor.getColumnIndex("id"))
                    categoryItem.title=cursor.getString(cursor.getColumnIndex("title"))
                    try {
                        categoryItem.total_duas=cursor.getInt(cursor.getColumnIndex("total_duas"))
                        categoryItem.thumbnail=cursor.getString(cursor.getColumnIndex("thumbnail"))
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                }
                cursor.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return categoryItem
        }

        /**
         * Lists the active duas linked to the category through category_dua, in the link's
         * sequence order. The category's own status is not checked, and cat_id and cat_title are
         * selected but never read.
         */
        @JvmStatic
        fun getAllDuaByCategoryId(catId: String):ArrayList<DuaDetailsItem> {
            val duaDetailsItems= ArrayList<DuaDetailsItem>()
            printDuaDatabaseExists("getAllDuaByCategoryId")
            try {
                val query = """
                SELECT 
                    categories.id AS cat_id, 
                    categories.title AS cat_title, 
                    duas.id, 
                    duas.title, 
                    duas.dua, 
                    duas.transliteration, 
                    duas.meaning, 
                    duas.source, 
                    duas.benefit, 
                    duas.benefit_source, 
                    duas.audio 
                FROM duas 
                INNER JOIN category_dua ON duas.id = category_dua.dua_id 
                INNER JOIN categories ON categories.id = category_dua.category_id 
                WHERE 
                    category_dua.category_id = ? AND 
                    duas.status = 1 
                ORDER BY category_dua.sequence ASC
            """
                val cursor=rdb!!.rawQuery(query, arrayOf(catId))
                while (cursor.moveToNext()) {
                    val duaDetailsItem=DuaDetailsItem()
                    // Because the category columns are aliased as cat_id and cat_title, the names
                    // id and title here resolve only to the duas columns.
                    duaDetailsItem.id=cursor.getString(cursor.getColumnIndex("id"))
                    duaDetailsItem.title=cursor.getString(cursor.getColumnIndex("title"))
                    duaDetailsItem.dua=cursor.getString(cursor.getColumnIndex("dua"))
                    duaDetailsItem.transliteration=cursor.getString(cursor.getColumnIndex("transliteration"))
                    duaDetailsItem.meaning=cursor.getString(cursor.getColumnIndex("meaning"))
                    duaDetailsItem.source=cursor.getString(cursor.getColumnIndex("source"))
                    duaDetailsItem.benefit=cursor.getString(cursor.getColumnIndex("benefit"))
                    duaDetailsItem.benefitSource=cursor.getString(cursor.getColumnIndex("benefit_source"))
                    duaDetailsItem.audio=cursor.getString(cursor.getColumnIndex("audio"))
                    duaDetailsItems.add(duaDetailsItem)
                }
                cursor.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return duaDetailsItems
        }

        /**
         * Logs at error level whether a file exists at the same folder-plus-name path given to
         * DatabaseContext.
         */
        private fun printDuaDatabaseExists(methodName: String) {
            Log.e("DATABASE", "${methodName}", )
            val dbFile = File(Constants.DB_FOLDER + DUA_DB)
            Log.e("DATABASE", "getDatabasePath: ${dbFile.path}", )
            Log.e("DATABASE", "is database exists: ${dbFile.exists()}", )
        }

        /**
         * Finds the active duas in one category where any of seven text columns contains
         * searchQuery. SQLite LIKE ignores ASCII case by default, and any % or _ typed by the user
         * acts as a wildcard. The catId parameter goes unused only if it is blank; it is always
         * bound first.
         */
        fun getAllDuaBySearchKey(catId: String, searchQuery: String):ArrayList<DuaDetailsItem> {
            val duaDetailsItems= ArrayList<DuaDetailsItem>()
            try {
                val query = """
                SELECT 
                    categories.id AS cat_id, 
                    categories.title AS cat_title, 
                    duas.id, 
                    duas.title AS dua_title, 
                    duas.dua, 
                    duas.transliteration, 
                    duas.meaning, 
                    duas.source, 
                    duas.benefit, 
                    duas.benefit_source, 
                    duas.audio, 
                    duas.status
                FROM duas 
                INNER JOIN category_dua ON duas.id = category_dua.dua_id 
                INNER JOIN categories ON categories.id = category_dua.category_id 
                WHERE 
                    category_dua.category_id = categories.id 
                    AND categories.id = ? 
                    AND (
                        duas.title LIKE ? OR 
                        duas.dua LIKE ? OR 
                        duas.transliteration LIKE ? OR 
                        duas.meaning LIKE ? OR 
                        duas.source LIKE ? OR 
                        duas.benefit LIKE ? OR 
                        duas.benefit_source LIKE ?
                    ) 
                    AND duas.status = 1 
                ORDER BY category_dua.sequence ASC
            """
                // Wraps the query in % on both sides for a substring match, for example "rain"
                // becomes "%rain%".
                val param ="%$searchQuery%"
                // The arguments must follow the ? order: catId first, then one copy of param for
                // each of the seven LIKE clauses. Adding a searched column needs one more param.
                val cursor=rdb!!.rawQuery(query, arrayOf(catId, param, param, param, param, param, param, param))
                while (cursor.moveToNext()) {
                    val duaDetailsItem=DuaDetailsItem()
                    duaDetailsItem.id=cursor.getString(cursor.getColumnIndex("id"))
                    // Here the dua title is aliased as dua_title and must be read by that alias,
                    // unlike in getAllDuaByCategoryId.
                    duaDetailsItem.title=cursor.getString(cursor.getColumnIndex("dua_title"))
                    duaDetailsItem.dua=cursor.getString(cursor.getColumnIndex("dua"))
                    duaDetailsItem.transliteration=cursor.getString(cursor.getColumnIndex("transliteration"))
                    duaDetailsItem.meaning=cursor.getString(cursor.getColumnIndex("meaning"))
                    duaDetailsItem.source=cursor.getString(cursor.getColumnIndex("source"))
                    duaDetailsItem.benefit=cursor.getString(cursor.getColumnIndex("benefit"))
                    duaDetailsItem.benefitSource=cursor.getString(cursor.getColumnIndex("benefit_source"))
                    duaDetailsItem.audio=cursor.getString(cursor.getColumnIndex("audio"))
                    duaDetailsItems.add(duaDetailsItem)
                }
                cursor.close()
            }catch (e:Exception){
                e.printStackTrace()
            }
            return duaDetailsItems
        }

        /**
         * Has no try, so a null rdb or a failing query throws to the caller. It has no status
         * filter, so inactive duas are returned too. If no row matches, the item keeps its
         * defaults.
         */
        @JvmStatic
        fun getDuaById(id: String): DuaDetailsItem {
            val duaDetailsItem=DuaDetailsItem()
            val query = "SELECT * FROM duas Where id=?"
            val cursor=rdb!!.rawQuery(query, arrayOf(id))
            while (cursor.moveToNext()) {
                duaDetailsItem.id=cursor.getString(cursor.getColumnIndex("id"))
                duaDetailsItem.title=cursor.getString(cursor.getColumnIndex("title"))
                duaDetailsItem.dua=cursor.getString(cursor.getColumnIndex("dua"))
                duaDetailsItem.transliteration=cursor.getString(cursor.getColumnIndex("transliteration"))
                duaDetailsItem.meaning=cursor.getString(cursor.getColumnIndex("meaning"))
                duaDetailsItem.source=cursor.getString(cursor.getColumnIndex("source"))
                duaDetailsItem.benefit=cursor.getString(cursor.getColumnIndex("benefit"))
                duaDetailsItem.benefitSource=cursor.getString(cursor.getColumnIndex("benefit_source"))
                duaDetailsItem.audio=cursor.getString(cursor.getColumnIndex("audio"))
            }
            cursor.close()
            return duaDetailsItem
        }

        /**
         * Opens the database itself when rdb is null, outside the synchronized init methods. The
         * id is an Int, so splicing it into the SQL text can insert only a number.
         */
        fun getCatIdByDuaId(context: Context,id: Int): String {
            if (rdb==null){
                databaseHelper = DatabaseHelper(context)
                rdb = databaseHelper!!.readableDatabase
            }
            // Returned unchanged when the dua has no category link.
            var catId=""
            val query = "SELECT * FROM category_dua Where dua_id=$id"
            val cursor=rdb!!.rawQuery(query, null)
            while (cursor.moveToNext()) {
                // With no ORDER BY, a dua linked to several categories yields whichever
                // category_id the cursor returns last.
                catId=cursor.getString(cursor.getColumnIndex("category_id"))
            }
            cursor.close()
            return catId
        }
    }
}
