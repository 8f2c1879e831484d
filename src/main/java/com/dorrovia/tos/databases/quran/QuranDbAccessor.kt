/*
 * Reads Quran text, word-by-word data, translator and tafsir catalogues, and per-verse notes from
 * two SQLite databases behind Room DAOs, and turns cursor rows into model objects or plain string
 * arrays. The main database is reached through the lazy dbAccessor and quranDatabase properties,
 * and the word database through wordWordQuranDao and wordWordQuranDatabase. Every SQL statement
 * ends in rawQuery or rawQueryWord, which wrap the text in a SimpleSQLiteQuery and hand it to the
 * DAO's getCursor. Each method reads its cursor fully and closes it before returning. Whether the
 * verse text comes from the Indo-Pak column is decided on every call through willShowIndopak.
 */
package com.dorrovia.tos.databases.quran

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery

import com.dorrovia.tos.databases.EntityAllWords
import com.dorrovia.tos.databases.EntityQuranPara
import com.dorrovia.tos.databases.EntityVerses
import com.dorrovia.tos.databases.hafizi_quran.HafiziQuranDbAccessor
import com.dorrovia.tos.databases.quran_word.WordWordDao
import com.dorrovia.tos.databases.quran_word.WordWordQuran
import com.dorrovia.tos.quran.model.Quran
import com.dorrovia.tos.quran.model.QuranDetails
import com.dorrovia.tos.quran.model.Tafsir
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.localization.model.LocalizedString

/**
 * Holds no open cursors between calls. The only state is the four lazily built database and DAO
 * references, which are created on first use from the stored context.
 */
class QuranDbAccessor(var context: Context) {

    /**
     * Lazily fetched from quranDatabase on first read and cached afterwards. Assigning null makes
     * the next read fetch it again. The `!!` on quranDatabase relies on
     * QuranDatabase.getReferences returning a non-null instance.
     */
    var dbAccessor: DbDaoQuran? = null
        get() {
            if (field == null) {
                field = quranDatabase!!.getDaoQuran()
            }
            return field
        }

    private var quranDatabase: QuranDatabase? = null
        get() {
            if (field == null) {
                field = QuranDatabase.getReferences(context)
            }
            return field
        }

    /**
     * Unlike dbAccessor, this uses a safe call, so it stays null if the word database reference is
     * null. In that case rawQueryWord's `!!` throws on use.
     */
    var wordWordQuranDao: WordWordDao? = null
        get() {
            if (field == null) {
                field = wordWordQuranDatabase?.getWordWordQuranDao()
            }
            return field
        }

    private var wordWordQuranDatabase: WordWordQuran? = null
        get() {
            if (field == null) {
                field = WordWordQuran.getWordWordReferences(context)
            }
            return field
        }

    /**
     * Always reads sura 1, verse 1 and fills only word_en from the "en" column. There is no
     * try/catch, so a database error reaches the caller.
     */
    fun getWordList(): List<EntityAllWords> {
        val list: ArrayList<EntityAllWords> = ArrayList()
        val cursor: Cursor = rawQueryWord("SELECT * FROM all_words where sura_id = 1 AND verse_id = 1")
        while (cursor.moveToNext()) {
            val word = EntityAllWords(word_en = cursor.getString(cursor.getColumnIndex("en")))
            list.add(word)
        }
        cursor.close()
        return list
    }

    /**
     * Builds the word list for one verse. The localized-word decision is made once, before the
     * query, and is then applied to every row. Any failure is caught and logged, and the words
     * read so far are returned, which may be none.
     */
    fun getWordList(suraId: String, verseId: String): List<EntityAllWords> {
        val list: ArrayList<EntityAllWords> = ArrayList()
        val (willAddLocalizedWord, localizedLangCode) = booleanString()

        try {
            val cursor: Cursor = rawQueryWord("SELECT * FROM all_words where sura_id = $suraId AND verse_id = $verseId")
            while (cursor.moveToNext()) {
                list.add(addWord(cursor, willAddLocalizedWord, localizedLangCode))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Same as the verse overload but returns every word of the sura. The rows come back in
     * whatever order the all_words table yields them, because the query has no ORDER BY.
     */
    fun getWordList(suraId: Int): List<EntityAllWords> {
        val list: ArrayList<EntityAllWords> = ArrayList()
        val (willAddLocalizedWord, localizedLangCode) = booleanString()

        try {
            val cursor: Cursor = rawQueryWord("SELECT * FROM all_words where sura_id = $suraId")
            while (cursor.moveToNext()) {
                list.add(addWord(cursor, willAddLocalizedWord, localizedLangCode))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * When willAddLocalizedWord is false, the localized slot is set to "" and the column named by
     * localizedLangCode is never read. That matters because that column may not exist for the
     * current language.
     */
    private fun addWord(cursor: Cursor, willAddLocalizedWord: Boolean, localizedLangCode: String): EntityAllWords {
        return EntityAllWords(cursor.getInt(cursor.getColumnIndex("sura_id")),
            cursor.getInt(cursor.getColumnIndex("verse_id")),
            if (willAddLocalizedWord) cursor.getString(cursor.getColumnIndex(localizedLangCode)) else "",
            cursor.getString(cursor.getColumnIndex("en")),
            cursor.getString(cursor.getColumnIndex("en_trans"))
        )
    }

    /**
     * Decides whether word lists carry a localized column and which column that is. The app
     * language "ms" is mapped to "id", and every other code is used as is. The flag is true only
     * when the code is not "en" and the word database's languages table has a row for it. For
     * example, LANGUAGE_CODE "ms" checks for "id", and a matching row makes addWord read column
     * "id". With "en", the flag is false even when a row exists.
     */
    private fun booleanString(): Pair<Boolean, String> {
        var localizedLangCode = if (Constants.LANGUAGE_CODE == "ms") "id" else Constants.LANGUAGE_CODE
        val wordLanguage = getWordLanguage(localizedLangCode)
        val willAddLocalizedWord = !(localizedLangCode == "en") && (wordLanguage?.isNotBlank() == true)

        Log.d("DREG_WORD", "lang_code: $localizedLangCode")
        Log.d("DREG_WORD", "lang: $wordLanguage")
        Log.d("DREG_WORD", "willAddLocalizedWord: $willAddLocalizedWord")

        return Pair(willAddLocalizedWord, localizedLangCode)
    }

    /**
     * Returns the lang_code value itself, not a name. It returns null when there is no matching
     * row or the query throws, and booleanString treats both cases as "no localized column".
     */
    private fun getWordLanguage(langCode: String): String? {
        var langName: String? = null
        try {
            val cursor: Cursor = rawQueryWord("SELECT lang_code FROM languages where lang_code = '$langCode' LIMIT 1")
            while (cursor.moveToNext()) {
                langName = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return langName
    }

    /**
     * Picks between two queries. When bn_transliteration exists, verses are joined to it by id and
     * the transliteration comes back as a fifth column. Otherwise only four columns are returned,
     * and getQuranContent2 then leaves transliteration empty. String.format uses the default
     * locale for %d, and the SQL is passed through Utils.convertNumbersToEnglish before it runs.
     */
    fun getAllVersesBySuraId(suraId: Int): ArrayList<QuranDetails> {
        Log.e("LLLL", suraId.toString())

        var qry2 = ""
        val doesExistsTable = doesExistsTable("bn_transliteration")
        val quranFieldName: String = quranFieldName

        qry2 = if (doesExistsTable) {
            String.format(
                "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + ",bn_transliteration.transliteration FROM verses, bn_transliteration  WHERE verses.id=bn_transliteration.id AND verses.sura_id=%d ORDER BY verses.id",
                suraId
            )
        } else {
            String.format(
                "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + " FROM verses  WHERE sura_id=%d ORDER BY id",
                suraId
            )
        }
        qry2 = Utils.convertNumbersToEnglish(qry2)
        return getQuranContent2(qry2)
    }

    /**
     * Same two-way choice as getAllVersesBySuraId, but for one verse. The ids are inserted as text
     * through %s, so they must be bare numbers to form valid SQL.
     */
    fun getQuranBySuraIdVerseId(suraId: String, verseId: String): ArrayList<QuranDetails> {
        Log.e("LLLL", suraId.toString())

        var qry2 = ""
        val doesExistsTable = doesExistsTable("bn_transliteration")
        val quranFieldName: String = quranFieldName

        qry2 = if (doesExistsTable) {
            String.format(
                "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + ",bn_transliteration.transliteration FROM verses, bn_transliteration  WHERE verses.id=bn_transliteration.id AND verses.sura_id=%s AND verses.verse_id=%s ORDER BY verses.id",
                suraId, verseId
            )
        } else {
            String.format(
                "SELECT verses.id,verses.sura_id,verses.verse_id," + quranFieldName + " FROM verses  WHERE sura_id=%s AND verse_id=%s ORDER BY id",
                suraId, verseId
            )
        }
        qry2 = Utils.convertNumbersToEnglish(qry2)
        return getQuranContent2(qry2)
    }

    @JvmOverloads
    fun getAllTranslators(searchText: String = ""): ArrayList<Translator> {
        val list: ArrayList<Translator> = ArrayList()

        // Both queries below have two placeholders when searching and none when not, so the same
        // argument array fits both calls.
        val searchArgs: Array<Any?> = if (searchText.isNotBlank()) {
            arrayOf("%$searchText%", "%$searchText%")
        } else {
            emptyArray()
        }

        var qry = if (searchText.isNotBlank()) {
            "SELECT * FROM translators where will_show=1 and (translator_name like ? or lang_name like ?)"
        } else {
            "SELECT * FROM translators where will_show=1"
        }
        // `lang_code != X` evaluates to 0 for matching rows, so ascending order puts them first.
        // For example, with app language "bn", shown rows are ordered bn rows first, then en rows,
        // then the rest by lang_name.
        qry += " order by lang_code != '${Constants.LANGUAGE_CODE}' asc, lang_code != 'en' asc, lang_name asc"

        var qry2 = if (searchText.isNotBlank()) {
            "SELECT * FROM translators where will_show!=1 and (translator_name like ? or lang_name like ?)"
        } else {
            "SELECT * FROM translators where will_show!=1"
        }
        qry2 += " order by lang_name asc"

        // The shown group is added before the hidden one, so callers get will_show=1 entries at
        // the top regardless of lang_name.
        list.addAll(getAllTranslatorsWithQuery(qry, searchArgs))
        list.addAll(getAllTranslatorsWithQuery(qry2, searchArgs))

        return list
    }

    /**
     * Any exception, such as a bad bind count or a missing column, is logged and yields whatever
     * rows were read, possibly an empty list.
     */
    private fun getAllTranslatorsWithQuery(qry: String, bindArgs: Array<Any?> = emptyArray()): ArrayList<Translator> {
        val list: ArrayList<Translator> = ArrayList()
        try {
            val cursor: Cursor = rawQuery(qry, bindArgs)
            while (cursor.moveToNext()) {
                list.add(translator(cursor))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Returns a default-constructed Translator when no row matches or the query fails. The loop
     * keeps the last row read, and with LIMIT 1 there is at most one.
     */
    fun getTranslator(tableName: String): Translator {
        var translator = Translator()
        try {
            val cursor: Cursor = rawQuery("SELECT * FROM translators where table_name='$tableName' LIMIT 1")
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
     * Same two-group layout as getAllTranslators, with three placeholders per query when
     * searching, matching the three LIKE clauses.
     */
    fun getAllTafsirs(searchText: String = ""): ArrayList<Tafsir> {
        val list: ArrayList<Tafsir> = ArrayList()

        val searchArgs: Array<Any?> = if (searchText.isNotBlank()) {
            arrayOf("%$searchText%", "%$searchText%", "%$searchText%")
        } else {
            emptyArray()
        }

        var qry = if (searchText.isNotBlank()) {
            "SELECT * FROM tafsirs where will_show=1 and (tafsir_name_bn like ? or tafsir_name_en like ? or lang_name like ?)"
        } else {
            "SELECT * FROM tafsirs where will_show=1"
        }
        qry += " order by "

        // When the app language is not Arabic, `lang_code = 'ar'` is 1 for Arabic rows, so
        // ascending order moves them after all others in the shown group. For example, with "bn"
        // the order is bn, en, other languages by name, then ar. With "ar" this key is skipped,
        // and the next key puts ar rows first.
        if (Constants.LANGUAGE_CODE != "ar") qry += " lang_code = 'ar' asc, "
        qry += " lang_code != '${Constants.LANGUAGE_CODE}' asc, lang_code != 'en' asc, lang_name asc"

        var qry2 = if (searchText.isNotBlank()) {
            "SELECT * FROM tafsirs where will_show!=1 and (tafsir_name_bn like ? or tafsir_name_en like ? or lang_name like ?)"
        } else {
            "SELECT * FROM tafsirs where will_show!=1"
        }
        qry2 += " order by lang_name asc"

        list.addAll(getAllTafsirsWithQuery(qry, searchArgs))
        list.addAll(getAllTafsirsWithQuery(qry2, searchArgs))

        return list
    }

    private fun getAllTafsirsWithQuery(qry: String, bindArgs: Array<Any?> = emptyArray()): ArrayList<Tafsir> {
        val list: ArrayList<Tafsir> = ArrayList()
        try {
            val cursor: Cursor = rawQuery(qry, bindArgs)
            while (cursor.moveToNext()) {
                list.add(tafsir(cursor))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Returns a default Tafsir when nothing matches or the query throws.
     */
    fun getTafsir(tableName: String): Tafsir {
        var tafsir = Tafsir()
        try {
            val cursor: Cursor = rawQuery("SELECT * FROM tafsirs where table_name='$tableName' LIMIT 1")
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
     * Columns are looked up by name, so column order in the translators table does not matter. A
     * missing column gives index -1, and the read then throws into the caller's catch.
     */
    private fun translator(cursor: Cursor) = Translator(
        cursor.getInt(cursor.getColumnIndex("id")),
        cursor.getString(cursor.getColumnIndex("table_name")),
        cursor.getString(cursor.getColumnIndex("translator_name")),
        cursor.getString(cursor.getColumnIndex("lang_code")),
        cursor.getString(cursor.getColumnIndex("lang_name")),
        cursor.getString(cursor.getColumnIndex("size"))
    )

    /**
     * The display name and related_translator go through getLocalizedValue, so they follow the app
     * language. The other text fields are read as stored.
     */
    private fun tafsir(cursor: Cursor) = Tafsir(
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

    /**
     * Prefers the column "<field>_<LANGUAGE_CODE>" and falls back to "<field>_en" when that value
     * is null or empty. If the localized column does not exist, the read throws and the catch
     * returns the English value. For example, tafsir_name with "bn" reads tafsir_name_bn, and then
     * tafsir_name_en if the first is blank.
     */
    private fun getLocalizedValue(cursor: Cursor, fieldName: String): String {
        return try {
            val engName = cursor.getString(cursor.getColumnIndex("${fieldName}_en"))
            val localizedName =
                cursor.getString(cursor.getColumnIndex("${fieldName}_${Constants.LANGUAGE_CODE}"))
            if (localizedName.isNullOrEmpty()) engName else localizedName

        } catch (ex: Exception) {
            cursor.getString(cursor.getColumnIndex("${fieldName}_en"))
        }
    }

    /**
     * Reads columns by position, not name: 0 id, 1 sura_id, 2 verse_id, 3 verse text, 4 optional
     * transliteration. Callers must keep that select order. Unlike most readers here, there is no
     * try/catch, so query errors reach the caller.
     */
    private fun getQuranContent2(qry: String): ArrayList<QuranDetails> {
        var qry = qry
        qry = Utils.convertNumbersToEnglish(qry)
        Log.i("DREG", "QRY2=$qry")

        val cursor: Cursor = rawQuery(qry)
        val Detals: ArrayList<QuranDetails> = ArrayList()
        while (cursor.moveToNext()) {
            val details = QuranDetails()
            details.id = if (cursor.isNull(0)) "" else cursor.getString(0)
            details.sura_id = if (cursor.isNull(1)) "" else cursor.getString(1)
            details.verse_id = if (cursor.isNull(2)) "" else cursor.getString(2)
            details.arabic_content = if (cursor.isNull(3)) "" else cursor.getString(3)
            // The columnCount check covers the four-column query used when bn_transliteration is
            // absent.
            details.transliteration = if (cursor.columnCount <= 4 || cursor.isNull(4)) "" else cursor.getString(4)

            Detals.add(details)
        }
        cursor.close()
        return Detals
    }

    /**
     * Delegates to the Room DAO. Ordering and filtering are whatever its query declares.
     */
    fun getVersesBySuraId(suraId: String): List<EntityVerses> {
        return dbAccessor!!.getVersesBySuraId(suraId)
    }

    fun getVersesBySuraIdParaId(suraId: String, paraId: String): List<EntityVerses> {
        return dbAccessor!!.getVersesBySuraIdParaId(suraId, paraId)
    }

    /**
     * Table-qualified because callers select it alongside joined tables. In
     * searchedListInsideQuranDetails, verses_plain also has modified_content, and an unqualified
     * name there would be ambiguous.
     */
    val quranFieldName: String
        get() {
            val isIndoPak = willShowIndopak()
            return if (isIndoPak) "verses.content_indo_pak" else "verses.modified_content"
        }

    /**
     * Unqualified form of the same choice, for queries that reference only the verses table.
     */
    val arabicFieldName: String
        get() {
            val isIndoPak = willShowIndopak()
            return if (isIndoPak) "content_indo_pak" else "modified_content"
        }

    /**
     * Both checks must pass: the app-level Indo-Pak switch and the presence of content_indo_pak in
     * verses. This runs a query on every call, and quranFieldName and arabicFieldName call it each
     * time they are read.
     */
    fun willShowIndopak(): Boolean {
        return com.dorrovia.utils.Utils.isIndoPakSupported() && existsColumnInTable("verses", "content_indo_pak")
    }

    /**
     * Counts sqlite_master entries of type table with the given name. Any parse or query error is
     * reported as false, the same as a missing table.
     */
    fun doesExistsTable(tableName: String): Boolean {
        try {
            val cursor =
                rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE (type='table') AND (name='$tableName')ORDER BY name");
            while (cursor.moveToNext()) {
                val count = cursor.getString(0)
                if (Integer.parseInt(count) > 0) {
                    cursor.close()
                    return true
                }
            }
            cursor.close()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

    }

    /**
     * LIMIT 0 returns no rows but still gives the cursor's column names, so getColumnIndex can
     * test for the column cheaply. The finally block closes the cursor on both the success and the
     * error path.
     */
    fun existsColumnInTable(inTable: String, columnToCheck: String?): Boolean {
        var mCursor: Cursor? = null
        return try {
            mCursor = rawQuery("SELECT * FROM $inTable LIMIT 0")
            mCursor.getColumnIndex(columnToCheck) != -1
        } catch (e: Exception) {
            Log.d(
                "DREG_Column",
                "When checking whether a column exists in the table, an error occurred: " + e.message
            )
            false
        } finally {
            mCursor?.close()
        }
    }

    /**
     * SELECT 1 yields the literal 1 for each matching row, so count ends at 1 if any sura-level
     * row (ayat_no '0') of type 'N' exists, and 0 otherwise or on error. The same pattern is used
     * by the checks below.
     */
    fun isNamkoronExists(sura_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no='0' and detail_type = 'N'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Same check for sura-level rows whose detail_type is exactly 'S'.
     */
    fun isSuraShaneNujulExists(sura_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no='0' and detail_type = 'S'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Verse-level version of the 'S' check, matching one ayat_no.
     */
    fun isAyatShaneNujulExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'S'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * True when the verse has a row of type 'B'.
     */
    fun isAyatBaykkhaExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'B'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Counts only 'T' rows whose tika_text is null. isAyatWordTikaExists covers the non-null ones,
     * and isTikaExists counts both.
     */
    fun isAyatTikaExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and tika_text is null and detail_type = 'T'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    fun isTikaExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'T'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Counterpart of isAyatTikaExists: only 'T' rows that carry a tika_text.
     */
    fun isAyatWordTikaExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and tika_text is not null and detail_type = 'T'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Uses LIKE '%type%', so any detail_type containing the given text matches. ayat_no != '0'
     * leaves out sura-level rows.
     */
    fun isAllAyatExists(sura_no: String, detail_type: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no != '0' and detail_type like '%" + detail_type + "%'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * True when the verse has a row of type 'J'.
     */
    fun isAyatJogoshutroExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'J'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * True when the verse has a row of type 'M'.
     */
    fun isAyatMulnitiExists(sura_no: String, ayat_no: String): Boolean {
        var count = 0
        try {
            val cursor =
                rawQuery("SELECT 1 from bn_detail where sura_no ='" + sura_no + "' and ayat_no = '" + ayat_no + "' and detail_type = 'M'")
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = Integer.parseInt(countString)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return count > 0
    }

    /**
     * Expects a matching row and reads only the first. There is no catch, so an empty result makes
     * the column read throw to the caller, which can check isNamkoronExists first. The getter
     * matches detail_type with LIKE '%N%', while the check uses exact 'N'.
     */
    fun getNamkoron(sura_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no = '0' and detail_type like '%N%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        // trim with `it <= ' '` strips every character at or below U+0020, including control
        // characters, not only spaces.
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Same single-row read for sura-level 'S' text, with the same need for a matching row.
     */
    fun getSurahShaneNujul(sura_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no = '0' and detail_type like '%S%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Verse-level 'S' text. Only the first matching row is used.
     */
    fun getAyatShaneNujul(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and detail_type like '%S%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Reads the first 'B' row for the verse. It throws on no match.
     */
    fun getAyatBaykkha(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and detail_type like '%B%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Reads the first 'T' row whose tika_text is null, the rows counted by isAyatTikaExists.
     */
    fun getAyatTika(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and tika_text is null and detail_type like '%T%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * With no rows, moveToFirst leaves the cursor after the last row, so the loop is skipped and
     * an empty list is returned. An empty or null tika_text becomes "". A null detail_text would
     * throw on trim.
     */
    fun getAyatMultiWordTika(sura_no: String, ayat_no: String): List<Quran> {
        val Detals: ArrayList<Quran> = ArrayList<Quran>()
        val cursor: Cursor =
            rawQuery("SELECT * FROM bn_detail  where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and tika_text is not null and detail_type like '%T%'")
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            var tika_text = ""
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("tika_text")))) {
                tika_text = cursor.getString(cursor.getColumnIndex("tika_text"))
                tika_text = tika_text.trim { it <= ' ' }
            }
            var detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
            detail_text = detail_text.trim { it <= ' ' }

            val Detal = Quran(tika_text, detail_text)
            Detals.add(Detal)
            cursor.moveToNext()
        }
        cursor.close()
        return Detals
    }

    /**
     * Same as getAyatMultiWordTika but includes 'T' rows with and without tika_text. Rows lacking
     * tika_text get "" as their first field.
     */
    fun getAyatMultiTika(sura_no: String, ayat_no: String): List<Quran> {
        val Detals: ArrayList<Quran> = ArrayList<Quran>()
        val cursor: Cursor =
            rawQuery("SELECT * FROM bn_detail  where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and detail_type like '%T%'")
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            var tika_text = ""
            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("tika_text")))) {
                tika_text = cursor.getString(cursor.getColumnIndex("tika_text"))
                tika_text = tika_text.trim { it <= ' ' }
            }
            var detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
            detail_text = detail_text.trim { it <= ' ' }

            val Detal = Quran(tika_text, detail_text)
            Detals.add(Detal)
            cursor.moveToNext()
        }
        cursor.close()
        return Detals
    }

    /**
     * Returns the ayat_no values, not the detail text, wrapped in Quran objects. This gives the
     * list of verses in the sura that have a detail of the given type.
     */
    fun getAllAyatPiece(sura_no: String, detail_type: String): List<Quran> {
        val Detals: ArrayList<Quran> = ArrayList<Quran>()
        val cursor: Cursor =
            rawQuery("SELECT * FROM bn_detail  where sura_no = '" + sura_no + "' and ayat_no != '0' and detail_type like '%" + detail_type + "%' order by ayat_no")
        cursor.moveToFirst()
        while (!cursor.isAfterLast) {
            var detail_text = cursor.getString(cursor.getColumnIndex("ayat_no"))
            detail_text = detail_text.trim { it <= ' ' }

            val Detal = Quran(detail_text)
            Detals.add(Detal)
            cursor.moveToNext()
        }
        cursor.close()
        return Detals
    }

    /**
     * LIMIT 1 keeps only the first 'T' row with a tika_text. Both fields are trimmed, and an empty
     * result throws on the first read.
     */
    fun getAyatWordTika(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT tika_text, detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and tika_text is not null and detail_type like '%T%' LIMIT 1")
        cursor.moveToFirst()

        val tika_text = cursor.getString(cursor.getColumnIndex("tika_text")).trim { it <= ' ' };
        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(tika_text, detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Returns every 'T' row with a tika_text, untrimmed, unlike getAyatWordTika. An empty result
     * gives an empty list.
     */
    fun getAyatWordTikas(sura_no: String, ayat_no: String): List<Quran> {
        val list = ArrayList<Quran>()
        val cursor: Cursor =
            rawQuery("SELECT tika_text, detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and tika_text is not null and detail_type like '%T%'")
        cursor.moveToFirst()

        while (!cursor.isAfterLast) {
            val group = Quran(
                cursor.getString(cursor.getColumnIndex("tika_text")),
                cursor.getString(cursor.getColumnIndex("detail_text"))
            )
            list.add(group)
            cursor.moveToNext()
        }

        cursor.close()
        return list
    }

    /**
     * Reads the first 'J' row for the verse. It throws if there is none.
     */
    fun getAyatJogoshutro(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and detail_type like '%J%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * Reads the first 'M' row for the verse. It throws if there is none.
     */
    fun getAyatMulniti(sura_no: String, ayat_no: String): Quran {
        val cursor: Cursor =
            rawQuery("SELECT detail_text FROM bn_detail where sura_no = '" + sura_no + "' and ayat_no='" + ayat_no + "' and detail_type like '%M%'")
        cursor.moveToFirst()


        val detail_text = cursor.getString(cursor.getColumnIndex("detail_text"))
        val detail_text_trimmed: String = detail_text.trim { it <= ' ' }

        val Detals = Quran(detail_text_trimmed)
        cursor.close()
        return Detals
    }

    /**
     * A computed property that runs a full join of verses, verses_plain and sura on every read. It
     * returns one entry per verse, ordered by verse id, or what was read before an error.
     */
    val searchedListInsideQuranDetails: ArrayList<QuranDetails>
        get() {
            val details = ArrayList<QuranDetails>()

            try {
                // Positions used below: 0 verses.id, 1 display text, 4 sura_id, 5 localized sura
                // name, 8 verse_id, 9 plain text. Columns 2, 3, 6 and 7 are selected but not read.
                var qry = "SELECT verses.id," + quranFieldName + ", verses.special_chars, verses.bookmark, verses.sura_id , sura." + Constants.localizedString.getColumnSurahName() + ", sura.verses_start, sura.id, verses.verse_id, verses_plain.modified_content " + " FROM verses, verses_plain, sura where verses.id = verses_plain.id and" + " verses.sura_id = sura.id" + " ORDER BY verses.id"
                Log.i("DREG", "QRY1=$qry")
                val cursor: Cursor = rawQuery(qry)
                while (cursor.moveToNext()) {
                    val d = QuranDetails()

                    d.id = if (cursor.isNull(0)) "" else cursor.getString(0)
                    d.setArabic_content(if (cursor.isNull(1)) "" else cursor.getString(1))
                    d.setArabic_content2(if (cursor.isNull(9)) "" else cursor.getString(9))
                    d.sura_id = if (cursor.isNull(4)) "" else cursor.getString(4)
                    d.sura_name = if (cursor.isNull(5)) "" else cursor.getString(5)
                    d.verse_id = if (cursor.isNull(8)) "" else cursor.getString(8)

                    Log.d("DREG_CONTENT", "arabic_content: " + d.arabic_content)

                    details.add(d)
                }
                cursor.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return details
        }

    /**
     * Matches the plain text with LIKE '%key%' through a bound argument. Each hit becomes a
     * 10-slot array: 0 id, 1 plain text, 2 special_chars, 3 "", 4 bookmark, 5 sura_id, 6 "", 7
     * sura name, 8 verses_start, 9 sura.id. Callers index by these positions.
     */
    fun getArabicSearchedList(searchKey: String): List<Array<String>> {
        val details: MutableList<Array<String>> = ArrayList()

        try {
            val qry = "SELECT verses_plain.id, verses_plain.modified_content, verses_plain.special_chars, bookmark, sura_id, sura." + Constants.localizedString.getColumnSurahName() + ", sura.verses_start, sura.id" + " FROM verses_plain, sura" + " where verses_plain.modified_content Like ?" + " and verses_plain.sura_id=sura.id" + " ORDER BY verses_plain.id"
            Log.i("DREG", "QRY=$qry")
            println("json query $qry")
            val cursor = rawQuery(qry, arrayOf("%$searchKey%"))

            while (cursor.moveToNext()) {
                details.add(
                    arrayOf(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        "",
                        cursor.getString(3),
                        cursor.getString(4),
                        "",
                        cursor.getString(5),
                        cursor.getString(6),
                        cursor.getString(7)
                    )
                )
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return details
    }

    /**
     * Returns -1 when the sura is not found or the query fails. If several rows came back, the
     * last one would win.
     */
    fun getSuraStartVerse(suraID: String): Int {
        var count = -1
        try {
            val qry = "SELECT verses_start from sura where id=" + suraID
            Log.i("DREG", "QRY=$qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = countString.toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    /**
     * Defaults to 1, not -1, when no row is found or on error, so callers always get a positive
     * count.
     */
    fun getVersesCount(suraID: String): Int {
        var count = 1
        try {
            val qry = "SELECT verses_count from sura where id=" + suraID
            Log.i("DREG", "QRY=$qry")
            val cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val countString = cursor.getString(0)
                count = countString.toInt()
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return count
    }

    /**
     * The query fragment is inserted as-is right after WHERE and is followed by "verses.sura_id =
     * sura.id". It must therefore be empty or end with a connector such as "... and ".
     * bn_transliteration is joined unconditionally, so if that table is missing the query fails
     * and an empty list is returned.
     */
    fun getBookmarkInsideQuranDetails(query: String): ArrayList<QuranDetails> {
        val Detals: ArrayList<QuranDetails> = ArrayList()

        try {
            var qry = "SELECT verses.id, " + quranFieldName + ", verses.special_chars, verses.bookmark, verses.sura_id,  sura." + Constants.localizedString.getColumnSurahName() + ",  sura.verses_start, verses.verse_id, " +
                    "sura.id,  bn_transliteration.transliteration " + " FROM verses, sura, bn_transliteration " + " WHERE " + query + " verses.sura_id = sura.id " + " and verses.id = bn_transliteration.id" + " ORDER BY verses.id"


            Log.i("DREG", "QRY1=$qry")
            val cursor: Cursor = rawQuery(qry)
            while (cursor.moveToNext()) {
                val d = QuranDetails()

                // Positions here differ from searchedListInsideQuranDetails: verse_id is 7,
                // sura.id is 8 and transliteration is 9.
                d.id = if (cursor.isNull(0)) "" else cursor.getString(0)
                d.setArabic_content(if (cursor.isNull(1)) "" else cursor.getString(1))
                d.sura_id = if (cursor.isNull(4)) "" else cursor.getString(4)
                d.sura_name = if (cursor.isNull(5)) "" else cursor.getString(5)
                d.verse_id = if (cursor.isNull(7)) "" else cursor.getString(7)
                d.transliteration = if (cursor.isNull(9)) "" else cursor.getString(9)

                Detals.add(d)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Detals
    }

    /**
     * Runs against the database behind the given HafiziQuranDbAccessor, not this class's own. Each
     * sura becomes a 7-slot array: id, Arabic name, localized name, localized meaning,
     * verses_count, is_makki, verses_start. Errors are logged and give the rows read so far.
     */
    fun getSuras(hafiziQuranDbAccessor: HafiziQuranDbAccessor): List<Array<String>> {
        val localizedString: LocalizedString = Constants.localizedString

        val sura_details: MutableList<Array<String>> = ArrayList()
        try {
            Log.e("DREG_QURAN", localizedString.getColumnSurahName() + ", " + localizedString.getColumnSurahNameMeaning())
            val qry = String.format(
                "Select id, name_ara, %s, %s, verses_count, is_makki, verses_start from %s",
                localizedString.getColumnSurahName(),
                localizedString.getColumnSurahNameMeaning(),
                "sura"
            )
            val cursor = hafiziQuranDbAccessor.rawQuery(qry)
            while (cursor.moveToNext()) {
                sura_details.add(
                    arrayOf(
                        cursor.getString(0),
                        cursor.getString(1),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5),
                        cursor.getString(6)
                    )
                )
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("DREG_SURAS", "Error " + e.message)
            e.printStackTrace()
        }
        return sura_details
    }


    /**
     * Returns a new LiveData each call, already holding the complete list. Setting value must
     * happen on the main thread, and LiveData's setValue throws otherwise. A null name column
     * would throw, because the locals are non-null String.
     */
    fun getParaList(): MutableLiveData<ArrayList<EntityQuranPara>> {
        val liveData = MutableLiveData<ArrayList<EntityQuranPara>>()

        val paraList: ArrayList<EntityQuranPara> = ArrayList()

        val qry = "SELECT id, name_bn, name_ar, name_en FROM para_list Order by id"

        val cursor: Cursor = rawQuery(qry)
        while (cursor.moveToNext()) {
            val id: Int = cursor.getInt(cursor.getColumnIndex("id"))
            val name_bn: String = cursor.getString(cursor.getColumnIndex("name_bn"))
            val name_ar: String = cursor.getString(cursor.getColumnIndex("name_ar"))
            val name_en: String = cursor.getString(cursor.getColumnIndex("name_en"))
            paraList.add(EntityQuranPara(id, name_bn, name_ar, name_en))
        }
        cursor.close()
        liveData.value = paraList
        return liveData
    }

    /**
     * Every main-database read goes through here. The returned cursor belongs to the caller, who
     * must close it.
     */
    private fun rawQuery(query: String): Cursor {
        val mQuery: SupportSQLiteQuery = SimpleSQLiteQuery(query)
        return dbAccessor!!.getCursor(mQuery)
    }

    // Runs a query whose user-supplied values are passed as bound arguments
    private fun rawQuery(query: String, bindArgs: Array<Any?>): Cursor {
        val mQuery: SupportSQLiteQuery = SimpleSQLiteQuery(query, bindArgs)
        return dbAccessor!!.getCursor(mQuery)
    }

    /**
     * Counterpart of rawQuery for the word-by-word database. It throws if wordWordQuranDao could
     * not be obtained.
     */
    private fun rawQueryWord(query: String): Cursor {
        val mQuery: SupportSQLiteQuery = SimpleSQLiteQuery(query)
        return wordWordQuranDao!!.getCursor(mQuery)
    }
}
