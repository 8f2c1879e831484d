/*
 * Reads sura, page and para data from the Quran database by building SQL strings, running them
 * through the DAO's cursor method and mapping each row by column position into model objects.
 * Several queries choose a table or column from the current Quran type in QuranSettings, so
 * results follow whichever layout is selected at call time. Each quran_ table row holds a page
 * number with the sura and ayah on which that page ends, and page lookup and page start and end
 * ayahs are all derived from those end markers. Query failures are logged or printed and give
 * null, zero, a partial or empty list, or a default value instead of throwing.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.database.Cursor
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.dorrovia.tos.hafizi_quran.sz.data.dao.HafeziQuranDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.sz.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.sz.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.core_module.localization.Constants

internal class HafiziQuranRawQuery(private val dao: HafeziQuranDao) {
    fun getSura(sura: Int): SuraRow? {
        // The range is checked before any query, so an out-of-range number throws rather than
        // returning null.
        if (sura !in 1..114) {
            throw IllegalArgumentException("Sura number must be between 1 to 114")
        }

        var suraRow: SuraRow? = null
        try {
            // Columns are read by index: 0 is the id, 1 the verse count, 2 the Arabic name, 3 the
            // English name and 4 the localized name column chosen by Constants.
            val c: Cursor = dao.getCursor(
                SimpleSQLiteQuery(
                    "SELECT id, verses_count, name_ara, name_eng, ${Constants.localizedString.columnSurahName} FROM sura WHERE id = $sura"
                )
            )
            // Only the first matching row is used; with no match the method returns null.
            if (c.moveToNext()) {
                suraRow = SuraRow(
                    id = c.getString(0).toInt(),
                    name_ar = c.getString(2),
                    name_en = c.getString(3),
                    localizedName = c.getString(4),
                    totalAyah = c.getString(1).toInt()
                )
            }
            c.close()
        } catch (e: Exception) {
            Log.e(TAG, "getSura: err", e)
            e.printStackTrace()
        }

        return suraRow
    }

    fun getPageNo(sura: Int, ayah: Int): Int {
        val quranList = mutableListOf<QuranRow>()
        try {
            // Pages ending before the target sura are filtered out, and ascending page order lets
            // the scan below stop at the first page that reaches the ayah.
            val query = "SELECT * FROM quran_${QuranSettings.getQuranType()} WHERE sura_no_end >= $sura ORDER BY page_no ASC"

            Log.d(TAG, "getPageNo: $query")
            val c: Cursor = dao.getCursor(SimpleSQLiteQuery(query))
            while (c.moveToNext()) {
                // Positions 0 to 2 of SELECT * are used, so the table's first three columns must
                // be page number, end sura and end ayah in that order.
                val pageNo: Int = c.getString(0).toInt()
                val suraEnd: Int = c.getString(1).toInt()
                val ayahEnd: Int = c.getString(2).toInt()
                quranList.add(QuranRow(pageNo, suraEnd, ayahEnd))
            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This is returned when nothing matches, including when the query failed and the list is
        // empty.
        val pageNo = 1

        // Example: with pages ending at 2:5, 2:16 and 3:4, asking for 2:10 returns the page ending
        // at 2:16, while asking for 2:20 falls through to the page ending in sura 3.
        for (item in quranList) {
            if (item.suraEnd == sura) {
                if (item.ayahEnd >= ayah) {
                    return item.pageNo
                }
            } else if (item.suraEnd > sura) {
                return item.pageNo
            }
        }
        return pageNo
    }

    /**
     * Returns total verse in specific sura
     * @param sura sura no
     * @return total verse/ayahs
     */
    fun getTotalVerseIn(sura: Int): Int {

        // Zero returns 0 without a query; the range check after it rejects negatives and numbers
        // above 114.
        if (sura == 0) {
            return 0
        }
        //verify range
        if (sura !in 1..114) {
            throw IllegalArgumentException("Sura number must be between 1 to 114, current sura no: $sura")
        }

        var verseCount = 0

        try {
            val c: Cursor = dao.getCursor(
                SimpleSQLiteQuery(
                    "SELECT verses_count FROM sura WHERE id = '$sura'"
                )
            )
            // If several rows match, the last one wins; with none, 0 is returned.
            while (c.moveToNext()) {
                verseCount = c.getString(0).toInt()
            }
            c.close()
        } catch (e: Exception) {
            Log.e(TAG, "getTotalVerseIn: err", e)
            e.printStackTrace()
        }

        return verseCount
    }

    /**
     * Returns the suras starting on a page
     * @param page page no
     * @return list of suras in current page
     */
    fun getSuraListOf(page: Int): List<SuraRow> {
        val suraList = ArrayList<SuraRow>()

        // The start-page column depends on the Quran type, so each type keeps its own starting
        // page for every sura.
        val q = "SELECT id FROM sura_list WHERE page_start_${QuranSettings.getQuranType()} = $page"
        try {
            val c: Cursor = dao.getCursor(SimpleSQLiteQuery(q)) as Cursor
            while (c.moveToNext()) {
                val sura = c.getString(0).toInt()
                // Each id runs a separate getSura query, and ids for which getSura returns null
                // are skipped.
                getSura(sura)?.also {
                    suraList.add(it)
                }
            }
            c.close()
        } catch (e: Exception) {
            Log.e(TAG, "getSuraListOf: failed for $q", e)
            e.printStackTrace()
        }

        return suraList
    }

    /**
     * Returns starting ayah info of a page
     */
    fun getPageStartingAyah(page: Int): AyahInfo {
        // The first three pages return sura 1, ayah 1 directly, without reading the table.
        if (page <= 3) {
            return AyahInfo(page, 1, 1)
        }
        // A page's start is derived from where the previous page ended; if that row or its sura is
        // missing, sura 1, ayah 1 is returned.
        val previousRow = getQuranRow(page - 1)
            ?: return AyahInfo(page, 1, 1)
        val sura = getSura(previousRow.suraEnd)
            ?: return AyahInfo(page, 1, 1)
        val suraNo: Int
        val ayahNo: Int

        // Example: if the previous page ends at 2:141 and sura 2 has more ayahs, this page starts
        // at 2:142; if it ended on the sura's last ayah, it starts at ayah 1 of the next sura.
        if (previousRow.ayahEnd < sura.totalAyah) {
            suraNo = previousRow.suraEnd
            ayahNo = previousRow.ayahEnd + 1
        } else {
            suraNo = previousRow.suraEnd + 1
            ayahNo = 1
        }

        return AyahInfo(page, suraNo, ayahNo)
    }

    /**
     * Returns last ayah info of a page
     */
    fun getPageEndingAyah(page: Int): AyahInfo {
        // Pages 1 and 2 return sura 1, ayah 7 without a lookup, and the same value is the fallback
        // when the page row is missing.
        if (page < 3) {
            return AyahInfo(page, 1, 7)
        }

        val nextRow = getQuranRow(page) ?: return AyahInfo(page, 1, 7)
        // The row for this page already stores where the page ends, so its values are returned
        // unchanged.
        return AyahInfo(nextRow.pageNo, nextRow.suraEnd, nextRow.ayahEnd)
    }

    /**
     * Returns the first row for this page number from the current type's table, or null when there
     * is no such row or the query fails.
     */
    private fun getQuranRow(page: Int): QuranRow? {
        var quranRow: QuranRow? = null
        try {
            val c: Cursor = dao.getCursor(
                SimpleSQLiteQuery(
                    "SELECT * FROM quran_${QuranSettings.getQuranType()} WHERE page_no = $page"
                )
            )
            if (c.moveToNext()) {
                val pageNo: Int = c.getString(0).toInt()
                val suraEnd: Int = c.getString(1).toInt()
                val ayahEnd: Int = c.getString(2).toInt()
                quranRow = QuranRow(pageNo, suraEnd, ayahEnd)
            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return quranRow
    }

    /**
     * Reads every sura with the same column layout as getSura, in the order the database returns
     * them.
     */
    fun getAllSuraRow(): List<SuraRow> {
        val suraItems: MutableList<SuraRow> = java.util.ArrayList<SuraRow>()
        try {
            val c: Cursor = dao.getCursor(
                SimpleSQLiteQuery(
                    "SELECT id, verses_count, name_ara, name_eng, ${Constants.localizedString.columnSurahName} FROM sura"
                )
            )
            while (c.moveToNext()) {
                val suraRow =
                    SuraRow(
                        id = c.getString(0).toInt(),
                        name_ar = c.getString(2),
                        name_en = c.getString(3),
                        localizedName = c.getString(4),
                        totalAyah = c.getString(1).toInt(),
                    )
                suraItems.add(suraRow)
            }
            c.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return suraItems
    }

    fun getAllParaList(): List<ParaNew> {
        val paraItems: MutableList<ParaNew> = java.util.ArrayList()
        val q = "SELECT id, name_en, name_bn, name_ar, page_start_${QuranSettings.getQuranType()} FROM para_list"
        try {
            val c = dao.getCursor(SimpleSQLiteQuery(q)) as Cursor
            while (c.moveToNext()) {
                val name_en = c.getString(1)
                val name_bn = c.getString(2)
                val name_ar = c.getString(3)
                val pageNo: Int = c.getString(4).toInt()
                val paraItem = ParaNew()
                // The display name is Bengali when the language code is bn and English otherwise.
                paraItem.name = if (Constants.LANGUAGE_CODE == "bn") name_bn else name_en
                paraItem.nameAr = name_ar
                paraItem.startIndex = pageNo
                // A para's end page is filled in when the next row arrives, as one less than that
                // row's start page, so rows must come in reading order.
                if (c.position > 0) { //set end index for previous para
                    paraItems[c.position - 1].endIndex = paraItem.startIndex - 1
                }
                // Row index 29 is treated as the last para and ends one page before the total page
                // count; with a different row count, the final item gets no end page from this
                // loop.
                if (c.position == 29) {
                    paraItem.endIndex = QuranSettings.getTotalPages() - 1
                }
                paraItems.add(paraItem)
            }
            c.close()
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "getAllParaList: error for $q", e)

            e.printStackTrace()
        }
        return paraItems
    }

    /**
     * Returns every row of the current type's table with the same column mapping as getPageNo.
     */
    fun getAllQuranRows(): MutableList<QuranRow> {
        val quranList = mutableListOf<QuranRow>()
        try {
            val c: Cursor = dao.getCursor(
                SimpleSQLiteQuery(
                    "SELECT * FROM quran_${QuranSettings.getQuranType()}"
                )
            )
            while (c.moveToNext()) {
                val pageNo: Int = c.getString(0).toInt()
                val suraEnd: Int = c.getString(1).toInt()
                val ayahEnd: Int = c.getString(2).toInt()
                quranList.add(QuranRow(pageNo, suraEnd, ayahEnd))
            }
            c.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return quranList
    }
}
