/*
 * Reads Quran metadata from the prepackaged Hafizi Quran database and turns cursor rows into model
 * objects: sura and para lists, page-to-verse rows, audio rows and sura names. Every query goes
 * through Query, which lazily gets the DAO from the HafiziQuranDatabase singleton and returns a
 * raw Cursor. Many queries choose their table or column from QuranSettings.getQuranType(), so
 * results follow the current Quran type setting. Names follow Constants.LANGUAGE_CODE or
 * Constants.localizedString. Many lookups catch and print query errors; some then return a
 * default, while others throw from a !! when no row was read.
 */
package com.dorrovia.tos.databases.hafizi_quran

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.sqlite.db.SimpleSQLiteQuery

import com.dorrovia.tos.databases.EntityQuranPara
import com.dorrovia.tos.hafizi_quran.media.AudioInfo
import com.dorrovia.tos.hafizi_quran.sz.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.sz.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraNew
import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.dorrovia.tos.quran.model.QuranSuras
import com.melvolio.core_module.localization.Constants

open class HafiziDatabaseHelper(private val context: Context) {
    /**
     * Cached DAO, filled on the first getDao call and reused afterwards.
     */
    private var dao: DbDaoHafiziQuran? = null
    private val TAG = "HafiziDatabaseHelper"

    private fun getDao() : DbDaoHafiziQuran {
        // Keeps an existing DAO; otherwise asks the database singleton, which builds the database
        // on first use.
        dao = dao ?: HafiziQuranDatabase.getReferences(context).dbDaoHafiziQuran
        return dao!!
    }

    /**
     * Runs raw SQL through the DAO, with args bound to ? placeholders so values passed here need
     * no quoting. The caller owns the returned cursor and must close it.
     */
    private fun Query(qry: String, args: Array<Any?>? = null) : Cursor {
        val dao = getDao()
        return dao.getCursor(SimpleSQLiteQuery(qry, args))
    }


    /**
     * Returns one AudioInfo per row of the quran_<type> table, in cursor order, and turns a NULL
     * column into an empty string. The type is spliced into the table name because SQLite cannot
     * bind identifiers as parameters.
     */
    fun getAllAudioInformation(type: String): ArrayList<AudioInfo> {
        val list = ArrayList<AudioInfo>()
        val cursor = Query("SELECT * FROM quran_$type;")
        while (cursor.moveToNext()) {
            val audioInfo = AudioInfo()
            audioInfo.pageNo = if (!cursor.isNull(cursor.getColumnIndex("page_no")))
                cursor.getString(cursor.getColumnIndex("page_no")) else ""
            audioInfo.suraNoStart = if (!cursor.isNull(cursor.getColumnIndex("sura_no_end")))
                cursor.getString(cursor.getColumnIndex("sura_no_end")) else ""
            audioInfo.verseNoStart = if (!cursor.isNull(cursor.getColumnIndex("verse_no_end")))
                cursor.getString(cursor.getColumnIndex("verse_no_end")) else ""
            list.add(audioInfo)
        }
        cursor.close()
        return list
    }

    /**
     * Returns the verses_count text for the sura. With several rows the last one wins; with no row
     * or a failed query the result stays null and the !! throws.
     */
    fun getTotalVerse(suraID: Int): String {
        var result: String? = null
        try {
            val cursor = Query("SELECT verses_count FROM sura WHERE id = $suraID")
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace() }

        return result!!
    }

    /**
     * Same lookup pattern as getTotalVerse, reading the name_ara column.
     */
    fun getArabic(suraID: Int): String {
        var result: String? = null
        try {
            val cursor = Query("SELECT name_ara FROM sura WHERE id=$suraID")
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        return result!!
    }

    /**
     * Builds a page range for each row of sura_list, using the start-page column for the current
     * Quran type.
     */
    fun getSuraList(): ArrayList<SuraNew> {
        val suraList = ArrayList<SuraNew>()
        try {
            val QUERY = "SELECT * from sura_list"

            val cursor = Query(QUERY)
            Log.i("DREG", "Query =" + QUERY)

            // Each iteration reads one row and then steps forward so it can peek at the next row.
            // A sura ends one page before the next sura starts, but never before its own start
            // page. For example, if the next sura starts on page 50, this one ends on page 49.
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val sura = SuraNew()
                    val sura_id = cursor.getInt(cursor.getColumnIndex("id"))
                    // The start-page column is chosen per Quran type, so each type keeps its own
                    // page numbering.
                    var start_page = cursor.getInt(cursor.getColumnIndex("page_start_" + QuranSettings.getQuranType()))
                    // This is the loop's only step forward; after the last row the while condition
                    // sees isAfterLast and stops.
                    cursor.moveToNext()
                    // the last sura ends on its own start page
                    var end_page = start_page
                    if (!cursor.isAfterLast)
                        end_page = (cursor.getInt(cursor.getColumnIndex("page_start_" + QuranSettings.getQuranType())) - 1).coerceAtLeast(start_page)

                    sura.suraId=(sura_id)
                    sura.startIndex=(start_page)
                    sura.endIndex=(end_page)
                    suraList.add(sura)
                }
            }

            cursor.close()

        } catch (ex: Exception) {

            ex.printStackTrace()
        }

        return suraList
    }

    /**
     * Builds para page ranges the same way as getSuraList: each para ends one page before the next
     * para starts, and the last para ends on its own start page. Unlike getSuraList, the end is
     * not raised to the start page, so a next para starting on the same page gives an end one
     * below the start. The display name is name_bn when LANGUAGE_CODE is "bn", and name_en
     * otherwise.
     */
    fun getParaList(): ArrayList<ParaNew> {
        val paraList = ArrayList<ParaNew>()
        try {
            val QUERY = "SELECT * from para_list"

            val cursor = Query(QUERY)
            Log.i("DREG", "Query =" + QUERY)

            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast) {
                    val para = ParaNew()
                    val name_en = cursor.getString(cursor.getColumnIndex("name_en"))
                    val name_bn = cursor.getString(cursor.getColumnIndex("name_bn"))
                    val name_ar = cursor.getString(cursor.getColumnIndex("name_ar"))
                    val start_page = cursor.getInt(cursor.getColumnIndex("page_start_" + QuranSettings.getQuranType()))

                    cursor.moveToNext()
                    var end_page = start_page
                    if (!cursor.isAfterLast)
                        end_page = cursor.getInt(cursor.getColumnIndex("page_start_" + QuranSettings.getQuranType())) - 1

                    var name = name_en
                    if (Constants.LANGUAGE_CODE == "bn") {
                        name = name_bn
                    }
                    para.name=(name)
                    para.nameAr =(name_ar)
                    para.startIndex =(start_page)
                    para.endIndex =(end_page)
                    paraList.add(para)
                }
            }

            cursor.close()

        } catch (ex: Exception) {

            ex.printStackTrace()
        }

        return paraList
    }

    /**
     * Reads every para row ordered by id into EntityQuranPara objects and publishes them as the
     * LiveData value before returning. Because the value is set directly rather than posted, this
     * must run on the main thread.
     */
    fun getParaList(langCode: String): MutableLiveData<ArrayList<EntityQuranPara>> {
        val paraList = MutableLiveData<ArrayList<EntityQuranPara>>()
        val entityQuranList = ArrayList<EntityQuranPara>()
        val cursor = Query("SELECT id, name_bn, name_ar, name_en FROM para_list Order by id")

        while (cursor.moveToNext()) {
            val id = cursor.getInt(cursor.getColumnIndex("id"))
            val name = cursor.getString(cursor.getColumnIndex("name_bn"))
            val nameAr = cursor.getString(cursor.getColumnIndex("name_ar"))
            val nameEn = cursor.getString(cursor.getColumnIndex("name_en"))

            val entityPara = EntityQuranPara(id, name, nameAr, nameEn)
            entityQuranList.add(entityPara)
        }
        paraList.value =(entityQuranList)

        return paraList
    }

    /**
     * Returns the third column of the quran_<type> row for the given page, with the page number
     * bound as an argument. If no row matches, the !! throws.
     */
    fun getPageLastIndex(pageNumber: String): String {
        var lastIndex: String? = null
        try {
            val query = String.format("SELECT * FROM quran_%s WHERE page_no = ?", QuranSettings.getQuranType())
            val cursor = Query(query, arrayOf(pageNumber))
            while (cursor.moveToNext()) {
                lastIndex = cursor.getString(2)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return lastIndex!!
    }

    /**
     * Finds the page that holds a verse. It loads rows whose ending sura is at or past the given
     * sura, sorted by page, and reads their columns as page, ending sura and ending ayah. The
     * first row that ends inside the sura at or after the ayah, or that already ends in a later
     * sura, gives the page; otherwise the result is page 1. Example: for sura 2 ayah 10 with rows
     * (2, 2, 5) and (3, 2, 16), page 2 is skipped because 5 < 10, and 3 is returned.
     */
    fun getPageNo(sura: Int, ayah: Int): Int {
        var rows: MutableList<QuranRow> = mutableListOf()
        try {
            val query = "SELECT * FROM quran_" + QuranSettings.getQuranType() +
                    " WHERE sura_no_end >= " + sura + " ORDER BY page_no ASC"
            Log.d(TAG, "getPageNo: $query")

            val cursor = Query(query)
            while (cursor.moveToNext()) {
                val pageNo = cursor.getString(0).toInt()
                val suraEnd = cursor.getString(1).toInt()
                val ayahEnd = cursor.getString(2).toInt()
                rows.add(QuranRow(pageNo, suraEnd, ayahEnd))
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val quranPageNo: Int = 1
        for (row: QuranRow in rows) {
            if (row.suraEnd== sura) {
                if (row.ayahEnd >= ayah) {
                    return row.pageNo
                }
            } else if (row.suraEnd > sura) {
                return row.pageNo
            }
        }
        return (quranPageNo)
    }

    /**
     * Returns the highest para id whose start page for the current type is at or before the given
     * page, which is the para containing that page. Example: with paras 1 and 2 starting on pages
     * 1 and 22, page 30 gives para 2. The result defaults to 1 when nothing matches or the query
     * fails.
     */
    fun getParaNo(pageNo: Int): Int {
        var paraNo = 1
        try {
            val query = "SELECT id FROM para_list WHERE page_start_" + QuranSettings.getQuranType() +
                    " <= " + pageNo + " ORDER BY id DESC LIMIT 1"

            val cursor = Query(query)
            while (cursor.moveToNext()) {
                paraNo = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return paraNo
    }

    /**
     * Returns the page, ending sura and ending ayah for the given page. The last matching row
     * wins, and no match makes the !! throw.
     */
    fun getQuranRow(pageNumber: Int): QuranRow {
        var quranRow: QuranRow? = null
        try {
            val query = String.format("SELECT * FROM quran_%s WHERE page_no = %s",
                    QuranSettings.getQuranType(), pageNumber)
            val cursor = Query(query)
            while (cursor.moveToNext()) {
                quranRow = QuranRow(
                        cursor.getString(0).toInt(),
                        cursor.getString(1).toInt(),
                        cursor.getString(2).toInt())
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return quranRow!!
    }

    /**
     * Reads every row of the current type's quran table in storage order, without sorting. If the
     * query fails partway, it returns the rows read so far.
     */
    fun getAllQuranRows(): List<QuranRow> {
        val quranRows = ArrayList<QuranRow>()
        try {
            val cursor = Query("SELECT * FROM quran_" + QuranSettings.getQuranType())
            while (cursor.moveToNext()) {
                val quranRow = QuranRow(
                        cursor.getString(0).toInt(),
                        cursor.getString(1).toInt(),
                        cursor.getString(2).toInt())
                quranRows.add(quranRow)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return quranRows
    }

    /**
     * Takes the localized name column from Constants.localizedString. Each SuraRow receives the
     * id, Arabic name, English name, localized name and verse count, in that order.
     */
    fun getSuraAllRow(): List<SuraRow> {
        val suraRows = ArrayList<SuraRow>()
        try {
            val query = "SELECT id, verses_count, name_ara, name_eng, " + Constants.localizedString.getColumnSurahName() +
                    " FROM sura"

            val cursor = Query(query)
            while (cursor.moveToNext()) {
                val sura = SuraRow(
                        cursor.getString(0).toInt(),
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(1).toInt())
                suraRows.add(sura)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return suraRows
    }

    /**
     * Works like getTotalVerse but returns an Int, and gives 0 when no row matches or the value
     * fails to parse.
     */
    fun getTotalVerseIn(sura: Int): Int {
        var totalVerse = 0
        try {
            val cursor = Query("SELECT verses_count FROM sura WHERE id = '$sura'")
            while (cursor.moveToNext()) {
                totalVerse = cursor.getString(0).toInt()
            }
            cursor.close()
        } catch (ex: Exception) {
            Log.e(TAG, "getTotalVerseIn: err", ex)
            ex.printStackTrace()
        }

        return totalVerse
    }

    /**
     * Reads paras in cursor order and sets their ranges as it goes: each new row closes the
     * previous para at its own start page minus one. For example, a start of 22 ends the previous
     * para on page 21. List index and cursor position stay aligned because every row is added.
     */
    fun getAllParaList(): List<ParaNew> {
        val paraList = ArrayList<ParaNew>()

        val query = ("SELECT id, name_en, name_bn, name_ar, page_start_" + QuranSettings.getQuranType() +
                " FROM para_list")

        try {
            val cursor = Query(query)
            while (cursor.moveToNext()) {
                val nameEn = cursor.getString(1)
                val nameBn = cursor.getString(2)
                val nameAr = cursor.getString(3)
                val pageStart = cursor.getString(4).toInt()
                var name = nameEn
                if (Constants.LANGUAGE_CODE == "bn") {
                    name = nameBn
                }
                val para = ParaNew()
                para.name=(name)
                para.nameAr =(nameAr)
                para.startIndex =(pageStart)
                // the previous para ends right before this one starts
                if (cursor.position > 0) {
                    paraList[cursor.position - 1].endIndex =(para.startIndex - 1)
                }
                // Position 29 is the 30th row; no later row closes it, so it ends on total pages
                // minus one.
                if (cursor.position == 29) {
                    para.endIndex =(QuranSettings.getTotalPages() - 1)
                }
                paraList.add(para)
            }
            cursor.close()
        } catch (ex: Exception) {
            Log.e(TAG, "getAllParaList: error for $query", ex)
            ex.printStackTrace()
        }
        return paraList
    }

    /**
     * Returns each sura as an array of column strings, with the name columns chosen through
     * Constants.localizedString.
     */
    fun getSuras(): List<Array<String>> {
        val localizedString = Constants.localizedString
        val suras = ArrayList<Array<String>>()
        val query = String.format("Select id, %s, %s, %s, verses_count, is_makki, verses_start from sura",
                localizedString.getColumnSurahName(), localizedString.getColumnSurahName(),
                "meaning")
        val cursor = Query(query)
        while (cursor.moveToNext()) {
            suras.add(arrayOf(cursor.getString(0), cursor.getString(1), cursor.getString(1), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)))
        }
        cursor.close()
        return suras
    }

    /**
     * Tries the Arabic name first, then the localized name column, then name_eng, moving on
     * whenever the previous value is null or empty. A failure in the Arabic lookup is only logged.
     * The two fallbacks sit outside the try, so their !! can throw out of this method.
     */
    open fun getSuraName(suraID: Int): String? {
        var suraName:String? = null
        try {
            suraName = getSuraNameBySuraId(suraID.toString()).getName_ar()
            Log.d("DREG_SURA_NAME", "suraName: $suraName")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("DREG_SURA_NAME", "e: $e")

        }
        if (TextUtils.isEmpty(suraName)) {
            suraName = getSuraNameBangla(suraID)
        }
        if (TextUtils.isEmpty(suraName)) {
            suraName = getSuraNameEng(suraID)
        }
        return suraName
    }
    /**
     * Fills one QuranSuras from the sura row with the given id, bound as an argument, and maps
     * NULL columns to empty strings. The localized name goes into the bn field. With no matching
     * row, the object is returned unfilled; if the query itself throws, suras stays null and the
     * !! throws.
     */
    fun getSuraNameBySuraId(sura_id: String): QuranSuras {
        var suras: QuranSuras? = null
        try {
            val cursor = Query("SELECT * FROM sura where id = ?", arrayOf(sura_id))
            suras = QuranSuras()
            while (cursor.moveToNext()) {
                suras.setSura_id(if (!cursor.isNull(cursor.getColumnIndex("id"))) cursor.getString(cursor.getColumnIndex("id")) else "")
                suras.setName_ar(
                        if (!cursor.isNull(cursor.getColumnIndex("name_ara"))) cursor.getString(cursor.getColumnIndex("name_ara")) else "")
                suras.setName_bn(if (cursor.isNull(cursor.getColumnIndex(Constants.localizedString.getColumnSurahName()))) "" else cursor.getString(cursor.getColumnIndex(Constants.localizedString.getColumnSurahName())))
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return suras!!
    }



    /**
     * Reads the localized name column named by Constants.localizedString for the sura, and throws
     * via !! when no row matches.
     */
    private fun getSuraNameBangla(suraID: Int): String {
        var result: String? = null
        try {
            val cursor = Query("SELECT " + Constants.localizedString.getColumnSurahName() + " FROM sura WHERE id = " + suraID)
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return result!!
    }

    /**
     * Reads name_eng for the sura, and throws via !! when no row matches.
     */
    private fun getSuraNameEng(suraID: Int): String {
        var result: String? = null
        try {
            val cursor = Query("SELECT name_eng FROM sura WHERE id = " + suraID)
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return result!!
    }

    /**
     * Returns verses_start for the sura. Unlike the sibling lookups, it returns null rather than
     * throwing when no row matches or the query fails.
     */
    fun getVerseStartFrom(suraID: Int): String? {
        var result: String? = null
        try {
            val cursor = Query("SELECT verses_start FROM sura WHERE id=$suraID")
            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return result
    }
}
