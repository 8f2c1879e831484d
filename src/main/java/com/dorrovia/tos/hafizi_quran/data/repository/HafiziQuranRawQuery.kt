/*
 * Reads Quran metadata with raw SQL sent through the DAO's getCursor: available editions, sura
 * details, the sura and ayah that each page ends on, and para page ranges. The page table and the
 * page-start columns are chosen by QuranSettings.getQuranType() on every call, so results follow
 * the current setting. Several lookups build on each other: getPageStartingAyah uses getQuranRow
 * and getSura, getSuraListOf calls getSura for each match, and getAyahInfo calls getPageNo. Most
 * methods catch exceptions, log them and return whatever they have collected, which may be empty
 * or null. getSura and getTotalVerseIn throw when the sura is out of range, and getAyahInfo
 * catches nothing.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.database.Cursor
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.dorrovia.tos.hafizi_quran.data.dao.HafeziQuranDao
import com.dorrovia.tos.hafizi_quran.data.model.EntityQuran
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.data.model.QuranRow
import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahInfo
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.core_module.localization.Constants

internal class HafiziQuranRawQuery(private val dao: HafeziQuranDao) {

    /**
     * The query has no bind arguments, so every value is already placed into the SQL text. The
     * caller owns the returned cursor and closes it.
     */
    private fun getCursor(query: String): Cursor {
        return dao.getCursor(SimpleSQLiteQuery(query))
    }

    /**
     * Columns are found by name here, so their order in quran_lists does not matter. If an
     * exception is thrown, the rows read before it are still returned.
     */
    fun getQuranList(): MutableList<EntityQuran> {
        /*
         id
         title
         author
         total_pages
         type
         destination
         */
        val quranList = mutableListOf<EntityQuran>()

        val query = "SELECT * FROM quran_lists"
        try {
            val cursor = getCursor(query)
            while (cursor.moveToNext()) {
                quranList.add(
                    EntityQuran(
                        id = cursor.getInt(cursor.getColumnIndex("id")),
                        title = cursor.getString(cursor.getColumnIndex("title")),
                        author = cursor.getString(cursor.getColumnIndex("author")),
                        type = cursor.getString(cursor.getColumnIndex("type")),
                        destination = cursor.getString(cursor.getColumnIndex("destination")),
                        totalPages = cursor.getInt(cursor.getColumnIndex("total_pages"))
                    )
                )
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("HafiziQuranRepository", "getQuranListOf: failed for $query", e)
            e.printStackTrace()
        }

        return quranList
    }

    fun getSura(sura: Int): SuraRow? {
        // The range check runs before the try block, so this exception reaches the caller and is
        // not logged.
        if (sura !in 1..114) {
            throw IllegalArgumentException("Sura number must be between 1 to 114")
        }

        var suraRow: SuraRow? = null
        // Later reads depend on this column order: 0 id, 1 verses_count, 2 name_ara, 3 name_eng,
        // and 4 the localized name column chosen by Constants.
        val query = "SELECT id, verses_count, name_ara, name_eng, ${Constants.localizedString.getColumnSurahName()} FROM sura WHERE id = $sura"
        try {
            val cursor = getCursor(query)
            // Only the first row is used. If no row matches, or a name column is null and the
            // not-null assertion throws inside the try, the result is null.
            if (cursor.moveToNext()) {
                suraRow = SuraRow(
                    suraNo = cursor.getString(0).toInt(),
                    nameAr = cursor.getString(2)!!,
                    nameEn = cursor.getString(3)!!,
                    nameLocal = cursor.getString(4)!!,
                    totalAyah = cursor.getString(1).toInt()
                )
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("HafiziQuranRepository", "getSura: err", e)
            e.printStackTrace()
        }
        return suraRow
    }


    // Returns the first page whose end reaches the given sura and ayah, or 1 if none does
    fun getPageNo(sura: Int, ayah: Int): Int {
        val rows = mutableListOf<QuranRow>()
        try {

            // SELECT * is read by position, so the table's first three columns must be page_no,
            // sura_no_end and ayah_no_end. The filter keeps pages that end at or after the sura,
            // in page order.
            val query =
                "SELECT * FROM quran_${QuranSettings.getQuranType()} " +
                        "WHERE sura_no_end >= $sura " +
                        "ORDER BY page_no ASC"

            Log.d("HafiziQuranRepository", "getPageNo: $query")
            val cursor = getCursor(query)
            while (cursor.moveToNext()) {
                rows.add(
                    QuranRow(
                        pageNo = cursor.getString(0).toInt(),
                        suraEnd = cursor.getString(1).toInt(),
                        ayahEnd = cursor.getString(2).toInt()
                    )
                )

            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Returns the first page whose end is at or past the requested verse. For sura 2, ayah 10:
        // a page ending at 2:5 is skipped and the next page, ending at 2:16, is returned. A page
        // that ends in a later sura must contain the verse, so it is returned.
        rows.forEach { row ->
            if (row.suraEnd == sura) {
                if (row.ayahEnd >= ayah) {
                    return row.pageNo
                }
            } else if (row.suraEnd > sura) {
                return row.pageNo
            }
        }
        // This is also the result when the query fails, because the catch leaves rows empty.
        return 1
    }


    fun getTotalVerseIn(sura: Int): Int {
        // Sura 0 returns 0 before the range check, so it does not throw.
        if (sura == 0) {
            return 0
        }
        if (sura !in 1..114) {
            throw IllegalArgumentException("Sura number must be between 1 to 114, current sura no: $sura")
        }
        var totalAyahCount = 0
        try {
            val query =
                "SELECT verses_count FROM sura WHERE id = " + "\'" + sura + "\'"
            val cursor = getCursor(query)
            // If more than one row comes back, the last one wins. No row leaves the count at 0.
            while (cursor.moveToNext()) {
                totalAyahCount = cursor.getString(0).toInt()
            }
            cursor.close()
            return totalAyahCount
        } catch (e: Exception) {
            Log.e("HafiziQuranRepository", "getTotalVerseIn: err", e)
            e.printStackTrace()
        }
        return totalAyahCount
    }


    fun getSuraListOf(page: Int): MutableList<SuraRow?> {
        val suraList = mutableListOf<SuraRow?>()
        // Selects the suras whose start page for the current Quran type equals the page.
        val query = "SELECT id FROM sura_list " +
                "WHERE page_start_${QuranSettings.getQuranType()} = $page"

        try {
            val cursor = getCursor(query)
            while (cursor.moveToNext()) {
                val suraId = cursor.getString(0).toInt()
                // Each match runs a separate getSura query. Null results are skipped, so the list
                // never actually holds null.
                val suraRow = getSura(suraId)
                if (suraRow != null) {
                    suraList.add(suraRow)
                }
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("HafiziQuranRepository", "getSuraListOf: failed for $query", e)
            e.printStackTrace()
        }
        return suraList
    }

    fun getPageStartingAyah(page: Int): AyahInfo {
        // Pages 1 to 3 are taken to start at 1:1, and so are pages whose lookups fail.
        if (page <= 3) {
            return AyahInfo(page, 1, 1)
        }
        val prevPageEndingQr = getQuranRow(page - 1)
            ?: return AyahInfo(page, 1, 1)
        val quranRow = getSura(prevPageEndingQr.suraEnd)
            ?: return AyahInfo(page, 1, 1)

        // Moves one ayah past the end of the previous page. If page 49 ends at 2:20 and sura 2 has
        // more ayahs, page 50 starts at 2:21. If page 49 ends on a sura's last ayah, page 50
        // starts at ayah 1 of the next sura.
        var sura: Int = prevPageEndingQr.suraEnd
        var aya: Int = prevPageEndingQr.ayahEnd
        if (aya < quranRow.totalAyah) {
            aya++
        } else {
            sura++
            aya = 1
        }

        return AyahInfo(page, sura, aya)
    }

    fun getPageEndingAyah(page: Int): AyahInfo {
        // Pages below 3 return 1:7 without a lookup, and so does a page with no row.
        if (page < 3) {
            return AyahInfo(page, 1, 7)
        }
        val quranRow = getQuranRow(page)
            ?: return AyahInfo(page, 1, 7)

        return AyahInfo(quranRow.pageNo, quranRow.suraEnd, quranRow.ayahEnd)
    }

    fun getAyahInfo(verseId: Int): AyahInfo {
        // Maps a global verse id to a sura. The sura with the largest verses_start not above the
        // id comes first. The ayah is then the offset plus one: verses_start 8 with verseId 10
        // gives ayah 3.
        val query = "SELECT id, verses_start from sura where verses_start <= $verseId order by verses_start desc"
        val cursor = getCursor(query)
        var ayahInfo: AyahInfo? = null
        if (cursor.moveToFirst()) {
            val suraNo = cursor.getInt(0)
            val ayahNo = verseId - cursor.getInt(1) + 1
            val pageNo = getPageNo(suraNo, ayahNo)
            ayahInfo = AyahInfo(pageNo, suraNo, ayahNo)
        }
        // With no try block, query errors reach the caller. A verseId below every verses_start
        // leaves this null, so the assertion throws.
        return ayahInfo!!
    }

    // Returns the sura and ayah the given page ends with
    private fun getQuranRow(page: Int): QuranRow? {
        // Reads only the first row. The result is null when the page is missing or the query
        // fails.
        var quranRow: QuranRow? = null
        try {
            val query =
                "SELECT * FROM quran_${QuranSettings.getQuranType()} WHERE page_no = $page"

            val cursor = getCursor(query)
            if (cursor.moveToNext()) {
                quranRow = QuranRow(
                    pageNo = cursor.getString(0).toInt(),
                    suraEnd = cursor.getString(1).toInt(),
                    ayahEnd = cursor.getString(2).toInt()
                )

            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return quranRow
    }


    /**
     * Uses the same column order as getSura. A null name throws inside the try, and the suras read
     * before it are returned.
     */
    fun getAllSuraRow(): MutableList<SuraRow> {
        val suraList = mutableListOf<SuraRow>()
        try {
            val query =
                "SELECT id, verses_count, name_ara, name_eng, ${Constants.localizedString.getColumnSurahName()} FROM sura"
            val cursor = getCursor(query)

            while (cursor.moveToNext()) {
                suraList.add(
                    SuraRow(
                        suraNo = cursor.getString(0).toInt(),
                        nameAr = cursor.getString(2)!!,
                        nameEn = cursor.getString(3)!!,
                        nameLocal = cursor.getString(4)!!,
                        totalAyah = cursor.getString(1).toInt()
                    )
                )
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return suraList
    }

    fun getAllParaList(): MutableList<ParaNew> {
        val paraList = mutableListOf<ParaNew>();
        val query = "SELECT id, name_en, name_bn, name_ar, page_start_${QuranSettings.getQuranType()} FROM para_list"
        try {
            val cursor = getCursor(query)

            while (cursor.moveToNext()) {
                val en = cursor.getString(1)
                val bn = cursor.getString(2)
                val ar = cursor.getString(3)
                val pageStart = cursor.getString(4).toInt()

                val para = ParaNew().apply {
                    // Language code "bn" takes the name_bn column. Every other code takes name_en.
                    name = when (Constants.LANGUAGE_CODE) {
                        "bn" -> bn
                        else -> en
                    }
                    nameAr = ar
                    startIndex = pageStart
                }

                // Each row closes the previous para one page before its own start, so a para
                // starting at page 22 ends the one before at 21. This depends on rows arriving in
                // order and on list indices matching cursor positions.
                if (cursor.position > 0) {
                    paraList[cursor.position-1].endIndex = para.startIndex-1
                }

                // The 30th row (position 29) ends at total pages minus one. The last para in any
                // other row count keeps its default end.
                if (cursor.position == 29) {
                    para.endIndex = QuranSettings.getTotalPages()-1
                }
                paraList.add(para)
            }
            cursor.close()
        } catch (e: Exception) {
            Log.e("HafiziQuranRepository", "getAllParaList: error for $query", e)
            e.printStackTrace()
        }
        return paraList
    }

    /**
     * Reads every page row for the current Quran type by position, with the same column-order
     * assumption as getPageNo.
     */
    fun getAllQuranRows(): MutableList<QuranRow> {
        val quranRows = mutableListOf<QuranRow>()
        try {
            val query =
                "SELECT * FROM quran_${QuranSettings.getQuranType()}"

            val cursor = getCursor(query)
            while (cursor.moveToNext()) {
                quranRows.add(
                    QuranRow(
                        pageNo = cursor.getString(0).toInt(),
                        suraEnd = cursor.getString(1).toInt(),
                        ayahEnd = cursor.getString(2).toInt()
                    )
                )

            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return quranRows
    }

    /**
     * Returns verses_start as text. If several rows match, the last one wins. The result is null
     * when there is no match or the query fails.
     */
    fun getVerseStartFrom(suraID: Int): String? {
        var result: String? = null
        try {

            val query = "SELECT verses_start FROM sura WHERE id=$suraID"


            val cursor = getCursor(
                query
            )

            while (cursor.moveToNext()) {
                result = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }


}
