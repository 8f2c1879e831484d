/*
 * Reads two Room databases, the main Quran database and the word-by-word database, through raw SQL
 * and turns the cursor rows into model objects. These cover verses with optional transliteration,
 * translators and tafsirs ranked by app language, bn_detail notes, suras, paras and word-by-word
 * entries. Most public methods build a SQL string, pass it to rawQuery or rawQueryWord, walk the
 * cursor and close it. Those two helpers get their DAO through getDbAccessor or
 * getWordWordQuranDao, which open and cache the database and DAO on first use, and the setters let
 * a caller supply a DAO instead. List readers mostly catch exceptions and return what they
 * collected, while the single-row bn_detail getters do not catch and throw when no row matches.
 */
package com.dorrovia.tos.quran.databases.quran

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.databases.EntityQuranPara
import com.dorrovia.tos.quran.databases.EntityVerses
import com.dorrovia.tos.quran.databases.SuraVerseId
import com.dorrovia.tos.quran.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.quran.databases.quran_word.WordWordDao
import com.dorrovia.tos.quran.databases.quran_word.WordWordQuran
import com.dorrovia.tos.quran.model.Quran
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.tos.quran.word_by_word.WordByWordItem
import com.dorrovia.utils.getWordByWordLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString

/**
 * The context is only used to open the two databases on first access. One instance keeps its
 * database and DAO references for its whole life.
 */
class QuranDbAccessor(var context: Context) {


     /**
      * Builds a positional-parameter query but does not run it. Each pair adds one clause, and the
      * clauses are joined with OR. For example, [(2,255),(3,1)] gives "(sura_id = ? AND verse_id =
      * ?) OR (sura_id = ? AND verse_id = ?)" with args [2, 255, 3, 1].
      */
     fun buildSuraVerseQuery(list: List<SuraVerseId>): SupportSQLiteQuery {
        // If no verses are provided, return a query that matches nothing
        if (list.isEmpty()) {
            // A bare WHERE with nothing after it would not parse, so the always-false condition
            // keeps the statement valid while returning no rows.
            return SimpleSQLiteQuery("SELECT id FROM verses WHERE 1 = 0")
        }

        val args = mutableListOf<Any?>()
        val queryBuilder = StringBuilder()
        queryBuilder.append("""
        SELECT id
        FROM verses
        WHERE """.trimIndent())

        // joinToString calls the lambda once per element in list order, so filling args inside it
        // keeps each pair of values in step with its pair of placeholders.
        queryBuilder.append(
            list.joinToString(separator = " OR ") { verse ->
                args.add(verse.suraId) // Add sura_id to args
                args.add(verse.verseId) // Add verse_id to args
                "(sura_id = ? AND verse_id = ?)"
            }
        )
        queryBuilder.append("""
        """.trimIndent())

        val queryString = queryBuilder.toString()
        return SimpleSQLiteQuery(queryString, args.toTypedArray()) // Directly use the query string and args
    }

    /**
     * These four fields are null until first use. The lazy getters near the end of the class fill
     * them, and the setters can replace the DAOs.
     */
    private var quranDatabase: QuranDatabase? = null
    private var wordWordQuranDatabase: WordWordQuran? = null
    private var dbAccessor: DbDaoQuran? = null
    private var wordWordQuranDao: WordWordDao? = null

    /**
     * Always reads sura 1, verse 1 from the word database. Only the English word is filled in and
     * the other constructor fields are null. Nothing is caught here, so a query failure reaches
     * the caller.
     */
    val wordList: List<EntityAllWords>
        get() {
            val entityAllWordsList: MutableList<EntityAllWords> = ArrayList()
            val cursor = rawQueryWord("SELECT * FROM all_words where sura_id = 1 AND verse_id = 1")
            while (cursor.moveToNext()) {
                val entityAllWords = EntityAllWords(
                        null,
                        null,
                        null,
                        cursor.getString(cursor.getColumnIndex("en")),
                        null)
                entityAllWordsList.add(entityAllWords)
            }
            cursor.close()
            return entityAllWordsList
        }

    /**
     * Both ids are pasted into the SQL without quotes, so they must be numeric text. booleanString
     * runs once before the loop to decide whether each row also gets its localized word. On an
     * exception the list keeps any rows already added.
     */
    fun getWordList(suraId: String, verseId: String): List<EntityAllWords> {
        checkWordWordQuranDatabase()
        val entityAllWordsList: MutableList<EntityAllWords> = ArrayList()
        var pair = booleanString(context!!)
        val willAddLocalizedWord = pair.first
        val localizedLangCode = pair.second
        try {
            val cursor = rawQueryWord("SELECT * FROM all_words where sura_id = $suraId AND verse_id = $verseId")
            while (cursor.moveToNext()) {
                entityAllWordsList.add(addWord(cursor, willAddLocalizedWord, localizedLangCode))
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return entityAllWordsList
    }

    /**
     * Same as the two-id overload but returns every word row of the whole sura.
     */
    fun getWordList(suraId: Int): List<EntityAllWords> {
        checkWordWordQuranDatabase()
        val entityAllWordsList: MutableList<EntityAllWords> = ArrayList()
        var pair = booleanString(context!!)
        val willAddLocalizedWord = pair.first
        val localizedLangCode = pair.second
        try {
            val cursor = rawQueryWord("SELECT * FROM all_words where sura_id = " + suraId)
            while (cursor.moveToNext()) {
                entityAllWordsList.add(addWord(cursor, willAddLocalizedWord, localizedLangCode))
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return entityAllWordsList
    }

    /**
     * Lists every row of the word database's languages table as a code/title pair. The list is
     * empty if the query fails.
     */
    fun getLanguages(): List<WordByWordItem> {
        checkWordWordQuranDatabase()
        val languageList: MutableList<WordByWordItem> = ArrayList()
        try {
            val cursor = rawQueryWord("SELECT * FROM languages")
            while (cursor.moveToNext()) {
                val lang_code = cursor.getString(cursor.getColumnIndex("lang_code"))
                val title = cursor.getString(cursor.getColumnIndex("title"))
                languageList.add(WordByWordItem(lang_code, title))
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return languageList
    }

    /**
     * The localized word comes from the all_words column whose name is the language code itself,
     * for example "ur" reads column "ur". When willAddLocalizedWord is false that lookup is
     * skipped and "" is stored instead.
     */
    private fun addWord(
        cursor: Cursor,
        willAddLocalizedWord: Boolean,
        localizedLangCode: String?
    ): EntityAllWords {
        return EntityAllWords(
            cursor.getInt(cursor.getColumnIndex("sura_id")),
            cursor.getInt(cursor.getColumnIndex("verse_id")),
            if (willAddLocalizedWord) cursor.getString(cursor.getColumnIndex(localizedLangCode)) else "",
            cursor.getString(cursor.getColumnIndex("en")),
            cursor.getString(cursor.getColumnIndex("en_trans")))
    }

    /**
     * The first value is true only when the chosen code is not "en" and the languages table has a
     * row for it. "en" gives (false, "en"), and an unknown code gives (false, code). The second
     * value is always the raw code, even when it will not be used.
     */
    private fun booleanString(context: Context): Pair<Boolean, String?> {
        val lang_code: String? = context.getWordByWordLanguage()
        val isEnglish =
            lang_code == "en"
        val lang = getWordLanguage(lang_code)
        val langAvailable = !isEnglish && lang != null && !lang.isBlank()
        Log.d("WORD", "lang_code: $lang_code")
        Log.d("WORD", "lang: $lang")
        Log.d("WORD", "willAddLocalizedWord: $langAvailable")
        return Pair(langAvailable, lang_code)
    }

    /**
     * Returns the matching lang_code or null when there is no row or an error occurs. A null
     * langCode is turned into the text null inside the quotes by the string template, so it only
     * matches a row literally holding that text.
     */
    private fun getWordLanguage(langCode: String?): String? {
        checkWordWordQuranDatabase()
        var lang: String? = null
        try {
            val quranImageCursor =
                rawQueryWord("SELECT lang_code FROM languages where lang_code = '$langCode' LIMIT 1")
            while (quranImageCursor.moveToNext()) {
                lang = quranImageCursor.getString(0)
            }
            quranImageCursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return lang
    }

    /**
     * The transliteration join is used only when bn_transliteration exists. The query then has
     * five columns instead of four, which is the layout quranContent2 reads by position. The
     * column holding the Arabic text comes from quranFieldName, which is checked again on every
     * call.
     */
    fun getAllVersesBySuraId(suraId: Int): ArrayList<QuranDetails> {
        Log.e("LLLL", suraId.toString())
        val doesExistsTransliTable = doesExistsTable("bn_transliteration")
        val qry: String
        val quranFieldName = quranFieldName
        qry = if (doesExistsTransliTable) {
            "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + ",bn_transliteration.transliteration FROM verses, bn_transliteration  WHERE verses.id=bn_transliteration.id AND verses.sura_id=%d ORDER BY verses.id"
        } else {
            "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + " FROM verses  WHERE sura_id=%d ORDER BY id"
        }
        // String.format formats %d with the default locale. The result goes through
        // Utils.convertNumbersToEnglish before it runs.
        val query = String.format(qry, suraId)
        return quranContent2(Utils.convertNumbersToEnglish(query))
    }

    /**
     * Same column layout as getAllVersesBySuraId, but narrowed to one verse. The two ids are
     * inserted unquoted through %s, so they must be numeric text.
     */
    fun getQuranBySuraIdVerseId(suraId: String, verseId: String): ArrayList<QuranDetails> {
        Log.e("LLLL", suraId.toString())
        val doesExistsTransliTable = doesExistsTable("bn_transliteration")
        val qry: String
        val quranFieldName = quranFieldName
        qry = if (doesExistsTransliTable) {
            "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + ",bn_transliteration.transliteration FROM verses, bn_transliteration  WHERE verses.id=bn_transliteration.id AND verses.sura_id=%s AND verses.verse_id=%s ORDER BY verses.id"
        } else {
            "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + " FROM verses  WHERE sura_id=%s AND verse_id=%s ORDER BY id"
        }
        val query = String.format(qry, suraId, verseId)
        return quranContent2(Utils.convertNumbersToEnglish(query))
    }
    /**
     * Looks the verse up by its row id in verses, not by its number within a sura. It returns at
     * most the rows that share that id.
     */
    fun getQuranByVerseId(verseId: Int): ArrayList<QuranDetails> {
        val doesExistsTransliTable = doesExistsTable("bn_transliteration")
        val qry: String
        val quranFieldName = quranFieldName
        qry = if (doesExistsTransliTable) {
            "SELECT verses.id, verses.sura_id, verses.verse_id," + quranFieldName + ",bn_transliteration.transliteration FROM verses, bn_transliteration  WHERE verses.id=bn_transliteration.id AND verses.id=%s ORDER BY verses.id"
        } else {
            "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + " FROM verses  WHERE id=%s ORDER BY id"
        }
        val query = String.format(qry, verseId)
        return quranContent2(Utils.convertNumbersToEnglish(query))
    }

    @JvmOverloads
    fun getAllTranslators(searchText: String = ""): ArrayList<Translator> {
        val translatorList = ArrayList<Translator>()
        // Single quotes are doubled so the search text stays inside the SQL string literal
        val text = searchText.replace("'", "''")
        var query = if (searchText.isNotBlank()) {
            "SELECT * FROM translators where will_show=1 and (translator_name like '%$text%' or lang_name like '%$text%')"
        } else {
            "SELECT * FROM translators where will_show=1"
        }
        // Each comparison is 0 for a match, and asc puts 0 first. With LANGUAGE_CODE "bn", bn rows
        // sort as (0,1), en rows as (1,0) and others as (1,1). The order is therefore bn, then en,
        // then the rest by lang_name.
        query += " order by lang_code != '" + Constants.LANGUAGE_CODE + "' asc, lang_code != 'en' asc, lang_name asc"
        var queryNotExists = if (searchText.isNotBlank()) {
            "SELECT * FROM translators where will_show!=1 and (translator_name like '%$text%' or lang_name like '%$text%')"
        } else {
            "SELECT * FROM translators where will_show!=1"
        }
        queryNotExists += " order by lang_name asc"
        // The two result lists are added one after the other, so visible entries always come
        // before hidden ones whatever their language.
        translatorList.addAll(getAllTranslatorsWithQuery(query))
        translatorList.addAll(getAllTranslatorsWithQuery(queryNotExists))
        return translatorList
    }

    /**
     * Runs one translator query and maps each row. On an error the rows read so far are returned.
     */
    private fun getAllTranslatorsWithQuery(qry:String):ArrayList<Translator>{
        val translatorList = ArrayList<Translator>()
        try {
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val translator = translator(cursor)
                translatorList.add(translator)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return translatorList
    }

    /**
     * Returns an empty Translator() when no row matches or the query fails. tableName sits inside
     * quotes, so it must not contain a single quote.
     */
    fun getTranslator(tableName: String): Translator {
        var translator = Translator()
        try {
            val cursor = rawQuery("SELECT * FROM translators where table_name='$tableName' LIMIT 1")
            while (cursor.moveToNext()) {
                translator = translator(cursor)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return translator
    }

    /**
     * Same two-pass shape as getAllTranslators, with the search covering both tafsir name columns
     * and the language name. Visible tafsirs come first and hidden ones follow by lang_name.
     */
    fun getAllTafsirs(searchText: String = ""): ArrayList<Tafsir> {
        val tafsirList = ArrayList<Tafsir>()
        // Single quotes are doubled so the search text stays inside the SQL string literal
        val text = searchText.replace("'", "''")
        var query = if (searchText.isNotBlank()) {
            "SELECT * FROM tafsirs where will_show=1 and (tafsir_name_bn like '%$text%' or tafsir_name_en like '%$text%' or lang_name like '%$text%')"
        } else {
            "SELECT * FROM tafsirs where will_show=1"
        }
        query += " order by "
        // When the app language is not Arabic, this extra first key (1 for Arabic rows) pushes
        // Arabic tafsirs to the end. With LANGUAGE_CODE "bn" the order is bn, en, the other
        // languages, then ar. When the app language is "ar" the key is left out, so Arabic rows
        // rank first through the next key. The trailing comma lets the clause read correctly in
        // both cases.
        if (Constants.LANGUAGE_CODE != "ar") query += " lang_code = 'ar' asc, "
        query += " lang_code != '" + Constants.LANGUAGE_CODE + "' asc, lang_code != 'en' asc, lang_name asc"
        var queryNotExists = if (searchText.isNotBlank()) {
            "SELECT * FROM tafsirs where will_show!=1 and (tafsir_name_bn like '%$text%' or tafsir_name_en like '%$text%' or lang_name like '%$text%')"
        } else {
            "SELECT * FROM tafsirs where will_show!=1"
        }
        queryNotExists += " order by lang_name asc"
        tafsirList.addAll(getAllTafsirsWithQuery(query))
        tafsirList.addAll(getAllTafsirsWithQuery(queryNotExists))
        return tafsirList
    }

    /**
     * Runs one tafsir query and maps each row. On an error the rows read so far are returned.
     */
    private fun getAllTafsirsWithQuery(qry:String):ArrayList<Tafsir>{
        val tafsirList = ArrayList<Tafsir>()
        try {
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val tafsir = tafsir(cursor)
                tafsirList.add(tafsir)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tafsirList
    }

    /**
     * Returns an empty Tafsir() when no row matches or the query fails. Only the first row is used
     * because of LIMIT 1.
     */
    fun getTafsir(tableName: String): Tafsir {
        var tafsir = Tafsir()
        try {
            val cursor = rawQuery("SELECT * FROM tafsirs where table_name='$tableName' LIMIT 1")
            while (cursor.moveToNext()) {
                tafsir = tafsir(cursor)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return tafsir
    }

    /**
     * Reads columns by name, so it works for any SELECT * on translators no matter how the columns
     * are ordered.
     */
    private fun translator(cursor: Cursor): Translator {
        return Translator(
            cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("table_name")),
            cursor.getString(cursor.getColumnIndex("translator_name")),
            cursor.getString(cursor.getColumnIndex("lang_code")),
            cursor.getString(cursor.getColumnIndex("lang_name")),
            cursor.getString(cursor.getColumnIndex("size"))
        )
    }

    /**
     * Both the tafsir name and the related translator go through getLocalizedValue, so they follow
     * the app language with an English fallback. The other fields are read as stored.
     */
    private fun tafsir(cursor: Cursor): Tafsir {
        return Tafsir(
            cursor.getInt(cursor.getColumnIndex("id")),
            cursor.getString(cursor.getColumnIndex("table_name")),
            getLocalizedValue(cursor, "tafsir_name"),
            cursor.getString(cursor.getColumnIndex("lang_code")),
            cursor.getString(cursor.getColumnIndex("lang_name")),
            cursor.getString(cursor.getColumnIndex("size")),
            cursor.getString(cursor.getColumnIndex("type")),
            cursor.getString(cursor.getColumnIndex("related_translation")),
            getLocalizedValue(cursor, "related_translator"),
            cursor.getInt(cursor.getColumnIndex("db_type"))
        )
    }

    /**
     * With LANGUAGE_CODE "bn" and field "tafsir_name", this reads tafsir_name_bn and falls back to
     * tafsir_name_en. The fallback applies when the localized value is null or empty, or when
     * reading it throws, for example because the column does not exist. If the English value is
     * null as well, the method throws.
     */
    private fun getLocalizedValue(cursor: Cursor, fieldName: String): String {
        val engValue = cursor.getString(cursor.getColumnIndex("${fieldName}_en"))
        return try {
            var value = cursor.getString(cursor.getColumnIndex("${fieldName}_" + Constants.LANGUAGE_CODE))
            if (value.isNullOrEmpty()) value = engValue
            value!!
        } catch(e: Exception) {
            engValue!!
        }
    }

    /**
     * Expects columns in the order id, sura_id, verse_id, Arabic text, transliteration; a missing
     * column 4 is not read and is stored as "".
     */
    private fun quranContent2(qry: String): ArrayList<QuranDetails> {
        // No try/catch here, so a bad query or a missing table reaches the caller of the verse
        // methods.
        val qry1 = Utils.convertNumbersToEnglish(qry)
        Log.i("DREG", "QRY2=$qry1")
        val cursor = rawQuery(qry1)
        val quranCursor = ArrayList<QuranDetails>()
        // A null in any column becomes "" rather than null, so callers never see null strings in
        // these five fields.
        while (cursor.moveToNext()) {
            val details = QuranDetails()
            details.id =
                if (!cursor.isNull(0)) cursor.getString(0) else ""
            details.sura_id =
                if (!cursor.isNull(1)) cursor.getString(1) else ""
            details.verse_id =
                if (!cursor.isNull(2)) cursor.getString(2) else ""
            details.arabic_content =
                if (!cursor.isNull(3)) cursor.getString(3) else ""
            details.transliteration =
                if (cursor.columnCount > 4 && !cursor.isNull(4)) cursor.getString(4) else ""
            quranCursor.add(details)
        }
        cursor.close()
        return quranCursor
    }

    /**
     * Delegates to the DAO's own query, so the SQL and result type come from DbDaoQuran rather
     * than from this class.
     */
    fun getVersesBySuraId(suraId: String): List<EntityVerses?>? {
        val dbDaoQuran = getDbAccessor()
        return dbDaoQuran!!.getVersesBySuraId(suraId)
    }

    /**
     * Same as getVersesBySuraId, with the para id as an extra filter passed to the DAO.
     */
    fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses?>? {
        val dbDaoQuran = getDbAccessor()
        return dbDaoQuran!!.getVersesBySuraIdParaId(suraId, paraId)
    }

    /**
     * The table prefix matters in joins. In searchedListInsideQuranDetails, verses_plain also has
     * modified_content, and the prefix keeps the column unambiguous. Every read runs
     * willShowIndopak, which queries the schema again.
     */
    val quranFieldName: String
        get() = if (willShowIndopak()) {
            "verses.content_indo_pak"
        } else {
            "verses.modified_content"
        }
    /**
     * Makes the same choice as quranFieldName but without the table prefix.
     */
    val arabicFieldName: String
        get() = if (willShowIndopak()) {
            "content_indo_pak"
        } else {
            "modified_content"
        }

    /**
     * && stops early, so the schema is only queried when Indo-Pak text is supported. Both
     * conditions must hold for the Indo-Pak column to be chosen.
     */
    fun willShowIndopak(): Boolean {
        return com.dorrovia.utils.Utils.isIndoPakSupported() && existsColumnInTable("verses", "content_indo_pak")
    }

    /**
     * sqlite_master has one row per schema object. COUNT(*) over tables with that name is
     * therefore 1 when the table exists and 0 when it does not. Any error is reported as false.
     */
    fun doesExistsTable(tableName: String): Boolean {
        val query = "SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name='$tableName')ORDER BY name"
        var doesExists = false
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val count = cursor.getString(0)
                val countInt = count.toInt()
                if (countInt > 0) {
                    doesExists = true
                    break
                }
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return doesExists
    }

    /**
     * LIMIT 0 returns no rows but still gives the cursor its column layout, so getColumnIndex can
     * check the name cheaply. getColumnIndex returns -1 when the column is absent. A query error,
     * such as a missing table, also leaves -1 and gives false.
     */
    fun existsColumnInTable(inTable: String, columnToCheck: String?): Boolean {
        var cursor: Cursor? = null
        var columnIndex = -1
        try {
            // Query no rows, only the column layout
            cursor = rawQuery("SELECT * FROM $inTable LIMIT 0")

            //Get column index
            columnIndex = cursor!!.getColumnIndex(columnToCheck)
        } catch (e: Exception) {
            Log.d("Column", "When checking whether a column exists in the table, an error occurred: " + e.message)
        } finally {
            cursor?.close()
        }
        return columnIndex != -1
    }

    /**
     * Each matching row yields the value 1, so the flag ends at 1 if any row matched and stays 0
     * for none or on error. ayat_no '0' marks the rows the sura-level methods here read, unlike
     * the per-ayat ones. The type is compared with =, while getNamkoron matches it with LIKE.
     */
    fun isNamkoronExists(sura_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no='0' and detail_type = 'N'"
        var isNamkoronExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isNamkoronExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isNamkoronExists > 0
    }

    /**
     * Sura-level check for detail_type 'S' rows. It shares the ayat_no '0' convention with
     * isNamkoronExists.
     */
    fun isSuraShaneNujulExists(sura_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no='0' and detail_type = 'S'"
        var isShaneNujulExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isShaneNujulExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isShaneNujulExists > 0
    }

    /**
     * Per-ayat version of the 'S' check. Both numbers are compared as quoted text.
     */
    fun isAyatShaneNujulExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and detail_type = 'S'"
        var isShaneNujulExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isShaneNujulExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isShaneNujulExists > 0
    }

    /**
     * Per-ayat check for detail_type 'B' rows. It returns false on no match or on any error.
     */
    fun isAyatBaykkhaExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and detail_type = 'B'"
        var isBaykkhaExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isBaykkhaExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isBaykkhaExists > 0
    }

    /**
     * Counts only 'T' rows whose tika_text is null, the rows getAyatTika(String, String) reads.
     * isAyatWordTikaExists covers the opposite case.
     */
    fun isAyatTikaExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and tika_text is null and detail_type = 'T'"
        var isAyatTikaExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isAyatTikaExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAyatTikaExists > 0
    }

    /**
     * Matches 'T' rows whatever their tika_text holds, so it is true whenever either of the two
     * narrower tika checks is true.
     */
    fun isTikaExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and detail_type = 'T'"
        var isTikaExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isTikaExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTikaExists > 0
    }

    /**
     * Only 'T' rows with a non-null tika_text, matching the filter used by getAyatWordTika and
     * getAyatWordTikas.
     */
    fun isAyatWordTikaExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and tika_text is not null and detail_type = 'T'"
        var isTikaExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isTikaExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTikaExists > 0
    }

    /**
     * True if any ayat row (ayat_no other than '0') has a detail_type containing the given text.
     * An empty detail_type becomes '%%' and matches every type.
     */
    fun isAllAyatExists(sura_no: String, detail_type: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no != '0' and detail_type like '%$detail_type%'"
        var isExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isExists > 0
    }

    /**
     * Per-ayat check for detail_type 'J'. It pairs with getAyatJogoshutro, which throws when no
     * row exists.
     */
    fun isAyatJogoshutroExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and detail_type = 'J'"
        var isAyatJogoshutroExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isAyatJogoshutroExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAyatJogoshutroExists > 0
    }

    /**
     * Per-ayat check for detail_type 'M'. It pairs with getAyatMulniti, which throws when no row
     * exists.
     */
    fun isAyatMulnitiExists(sura_no: String, ayat_no: String): Boolean {
        val query =
            "SELECT 1 from bn_detail where sura_no ='$sura_no' and ayat_no = '$ayat_no' and detail_type = 'M'"
        var isAyatMulnitiExists = 0
        try {
            val cursor = rawQuery(query)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                val d = c.toInt()
                isAyatMulnitiExists = d
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isAyatMulnitiExists > 0
    }

    /**
     * Call isNamkoronExists first. The result of moveToFirst is not checked, so with no matching
     * row the read fails and the exception reaches the caller. trim with it <= ' ' strips spaces
     * and control characters from both ends.
     */
    fun getNamkoron(sura_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no = '0' and detail_type like '%N%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * Same pattern as getNamkoron for sura-level 'S' text. It throws when no row matches.
     */
    fun getSurahShaneNujul(sura_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no = '0' and detail_type like '%S%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * Per-ayat 'S' text. Only the first matching row is used, and it throws when there is none.
     */
    fun getAyatShaneNujul(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and detail_type like '%S%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * Per-ayat 'B' text taken from the first matching row. Check isAyatBaykkhaExists first.
     */
    fun getAyatBaykkha(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and detail_type like '%B%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * Reads the whole-ayat tika, the row whose tika_text is null. Only the first row is used, and
     * it throws when none exists.
     */
    fun getAyatTika(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and tika_text is null and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * With zero rows, moveToFirst leaves the cursor past the end and the loop never runs, so the
     * list is empty rather than an exception. An empty tika_text becomes "". detail_text must be
     * non-null, because its trim would fail.
     */
    fun getAyatMultiWordTika(sura_no: String, ayat_no: String): List<Quran> {
        val quran = ArrayList<Quran>()
        val query =
            "SELECT * FROM bn_detail  where sura_no = '$sura_no' and ayat_no='$ayat_no' and tika_text is not null and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val word: String = if (!TextUtils.isEmpty(
                    cursor.getString(cursor.getColumnIndex("tika_text")))
            ) {
                cursor.getString(cursor.getColumnIndex("tika_text"))
                    .trim { it <= ' ' }
            } else {
                ""
            }
            val translation =
                cursor.getString(cursor.getColumnIndex("detail_text"))
                    .trim { it <= ' ' }

            quran.add(Quran(word, translation))
            cursor.moveToNext()
        }
        cursor.close()
        return quran
    }

    /**
     * Unlike getAyatMultiWordTika, this also returns whole-ayat 'T' rows, whose missing tika_text
     * shows up as "".
     */
    fun getAyatMultiTika(sura_no: String, ayat_no: String): List<Quran> {
        val quran = ArrayList<Quran>()
        val query =
            "SELECT * FROM bn_detail  where sura_no = '$sura_no' and ayat_no='$ayat_no' and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val word = if (!TextUtils.isEmpty(
                    cursor.getString(cursor.getColumnIndex("tika_text")))
            ) {
                cursor.getString(cursor.getColumnIndex("tika_text"))
                    .trim { it <= ' ' }
            } else {
                ""
            }
            val translation =
                cursor.getString(cursor.getColumnIndex("detail_text"))
                    .trim { it <= ' ' }
            quran.add(Quran(word, translation))
            cursor.moveToNext()
        }
        cursor.close()
        return quran
    }

    /**
     * Each Quran holds only the trimmed ayat number of a matching row, in ayat_no order. An ayat
     * appears once for every matching row it has.
     */
    fun getAllAyatPiece(sura_no: String, detail_type: String): List<Quran> {
        val quran = ArrayList<Quran>()
        val query =
            "SELECT * FROM bn_detail  where sura_no = '$sura_no' and ayat_no != '0' and detail_type like '%$detail_type%' order by ayat_no"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val word = cursor.getString(cursor.getColumnIndex("ayat_no"))
                .trim { it <= ' ' }
            quran.add(Quran(word))
            cursor.moveToNext()
        }
        cursor.close()
        return quran
    }

    /**
     * The sura number is inserted inside quotes, so it is compared as text like the String-based
     * methods. Values are not trimmed, and a null tika is replaced with "" after the object is
     * built.
     */
    fun getAllTika(sura: Int): List<Quran> {
        val quran = ArrayList<Quran>()
        val query =
            "SELECT tika_text, detail_text FROM bn_detail where sura_no = '$sura' and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val text = Quran(
                cursor.getString(cursor.getColumnIndex("tika_text")),
                cursor.getString(cursor.getColumnIndex("detail_text"))
            )
            if (text.tika == null) {
                text.tika = ""
            }
            quran.add(text)
            cursor.moveToNext()
        }
        cursor.close()
        return quran
    }

    /**
     * Overload with Int arguments that returns every 'T' row of one ayat, both kinds, untrimmed.
     * Null tika values become "".
     */
    fun getAyatTika(sura: Int, verse: Int): List<Quran> {
        val quran = ArrayList<Quran>()
        val query =
            "SELECT tika_text, detail_text FROM bn_detail where sura_no = '$sura' and ayat_no='$verse' and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            val text = Quran(
                cursor.getString(cursor.getColumnIndex("tika_text")),
                cursor.getString(cursor.getColumnIndex("detail_text"))
            )
            if (text.tika == null) {
                text.tika = ""
            }
            quran.add(text)
            cursor.moveToNext()
        }
        cursor.close()
        return quran
    }

    /**
     * LIMIT 1 keeps only the first word-level tika. Both columns are trimmed, and it throws when
     * no such row exists.
     */
    fun getAyatWordTika(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT tika_text, detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and tika_text is not null and detail_type like '%T%' LIMIT 1"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val text = Quran(
            cursor.getString(cursor.getColumnIndex("tika_text")).trim { it <= ' ' },
            cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return text
    }

    /**
     * Returns all word-level tika rows of the ayat without trimming. The query already excludes
     * null tika_text.
     */
    fun getAyatWordTikas(sura_no: String, ayat_no: String): List<Quran> {
        val query =
            "SELECT tika_text, detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and tika_text is not null and detail_type like '%T%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val tika = ArrayList<Quran>()
        while (!cursor.isAfterLast) {
            val text = Quran(
                cursor.getString(cursor.getColumnIndex("tika_text")),
                cursor.getString(cursor.getColumnIndex("detail_text"))
            )
            tika.add(text)
            cursor.moveToNext()
        }
        cursor.close()
        return tika
    }

    fun getAyatJogoshutro(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and detail_type like '%J%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    fun getAyatMulniti(sura_no: String, ayat_no: String): Quran {
        val query =
            "SELECT detail_text FROM bn_detail where sura_no = '$sura_no' and ayat_no='$ayat_no' and detail_type like '%M%'"
        val cursor = rawQuery(query)
        cursor.moveToFirst()
        val quran = Quran(cursor.getString(cursor.getColumnIndex("detail_text")).trim { it <= ' ' })
        cursor.close()
        return quran
    }

    /**
     * Loads every verse with its plain text and sura name, so the cost grows with the whole table.
     * The getString indexes refer to positions in the select list: 0 id, 1 display text, 4
     * sura_id, 5 sura name, 8 verse_id, 9 plain text. Changing the column order shifts them. On an
     * error the rows gathered so far are returned.
     */
    val searchedListInsideQuranDetails : ArrayList<QuranDetails>
        get(){
            val quranCursor = ArrayList<QuranDetails>()
            try {
                val qry = "SELECT verses.id," + quranFieldName + ", verses.special_chars, verses.bookmark, verses.sura_id , sura." + Constants.localizedString.columnSurahName + ", sura.verses_start, sura.id, verses.verse_id, verses_plain.modified_content" +
                        "  FROM verses, verses_plain, sura where verses.id = verses_plain.id and verses.sura_id = sura.id ORDER BY verses.id"
                Log.i("DREG", "QRY1=$qry")
                val cursor = rawQuery(qry)
                while (cursor.moveToNext()) {
                    val details = QuranDetails()
                    details.id =
                        if (!cursor.isNull(0)) cursor.getString(0) else ""
                    details.arabic_content =
                        if (!cursor.isNull(1)) cursor.getString(1) else ""
                    details.arabic_content2 =
                        if (!cursor.isNull(9)) cursor.getString(9) else ""
                    details.sura_id =
                        if (!cursor.isNull(4)) cursor.getString(4) else ""
                    details.sura_name =
                        if (!cursor.isNull(5)) cursor.getString(5) else ""
                    details.verse_id =
                        if (!cursor.isNull(8)) cursor.getString(8) else ""
                    Log.d("CONTENT", "arabic_content: " + details.arabic_content)
                    quranCursor.add(details)
                }
                cursor.close()
            } catch(e: Exception) {
                e.printStackTrace()
            }
            return quranCursor
        }

    /**
     * Each result is a ten-slot array. Cursor columns 0 to 7 fill slots 0, 1, 2, 4, 5, 7, 8 and 9,
     * and slots 3 and 6 hold "". SQLite LIKE matches the key anywhere in the plain text and
     * ignores case only for ASCII letters.
     */
    fun getArabicSearchedList(searchKey: String): List<Array<String>> {
        val quranCursor: MutableList<Array<String>> = ArrayList()
        try {
            // Single quotes are doubled so the search key stays inside the SQL string literal
            val key = searchKey.replace("'", "''")
            val qry =
                "SELECT verses_plain.id, verses_plain.modified_content, verses_plain.special_chars, bookmark, sura_id, sura." + Constants.localizedString.columnSurahName + ", sura.verses_start, sura.id FROM verses_plain, sura where verses_plain.modified_content" + " Like '%" + key + "%' and verses_plain.sura_id=sura.id ORDER BY verses_plain.id"
            Log.i("DREG", "QRY=$qry")
            println("json query $qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                quranCursor.add(
                    arrayOf(
                        cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), "", cursor.getString(3), cursor.getString(4),
                        "", cursor.getString(5), cursor.getString(6), cursor.getString(7)
                    )
                )
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return quranCursor
    }

    /**
     * Returns -1 when the sura has no row or the query fails. suraID is pasted in unquoted, so it
     * must be numeric text.
     */
    fun getSuraStartVerse(suraID: String): Int {
        var startVerse = -1
        try {
            val qry = "SELECT verses_start from sura where id=$suraID"
            Log.i("DREG", "QRY=$qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                startVerse = c.toInt()
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return startVerse
    }

    /**
     * Unlike getSuraStartVerse, the default here is 1, so a missing sura or an error still reports
     * one verse.
     */
    fun getVersesCount(suraID: String): Int {
        var versesNo = 1
        try {
            val qry = "SELECT verses_count from sura where id=$suraID"
            Log.i("DREG", "QRY=$qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val c = cursor.getString(0)
                versesNo = c.toInt()
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return versesNo
    }

    /**
     * The query argument is pasted directly before verses.sura_id = sura.id with no connective. It
     * must therefore be empty or end with a joiner, for example "verses.bookmark = 1 and ". The
     * inner join drops verses that have no bn_transliteration row. A missing table makes the query
     * fail and returns an empty list. Only columns 0, 1, 4, 5, 7 and 9 are read.
     */
    fun getBookmarkInsideQuranDetails(query: String): ArrayList<QuranDetails> { // All Bookmark List
        val quranCursor = ArrayList<QuranDetails>()
        try {
            val qry = ("SELECT verses.id, " + quranFieldName + ", verses.special_chars, verses.bookmark, verses.sura_id, " +
                    " sura." + Constants.localizedString.columnSurahName + ", " +
                    " sura.verses_start, verses.verse_id, sura.id, " +
                    " bn_transliteration.transliteration " + 
                    " FROM verses, sura, bn_transliteration " +
                    " WHERE " + query + " verses.sura_id = sura.id "+
                    " and verses.id = bn_transliteration.id " +
                    "ORDER BY verses.id")
            Log.i("DREG", "QRY1=$qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val details = QuranDetails()
                details.id =
                    if (!cursor.isNull(0)) cursor.getString(0) else ""
                details.arabic_content =
                    if (!cursor.isNull(1)) cursor.getString(1) else ""
                details.sura_id =
                    if (!cursor.isNull(4)) cursor.getString(4) else ""
                details.sura_name =
                    if (!cursor.isNull(5)) cursor.getString(5) else ""
                details.verse_id =
                    if (!cursor.isNull(7)) cursor.getString(7) else ""
                details.transliteration =
                    if (!cursor.isNull(9)) cursor.getString(9) else ""
                quranCursor.add(details)
            }
            cursor.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return quranCursor
    }

     /**
      * Runs on the given HafiziQuranDbAccessor's database, not on this class's DAO. The name and
      * meaning columns come from the current localization. Each row becomes a seven-string array
      * in select order.
      */
     fun getSuras(hafiziQuranDbAccessor: HafiziQuranDbAccessor): List<Array<String>> {
        val localizedString: LocalizedString = Constants.localizedString
        val suraList = ArrayList<Array<String>>()
        try {
            Log.e(
                "QURAN", localizedString.columnSurahName + ", " +
                        localizedString.columnSurahNameMeaning
            )
            val qry = String.format("Select id, name_ara, %s, %s, verses_count, is_makki, " +
                    "verses_start from sura", localizedString.columnSurahName,
                localizedString.columnSurahNameMeaning)
            val cursor: Cursor = hafiziQuranDbAccessor.rawQuery(qry)
            while (cursor.moveToNext()) {
                suraList.add(arrayOf(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getString(3),
                    cursor.getString(4), cursor.getString(5),
                    cursor.getString(6)))
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("devuser", "Error " + e.message)
            e.printStackTrace()
        }
        return suraList
    }

    /**
     * Every access runs the query again and returns a new LiveData. Its value is set through
     * setValue, which LiveData only accepts on the main thread. Nothing is caught, so a query
     * error reaches the caller.
     */
    val paraList: MutableLiveData<ArrayList<EntityQuranPara>>
        get() {
            val miniList = MutableLiveData<ArrayList<EntityQuranPara>>()
            val paraList = ArrayList<EntityQuranPara>()
            val cursor = rawQuery("SELECT id, name_bn, name_ar, name_en FROM para_list Order by id")
            while (cursor.moveToNext()) {
                val id = cursor.getInt(cursor.getColumnIndex("id"))
                val para_name_bn = cursor.getString(cursor.getColumnIndex("name_bn"))
                val para_name_ar = cursor.getString(cursor.getColumnIndex("name_ar"))
                val para_name_en = cursor.getString(cursor.getColumnIndex("name_en"))
                val quranPara = EntityQuranPara(id, para_name_bn, para_name_ar, para_name_en)
                paraList.add(quranPara)
            }
            cursor.close()
            miniList.value = paraList
            return miniList
        }

    /**
     * The string is run as is with no bound arguments. The caller owns the returned cursor and
     * must close it.
     */
    fun rawQuery(query: String): Cursor {
        val dbDaoQuran = getDbAccessor()
        return dbDaoQuran!!.getCursor(SimpleSQLiteQuery(query))
    }

    /**
     * Same as rawQuery but on the word-by-word database. If no word DAO can be obtained, the !!
     * throws.
     */
    private fun rawQueryWord(query: String): Cursor {
        val wordWordQuranDao = getWordWordQuranDao()
        return wordWordQuranDao!!.getCursor(SimpleSQLiteQuery(query))
    }

    /**
     * Replaces the cached DAO. Passing null makes the next getDbAccessor call load it from the
     * database again.
     */
    fun setDbAccessor(dbAccessor: DbDaoQuran?) {
        this.dbAccessor = dbAccessor
    }

    /**
     * Opens the database and fetches the DAO only on the first call. Later calls return the cached
     * DAO or the one supplied through setDbAccessor.
     */
    fun getDbAccessor(): DbDaoQuran? {
        if (dbAccessor == null) {
            val quranDatabase = getQuranDatabase()
            dbAccessor = quranDatabase!!.getDaoQuran()
        }
        return dbAccessor
    }

    /**
     * The database reference is taken once from QuranDatabase.getReferences and then reused.
     */
    private fun getQuranDatabase(): QuranDatabase? {
        if (quranDatabase == null) {
            quranDatabase = QuranDatabase.getReferences(context)
        }
        return quranDatabase
    }

    /**
     * Replaces the cached word DAO. Passing null makes the next access load it again.
     */
    fun setWordWordQuranDao(wordWordQuranDao: WordWordDao?) {
        this.wordWordQuranDao = wordWordQuranDao
    }

    /**
     * Uses ?. so a null database leaves the DAO null. That null then reaches rawQueryWord, where
     * the !! throws.
     */
    fun getWordWordQuranDao(): WordWordDao? {
        if (wordWordQuranDao == null) {
            val wordWordQuranDatabase = getWordWordQuranDatabase()
            wordWordQuranDao = wordWordQuranDatabase?.getWordWordQuranDao()
        }
        return wordWordQuranDao
    }

    /**
     * The word database reference is taken once from WordWordQuran.getWordWordReferences and then
     * reused.
     */
    private fun getWordWordQuranDatabase(): WordWordQuran? {
        if (wordWordQuranDatabase == null) {
            wordWordQuranDatabase = WordWordQuran.getWordWordReferences(context)
        }
        return wordWordQuranDatabase
    }

    private fun checkWordWordQuranDatabase() {
    }

}
