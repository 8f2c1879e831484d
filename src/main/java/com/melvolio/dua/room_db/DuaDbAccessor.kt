/*
 * Reads dua categories and dua details from the local SQLite database using raw SQL, and turns
 * each cursor row into a DuaCategoryItem or DuaDetailsItem. Every public query goes through the
 * private rawQuery overloads, which wrap the SQL in a SimpleSQLiteQuery and pass it to the DAO's
 * getCursor. The database and DAO are created on the first query and then kept in the two nullable
 * fields for reuse. Most readers catch exceptions, print them and return what was collected so far
 * or a default object, while getCatIdByDuaId and getDuaById let errors reach the caller.
 */
package com.melvolio.dua.room_db

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.data.local.database.dao.DbDaoDua

/**
 * Holds a Context only to open the database and show debug toasts, and keeps no query results
 * between calls.
 */
class DuaDbAccessor(private val context: Context) {

    /**
     * Filled by getDuaDatabase on first use and reused after that; it stays null until a query
     * runs.
     */
    private var duaDatabase: DuaDatabase? = null
    /**
     * Cached DAO taken from duaDatabase, set once by getDbDaoDua and used by both rawQuery
     * overloads for every cursor.
     */
    private var dbDaoDua: DbDaoDua? = null

    /**
     * Returns the active categories linked to the menu whose key column equals menuKey, in the
     * menu's own sequence order rather than the category's. The join goes categories, then
     * menu_category, then menus, so a category linked to that menu twice would appear twice. The
     * key column is back-quoted because KEY is an SQLite keyword.
     */
    fun getAllDuaCategoryByMenuKey(menuKey : String):ArrayList<DuaCategoryItem>{
        var allDuaCategoryItems = ArrayList<DuaCategoryItem>()
        try
        {
            val SQL = """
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

            // menuKey is bound to the single ? placeholder, not put into the SQL text.
            val cursor = rawQuery(SQL, arrayOf<Any?>(menuKey))
            allDuaCategoryItems = ArrayList()
            while (cursor.moveToNext()) {
                val item = DuaCategoryItem()
                item.id = cursor.getString(cursor.getColumnIndex("cat_id"))
                item.title = cursor.getString(cursor.getColumnIndex("cat_title"))
                // A failure reading the count or thumbnail leaves only those two fields at their
                // defaults, and the row is still added with its id and title.
                try {
                    item.total_duas = cursor.getInt(cursor.getColumnIndex("cat_total_duas"))
                    item.thumbnail = cursor.getString(cursor.getColumnIndex("cat_thumbnail"))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                allDuaCategoryItems.add(item)
            }
            cursor.close()
        }
        catch (e : Exception)
        {
            // Any other failure ends the loop early, and because the list was created before
            // iterating, the rows already read are still returned.
            e.printStackTrace()
            Log.d("DUA", "allDuaCategoryItemsByMenuKey: $e")
        }

        return allDuaCategoryItems
    }

    /**
     * Maps rows the same way as getAllDuaCategoryByMenuKey but with no menu filter: every category
     * with status 1, ordered by the categories table's own sequence column. No parameters are
     * passed, so rawQuery takes its one-argument path.
     */
    fun getAllDuaCategoryItemsDuaAsDua():ArrayList<DuaCategoryItem>{
        var allDuaCategoryItems = ArrayList<DuaCategoryItem>()
        try
        {
            val SQL = "SELECT * FROM categories WHERE status=1 ORDER BY sequence ASC"
            val cursor = rawQuery(SQL,null)
            allDuaCategoryItems = ArrayList()
            while (cursor.moveToNext()) {
                val item = DuaCategoryItem()
                item.id = cursor.getString(cursor.getColumnIndex("id"))
                item.title = cursor.getString(cursor.getColumnIndex("title"))
                try {
                    item.total_duas = cursor.getInt(cursor.getColumnIndex("total_duas"))
                    item.thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                allDuaCategoryItems.add(item)
            }
            cursor.close()
        }
        catch (e : Exception)
        {
            e.printStackTrace()
            Log.d("DUA", "allDuaCategoryItemsDuaAsDua: $e")
        }

        return allDuaCategoryItems
    }


    /**
     * Loads the active duas of one category in category_dua.sequence order. The context parameter
     * hides the class field and is used only for the debug toast. Category columns are aliased
     * cat_id and cat_title so that the plain id and title lookups below resolve to the dua's own
     * columns.
     */
    fun getDuaByCategoryIdAsDua(context: Context,catId: String) :ArrayList<DuaDetailsItem>
    {
        showDebugShortToast(context,"getDuaByCategoryIdAsDua")
        val allDuaDetailsItems: java.util.ArrayList<DuaDetailsItem> = java.util.ArrayList()

        try {
            val SQL = """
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
                WHERE categories.id = ? AND duas.status = 1
                ORDER BY category_dua.sequence ASC
                """.trimIndent()

            val cursor: android.database.Cursor? = rawQuery(SQL, arrayOf<Any?>(catId))
            // The == true test ends the loop both when rows run out and when the cursor is null.
            while (cursor?.moveToNext() == true) {
                val item = DuaDetailsItem()
                // getColumnIndexOrThrow throws for a missing column, and the outer catch then
                // returns the rows read so far.
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                item.dua = cursor.getString(cursor.getColumnIndexOrThrow("dua"))
                item.transliteration = cursor.getString(cursor.getColumnIndexOrThrow("transliteration"))
                item.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"))
                item.source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                item.benefit = cursor.getString(cursor.getColumnIndexOrThrow("benefit"))
                item.benefitSource = cursor.getString(cursor.getColumnIndexOrThrow("benefit_source"))
                item.audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"))
                allDuaDetailsItems.add(item)
            }

            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return allDuaDetailsItems
    }

    /**
     * Search variant of the category query. It keeps only the active duas of catId where at least
     * one of seven text columns contains searchQuery. Here the dua title is aliased dua_title, so
     * the reader below must use that name.
     */
    fun getDuaByCategoryIdAsDua(catId: String, searchQuery: String): java.util.ArrayList<DuaDetailsItem> {
        showDebugShortToast(context,"getDuaByCategoryIdAsDua")
        val allDuaDetailsItems: java.util.ArrayList<DuaDetailsItem> = java.util.ArrayList()

        try {
            val SQL = """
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
                    duas.audio
                FROM duas
                INNER JOIN category_dua ON duas.id = category_dua.dua_id
                INNER JOIN categories ON categories.id = category_dua.category_id
                WHERE 
                    categories.id = ? 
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
                """.trimIndent()

            // For example, the query rain becomes %rain%, which matches text containing rain
            // anywhere, and SQLite's default LIKE ignores ASCII case. An empty query becomes %%,
            // which matches any non-null value, so nearly every dua in the category passes.
            val wildcardSearchQuery = "%$searchQuery%"
            val cursor: android.database.Cursor? = rawQuery(
                SQL,
                arrayOf<Any?>(
                    catId,
                    wildcardSearchQuery,
                    wildcardSearchQuery,
                    wildcardSearchQuery,
                    wildcardSearchQuery,
                    wildcardSearchQuery,
                    wildcardSearchQuery,
                    wildcardSearchQuery
                )
            )

            while (cursor?.moveToNext() == true) {
                val item = DuaDetailsItem()
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                item.title = cursor.getString(cursor.getColumnIndexOrThrow("dua_title"))
                item.dua = cursor.getString(cursor.getColumnIndexOrThrow("dua"))
                item.transliteration = cursor.getString(cursor.getColumnIndexOrThrow("transliteration"))
                item.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"))
                item.source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                item.benefit = cursor.getString(cursor.getColumnIndexOrThrow("benefit"))
                item.benefitSource = cursor.getString(cursor.getColumnIndexOrThrow("benefit_source"))
                item.audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"))
                allDuaDetailsItems.add(item)
            }

            cursor?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return allDuaDetailsItems
    }

    /**
     * Returns true when category_dua links duaId to catId. duaId is converted to Int before the
     * query, so a non-numeric id throws NumberFormatException, which the outer catch turns into
     * false without querying.
     */
    fun isDuaExists(catId: String,duaId: String) :Boolean
    {
        try {
            val cursor = rawQuery(
                "SELECT * FROM category_dua Where dua_id=? AND category_id=?",
                arrayOf<Any?>(duaId.toInt(), catId)
            )
            // The finally block closes the cursor even though the try returns, and moveToFirst is
            // true as soon as one row exists.
            try {
                return cursor.moveToFirst()
            } finally {
                cursor.close()
            }
        }
        catch (e : Exception)
        {
            return false
        }
    }

    /**
     * Finds a category that contains dua id. The loop overwrites catId on each row, so when a dua
     * is in several categories the last row returned wins, and with no row the initial value is
     * returned unchanged. The id is put into the SQL text by string interpolation, so rawQuery
     * gets no parameters. There is no catch here, so query errors reach the caller.
     */
    fun getCatIdByDuaId(id: Int): String {
        val SQL = "SELECT * FROM category_dua Where dua_id=$id"
        val cursor = rawQuery(SQL, null)
        var catId: String = ""
        while (cursor.moveToNext()) {
            catId = cursor.getString(cursor.getColumnIndex("category_id"))
        }
        cursor.close()
        return catId
    }

    /**
     * Returns the category with this id, or a default DuaCategoryItem if nothing matches or the
     * query fails. If several rows match, the last row's values remain.
     */
    fun getCategoryById(id: String): DuaCategoryItem
    {
        val item = DuaCategoryItem()
        try
        {
            val SQL = "SELECT * FROM categories Where id=?"
            val cursor = rawQuery(SQL, arrayOf<Any?>(id))
            while (cursor.moveToNext()) {
                item.id = cursor.getString(cursor.getColumnIndex("id"))
                item.title = cursor.getString(cursor.getColumnIndex("title"))
                try {
                    item.total_duas = cursor.getInt(cursor.getColumnIndex("total_duas"))
                    item.thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"))
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
        }
        catch (e : Exception)
        {
            e.printStackTrace()
        }

        return item
    }

    /**
     * Lists the active duas of catId in category_dua.sequence order. It filters on
     * category_dua.category_id, while the inner join to categories still drops links whose
     * category row is missing. The SQL is not passed through trimIndent, and the extra leading
     * whitespace does not change the query.
     */
    fun getAllDuaByCategoryId(catId: String): ArrayList<DuaDetailsItem> {
        showDebugShortToast(context,"getAllDuaByCategoryId")
        val allDuaDetailsItems: ArrayList<DuaDetailsItem> = ArrayList<DuaDetailsItem>()

        try {
            val SQL = """
                SELECT 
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
                WHERE category_dua.category_id = ? AND duas.status = 1
                ORDER BY category_dua.sequence ASC
            """

            val cursor = rawQuery(SQL, arrayOf<Any?>(catId))
            while (cursor.moveToNext()) {
                val item = DuaDetailsItem()
                item.id = cursor.getString(cursor.getColumnIndex("id"))
                item.title = cursor.getString(cursor.getColumnIndex("title"))
                item.dua = cursor.getString(cursor.getColumnIndex("dua"))
                item.transliteration = cursor.getString(cursor.getColumnIndex("transliteration"))
                item.meaning = cursor.getString(cursor.getColumnIndex("meaning"))
                item.source = cursor.getString(cursor.getColumnIndex("source"))
                item.benefit = cursor.getString(cursor.getColumnIndex("benefit"))
                item.benefitSource = cursor.getString(cursor.getColumnIndex("benefit_source"))
                item.audio = cursor.getString(cursor.getColumnIndex("audio"))
                allDuaDetailsItems.add(item)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return allDuaDetailsItems
    }


    /**
     * Fills one DuaDetailsItem from the duas row with this id; with no match, the item keeps its
     * defaults. Nothing here catches exceptions, so a database error reaches the caller.
     */
    fun getDuaById(id: String): DuaDetailsItem {
        val item: DuaDetailsItem = DuaDetailsItem()
        val SQL = "SELECT * FROM duas Where id=?"
        val cursor = rawQuery(SQL, arrayOf<Any?>(id))
        while (cursor.moveToNext()) {

            item.id = cursor.getString(cursor.getColumnIndex("id"))
            item.title = cursor.getString(cursor.getColumnIndex("title"))
            item.dua = cursor.getString(cursor.getColumnIndex("dua"))
            item.transliteration = cursor.getString(cursor.getColumnIndex("transliteration"))
            item.meaning = cursor.getString(cursor.getColumnIndex("meaning"))
            item.source = cursor.getString(cursor.getColumnIndex("source"))
            item.benefit = cursor.getString(cursor.getColumnIndex("benefit"))
            item.benefitSource = cursor.getString (cursor.getColumnIndex("benefit_source"))
            item.audio = cursor.getString(cursor.getColumnIndex("audio"))
        }
        cursor.close()
        return item
    }

    /**
     * Looks in sqlite_master for a table with exactly this name. COUNT(*) always returns one row,
     * which is read as text and parsed, and any count above zero means the table exists. Errors
     * are printed and give false.
     */
    fun doesExistsTable(tableName: String): Boolean {
        var isExists = false
        try {
            val sql =
                "SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name=?)ORDER BY name;"
            val cursor = rawQuery(sql, arrayOf<Any?>(tableName))
            while (cursor.moveToNext()) {
                val count: String = cursor.getString(0)
                if (count.toInt() > 0) {
                    isExists = true
                }

            }
            cursor.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return isExists
    }


    /**
     * Sends parameterised SQL through SimpleSQLiteQuery, which binds params to the ? placeholders
     * in array order. A null array goes to the plain overload instead. The cast changes only the
     * declared element type, since both are Object arrays at runtime.
     */
    private fun rawQuery(sql: String, params: Array<Any?>?): Cursor {
        return if (params != null) {
            val simpleSQLiteQuery: SupportSQLiteQuery =
                SimpleSQLiteQuery(sql, params as Array<Any>?)
            // The !! depends on getDbDaoDua always assigning the DAO before it returns.
            getDbDaoDua()!!.getCursor(simpleSQLiteQuery)
        } else rawQuery(sql)
    }

    /**
     * Used for SQL without placeholders, through the same DAO cursor path as the overload above.
     */
    private fun rawQuery(sql: String): Cursor {
        val simpleSQLiteQuery: SupportSQLiteQuery = SimpleSQLiteQuery(sql)
        return getDbDaoDua()!!.getCursor(simpleSQLiteQuery)
    }

    // Opens the database and its DAO on first use
    private fun getDbDaoDua(): DbDaoDua? {
        // getDuaDatabase is called to fill duaDatabase, which the next line reads with !!;
        // swapping these two lines would throw on the first query.
        if (dbDaoDua == null) {
            getDuaDatabase()
            dbDaoDua = duaDatabase!!.getDao()
        }
        return dbDaoDua
    }

    /**
     * Opens the database through DuaDatabase.getReferences with the stored context only while the
     * field is still null, so later calls reuse the same instance.
     */
    private fun getDuaDatabase(): DuaDatabase? {
        if (duaDatabase == null) {
            duaDatabase = DuaDatabase.getReferences(context)
        }
        return duaDatabase
    }

}
