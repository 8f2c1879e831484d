/*
 * Reads dua categories and duas for one language from a read-only SQLite file and maps each row
 * into DuaCategoryItem or DuaDetailsItem objects. The connection opens lazily on the first query,
 * and two cached schema probes then decide the query shape. The sequence-column probe picks the
 * ORDER BY used by the category-to-dua queries. The menus-table probe decides whether menu lookups
 * join through menu_category or fall back to listing all categories. Most methods catch query
 * errors and return whatever they collected, or an empty item. getCatIdByDuaId and getDuaById let
 * errors propagate.
 */
package com.melvolio.dua.data.local.database

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.melvolio.core_module.showDebugShortToast
import com.melvolio.model.DuaCategoryItem
import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.data.util.manager.DuaDatabaseManager

/**
 * A helper class to read data from the downloaded SQLite file.
 *
 * [language] (defaults to "bn") selects which database file is opened
 * via [DuaDatabaseManager].
 */
class DuaDbAccessor(private val context: Context, private val language: String = "bn") {

    // Open each language-specific DB once and reuse the connection.
    private val db: SQLiteDatabase by lazy {
        // The file path comes from DuaDatabaseManager for this accessor's language, so two
        // accessors with different languages hold separate connections. Kotlin's lazy does not
        // record a failed initialisation, so if the open throws, the next query tries again.
        val file = DuaDatabaseManager.getDbFile(language)
        android.util.Log.d("DuaDbAccessor", "Opening DB: ${file.absolutePath} [$language]")
        // The connection is opened OPEN_READONLY, so any write through it fails. The value stored
        // in db is whatever DuaDatabase.register returns for the opened database.
        DuaDatabase.register(SQLiteDatabase.openDatabase(file.absolutePath, null, SQLiteDatabase.OPEN_READONLY))
    }

    // Cached schema discovery flag for category_dua.sequence column.
    private val categoryDuaHasSequence: Boolean by lazy {
        try {
            val cursor = db.rawQuery("PRAGMA table_info(category_dua)", null)
            var hasSequence = false
            while (cursor.moveToNext()) {
                val name = cursor.getString(cursor.getColumnIndex("name"))
                if (name == "sequence") {
                    hasSequence = true
                    break
                }
            }
            cursor.close()
            android.util.Log.d(
                "DuaDbAccessor",
                "category_dua.sequence exists: $hasSequence [$language]"
            )
            hasSequence
        } catch (ex: Exception) {
            android.util.Log.e("DuaDbAccessor", "PRAGMA table_info failed: ${ex.message}")
            // Any failure here counts as "no sequence column", so categoryDuaOrderBy falls back to
            // ordering by duas.id.
            false
        }
    }

    // Whether both `menus` and `menu_category` tables exist.
    // We cache this check once per accessor instance.
    private val hasMenusTables: Boolean by lazy {
        try {
            val cursor = db.rawQuery(
                "SELECT count(*) FROM sqlite_master WHERE type='table' AND name IN ('menus','menu_category')",
                null
            )
            // The IN list matches at most those two names, so 2 means both tables exist. For
            // example, a pack with only menus gives count 1, and the flag is false.
            val count = if (cursor.moveToFirst()) cursor.getInt(0) else 0
            cursor.close()
            val exists = (count == 2)
            android.util.Log.d("DuaDbAccessor", "menus+menu_category tables exist: $exists [$language]")
            exists
        } catch (ex: Exception) {
            android.util.Log.e("DuaDbAccessor", "hasMenusTables check failed: ${ex.message}")
            false
        }
    }


    /**
     * Returns the active categories attached to the menu whose key is menuKey, in the menu's own
     * sequence order. The result is decided once per instance by the cached hasMenusTables probe.
     */
    fun getAllDuaCategoryByMenuKey(menuKey: String): ArrayList<DuaCategoryItem> {
        // Without the menu tables, menuKey is ignored and every active category is returned, in
        // categories.sequence order.
        if (!hasMenusTables) {
            // Fallback for packs that don't contain `menus`/`menu_category`
            return ArrayList(getAllDuaCategoryItemsDuaAsDua().filterNotNull())
        }

        var allDua = ArrayList<DuaCategoryItem>()
        try {
            // ✅ Get all categories linked to this menu via menu_category table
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

            // menuKey is bound as a parameter rather than spliced into the SQL. A category linked
            // twice to the same menu through menu_category appears twice in the result.
            val cursor = rawQuery(query, arrayOf(menuKey))
            allDua = ArrayList()
            while (cursor.moveToNext()) {
                val categoryItem = DuaCategoryItem()
                categoryItem.id = cursor.getString(cursor.getColumnIndex("cat_id"))
                categoryItem.title = cursor.getString(cursor.getColumnIndex("cat_title"))
                // total_duas and thumbnail share one try block. If reading total_duas throws,
                // thumbnail is not set either, but the item is still added with its id and title.
                try {
                    categoryItem.total_duas =
                        cursor.getInt(cursor.getColumnIndex("cat_total_duas"))
                    categoryItem.thumbnail =
                        cursor.getString(cursor.getColumnIndex("cat_thumbnail"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                allDua.add(categoryItem)
            }
            cursor.close()
            return allDua

        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d("DUA", "allDuaCategoryItemsByMenuKey: $ex")
        }

        // Reached only when the outer block throws. The list then holds the rows added before the
        // failure, or is empty if the query itself failed.
        return allDua
    }

    /**
     * Lists all categories with status 1 ordered by categories.sequence, reading columns by their
     * plain names from SELECT *. It also serves as the menu-less fallback for
     * getAllDuaCategoryItemsByMenuKey.
     */
    fun getAllDuaCategoryItemsDuaAsDua(): ArrayList<DuaCategoryItem> {
        var allDua = ArrayList<DuaCategoryItem>()
        try {
            val query = "SELECT * FROM categories WHERE status=1 ORDER BY sequence ASC"

            val cursor = rawQuery(query, null)

            allDua = ArrayList()
            while (cursor.moveToNext()) {
                val categoryItem = DuaCategoryItem()
                categoryItem.id = cursor.getString(cursor.getColumnIndex("id"))
                categoryItem.title = cursor.getString(cursor.getColumnIndex("title"))
                try {
                    categoryItem.total_duas =
                        cursor.getInt(cursor.getColumnIndex("total_duas"))
                    categoryItem.thumbnail =
                        cursor.getString(cursor.getColumnIndex("thumbnail"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                allDua.add(categoryItem)
            }
            cursor.close()
            return allDua

        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.d("DUA", "allDuaCategoryItemsDuaAsDua: $ex")
        }

        return allDua
    }

    /**
     * Fetches the active duas of one category in link order, showing a debug toast on the supplied
     * context rather than the accessor's own. The query selects cat_title under an alias, so the
     * unaliased "title" column read below is duas.title.
     */
    fun getDuaByCategoryIdAsDua(
        context: Context,
        catId: String
    ): ArrayList<DuaDetailsItem> {
        showDebugShortToast(context, "getDuaByCategoryIdAsDua")
        val allDua = ArrayList<DuaDetailsItem>()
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
                WHERE categories.id = ? AND duas.status = 1
                ORDER BY ${categoryDuaOrderBy()}
            """.trimIndent()

            val cursor = rawQuery(query, arrayOf(catId))
            while (cursor.moveToNext()) {
                val categoryItem = DuaDetailsItem()
                // getColumnIndexOrThrow throws on a missing column. The catch below then ends the
                // loop and returns the rows collected so far.
                categoryItem.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                categoryItem.title = cursor.getString(cursor.getColumnIndexOrThrow("title"))
                categoryItem.dua = cursor.getString(cursor.getColumnIndexOrThrow("dua"))
                categoryItem.transliteration =
                    cursor.getString(cursor.getColumnIndexOrThrow("transliteration"))
                categoryItem.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"))
                categoryItem.source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                categoryItem.benefit = cursor.getString(cursor.getColumnIndexOrThrow("benefit"))
                categoryItem.benefitSource =
                    cursor.getString(cursor.getColumnIndexOrThrow("benefit_source"))
                categoryItem.audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"))
                allDua.add(categoryItem)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return allDua
        }
        return allDua
    }

    /**
     * Search variant of the category query. A dua is kept when any of its seven text columns
     * contains searchQuery as a substring. SQLite's LIKE ignores case only for ASCII letters.
     */
    fun getDuaByCategoryIdAsDua(
        catId: String,
        searchQuery: String
    ): ArrayList<DuaDetailsItem> {
        showDebugShortToast(context, "getDuaByCategoryIdAsDua")
        val allDua = ArrayList<DuaDetailsItem>()
        try {
            // duas.title is aliased to dua_title here, so the mapping below must read "dua_title",
            // not "title".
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
                ORDER BY ${categoryDuaOrderBy()}
            """.trimIndent()

            // For example, searchQuery "rain" becomes "%rain%". Any % or _ inside searchQuery is
            // not escaped, so it acts as a LIKE wildcard. An empty query gives "%%", which matches
            // any non-null value.
            val pattern = "%$searchQuery%"
            // The argument order must follow the placeholders: catId first, then one pattern for
            // each of the seven LIKE clauses.
            val cursor = rawQuery(query, arrayOf(catId, pattern, pattern, pattern, pattern, pattern, pattern, pattern))
            while (cursor.moveToNext()) {
                val categoryItem = DuaDetailsItem()
                categoryItem.id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                categoryItem.title =
                    cursor.getString(cursor.getColumnIndexOrThrow("dua_title"))
                categoryItem.dua = cursor.getString(cursor.getColumnIndexOrThrow("dua"))
                categoryItem.transliteration =
                    cursor.getString(cursor.getColumnIndexOrThrow("transliteration"))
                categoryItem.meaning = cursor.getString(cursor.getColumnIndexOrThrow("meaning"))
                categoryItem.source = cursor.getString(cursor.getColumnIndexOrThrow("source"))
                categoryItem.benefit = cursor.getString(cursor.getColumnIndexOrThrow("benefit"))
                categoryItem.benefitSource =
                    cursor.getString(cursor.getColumnIndexOrThrow("benefit_source"))
                categoryItem.audio = cursor.getString(cursor.getColumnIndexOrThrow("audio"))
                allDua.add(categoryItem)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
            return allDua
        }
        return allDua
    }


    /**
     * True when duaId is linked to catId, whichever of its categories that is; a non-numeric duaId
     * or any query error gives false.
     */
    fun isDuaExists(catId: String, duaId: String): Boolean {
        // duaId goes through toInt, so a non-numeric id throws NumberFormatException and yields
        // false. rawQuery then turns the Int back into text, so "007" is queried as "7".
        // moveToFirst is true when at least one link row exists.
        return try {
            val cursor = rawQuery(
                "SELECT * FROM category_dua Where dua_id=? AND category_id=?",
                arrayOf(duaId.toInt(), catId)
            )
            cursor.moveToFirst().also { cursor.close() }
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Returns the category_id of the last link row for this dua, or "" when the dua has no link.
     * The Int id is written straight into the SQL. No try block surrounds the query, so errors
     * reach the caller.
     */
    fun getCatIdByDuaId(id: Int): String {
        val cursor = rawQuery(
            "SELECT * FROM category_dua Where dua_id=$id",
            null
        )
        var catId = ""
        while (cursor.moveToNext()) {
            catId = cursor.getString(cursor.getColumnIndex("category_id"))
        }
        cursor.close()
        return catId
    }

    /**
     * With no matching row, the freshly constructed, unfilled DuaCategoryItem is returned. Query
     * errors are swallowed, giving the same result.
     */
    fun getCategoryById(id: String): DuaCategoryItem {
        val item = DuaCategoryItem()
        try {
            val cursor = rawQuery(
                "SELECT * FROM categories Where id=?",
                arrayOf(id)
            )
            while (cursor.moveToNext()) {
                item.id = cursor.getString(cursor.getColumnIndex("id"))
                item.title = cursor.getString(cursor.getColumnIndex("title"))
                // A failure reading total_duas or thumbnail keeps the id and title already set on
                // the item.
                try {
                    item.total_duas = cursor.getInt(cursor.getColumnIndex("total_duas"))
                    item.thumbnail = cursor.getString(cursor.getColumnIndex("thumbnail"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return item
    }

    /**
     * Lists a category's active duas, filtering on category_dua.category_id. The join with
     * categories still drops links whose category row is missing. Every row added is logged, so
     * large categories produce many log lines.
     */
    fun getAllDuaByCategoryId(catId: String): ArrayList<DuaDetailsItem> {

        android.util.Log.d("DuaDbAccessor", "=== getAllDuaByCategoryId ===")
        android.util.Log.d("DuaDbAccessor", "Input catId: '$catId'")

        val allDua = ArrayList<DuaDetailsItem>()
        // Declared outside the try so the finally block can close the cursor even when mapping
        // fails partway.
        var cursor: Cursor? = null
        try {
            // This query is not trimIndent-ed; the extra whitespace makes no difference to SQLite.
            val q = """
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
            ORDER BY ${categoryDuaOrderBy()}
        """

            cursor = rawQuery(q, arrayOf(catId))
            android.util.Log.d("DuaDbAccessor", "Cursor count: ${cursor.count}")

            while (cursor.moveToNext()) {
                val duaDetailsItem = DuaDetailsItem()
                duaDetailsItem.id = cursor.getString(cursor.getColumnIndex("id"))
                duaDetailsItem.title = cursor.getString(cursor.getColumnIndex("title"))
                duaDetailsItem.dua = cursor.getString(cursor.getColumnIndex("dua"))
                duaDetailsItem.transliteration =
                    cursor.getString(cursor.getColumnIndex("transliteration"))
                duaDetailsItem.meaning = cursor.getString(cursor.getColumnIndex("meaning"))
                duaDetailsItem.source = cursor.getString(cursor.getColumnIndex("source"))
                duaDetailsItem.benefit = cursor.getString(cursor.getColumnIndex("benefit"))
                duaDetailsItem.benefitSource =
                    cursor.getString(cursor.getColumnIndex("benefit_source"))
                duaDetailsItem.audio = cursor.getString(cursor.getColumnIndex("audio"))
                allDua.add(duaDetailsItem)
                android.util.Log.d("DuaDbAccessor", "Added dua: id=${duaDetailsItem.id}, title=${duaDetailsItem.title}")
            }
        } catch (e: Exception) {
            android.util.Log.e("DuaDbAccessor", "Error in getAllDuaByCategoryId", e)
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        android.util.Log.d("DuaDbAccessor", "Returning ${allDua.size} duas")
        return allDua
    }

    /**
     * Returns the default-constructed DuaDetailsItem when no row has this id. There is no try
     * block, so query errors propagate to the caller.
     */
    fun getDuaById(id: String): DuaDetailsItem {
        val duaDetailsItem = DuaDetailsItem()
        val cursor = rawQuery("SELECT * FROM duas Where id=?", arrayOf(id))
        while (cursor.moveToNext()) {
            duaDetailsItem.id = cursor.getString(cursor.getColumnIndex("id"))
            duaDetailsItem.title = cursor.getString(cursor.getColumnIndex("title"))
            duaDetailsItem.dua = cursor.getString(cursor.getColumnIndex("dua"))
            duaDetailsItem.transliteration =
                cursor.getString(cursor.getColumnIndex("transliteration"))
            duaDetailsItem.meaning = cursor.getString(cursor.getColumnIndex("meaning"))
            duaDetailsItem.source = cursor.getString(cursor.getColumnIndex("source"))
            duaDetailsItem.benefit = cursor.getString(cursor.getColumnIndex("benefit"))
            duaDetailsItem.benefitSource =
                cursor.getString(cursor.getColumnIndex("benefit_source"))
            duaDetailsItem.audio = cursor.getString(cursor.getColumnIndex("audio"))
        }
        cursor.close()
        return duaDetailsItem
    }

    /**
     * Checks sqlite_master for a table named tableName, bound as a parameter. Any exception leaves
     * the result false.
     */
    fun doesExistsTable(tableName: String): Boolean {
        var isTableExists = false
        try {
            val rs = rawQuery(
                "SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name=?)" + "ORDER BY name;",
                arrayOf(tableName)
            )
            while (rs.moveToNext()) {
                // COUNT(*) always returns exactly one row. It is read as a string and parsed, and
                // any count above zero means the table exists.
                if (rs.getString(0).toInt() > 0) {
                    isTableExists = true
                }
            }
            rs.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTableExists
    }


    /**
     * SQLiteDatabase.rawQuery takes only String selection arguments, so each value is converted
     * with toString. For example, the Int 7 from isDuaExists is bound as "7".
     */
    private fun rawQuery(query: String, args: Array<out Any>?): Cursor {
        return if (args != null) {
            val stringArgs = args.map { it.toString() }.toTypedArray() // Convert to String[]
            db.rawQuery(query, stringArgs)
        } else {
            db.rawQuery(query, null)
        }
    }
    // Convenience overload when no args are needed.
    private fun rawQuery(query: String): Cursor {
        return db.rawQuery(query, null)
    }

    /**
     * The result is spliced directly into ORDER BY clauses, so it must stay one of these fixed
     * literals. The sequence order applies only when the cached probe found that column in
     * category_dua.
     */
    private fun categoryDuaOrderBy(): String {
        return if (categoryDuaHasSequence) "category_dua.sequence ASC" else "duas.id ASC"
    }

    /**
     * Fetch every active dua once (by unique id) joined with its category id.
     */
    fun getAllDuas(): ArrayList<DuaDetailsItem> {
        // Each dua appears once, in duas.id order. Its cat_id comes from the first joined row
        // SQLite returns for that id. Rows for the same dua are not ordered among themselves, so
        // for a dua linked to categories 2 and 9 either could be kept.
        val allDua = ArrayList<DuaDetailsItem>()
        var cursor: Cursor? = null
        try {
            val query = """
                SELECT 
                    duas.id,
                    duas.title,
                    duas.dua,
                    duas.transliteration,
                    duas.meaning,
                    duas.source,
                    duas.benefit,
                    duas.benefit_source,
                    duas.audio,
                    categories.id AS cat_id
                FROM duas
                INNER JOIN category_dua ON duas.id = category_dua.dua_id
                INNER JOIN categories ON categories.id = category_dua.category_id
                WHERE duas.status = 1
                ORDER BY duas.id ASC
            """.trimIndent()
            cursor = rawQuery(query, null)
            // Dedupe by dua.id in case a dua exists in multiple category_dua rows.
            val seenIds = LinkedHashSet<String>()
            while (cursor.moveToNext()) {
                // A null id skips the row. The LinkedHashSet add returns false for an id already
                // seen, so later link rows of the same dua are dropped.
                val duaId = cursor.getString(cursor.getColumnIndex("id")) ?: continue
                if (!seenIds.add(duaId)) continue
                val item = DuaDetailsItem()
                item.id = duaId
                item.title = cursor.getString(cursor.getColumnIndex("title"))
                item.dua = cursor.getString(cursor.getColumnIndex("dua"))
                item.transliteration =
                    cursor.getString(cursor.getColumnIndex("transliteration"))
                item.meaning = cursor.getString(cursor.getColumnIndex("meaning"))
                item.source = cursor.getString(cursor.getColumnIndex("source"))
                item.benefit = cursor.getString(cursor.getColumnIndex("benefit"))
                item.benefitSource =
                    cursor.getString(cursor.getColumnIndex("benefit_source"))
                item.audio = cursor.getString(cursor.getColumnIndex("audio"))
                item.cat_id = cursor.getString(cursor.getColumnIndex("cat_id"))
                allDua.add(item)
            }
        } catch (e: Exception) {
            android.util.Log.e("DuaDbAccessor", "Error in getAllDuas", e)
        } finally {
            // The cursor is closed whether the loop finishes or throws. The caught error is only
            // logged, and the partial list is returned.
            cursor?.close()
        }
        return allDua
    }

}
