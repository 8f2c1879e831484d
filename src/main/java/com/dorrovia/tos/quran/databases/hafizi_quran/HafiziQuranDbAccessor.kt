/*
 * Reads sura metadata and page rows from the database returned by
 * HafiziQuranDatabase.getReferences, mostly through rawQuery, which hands SQL text to the DAO's
 * getCursor and returns an open Cursor. Each reader walks its cursor with moveToNext, maps columns
 * by position into PageModel, SuraModel or SuraModel2, and then closes it. getSuraName chains
 * three lookups and moves to the next one while the result is null or empty. The DAO and the
 * database are fetched on first use and cached in the two fields, so no set-up call is needed
 * before any query.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import android.util.Log

import androidx.sqlite.db.SimpleSQLiteQuery

import com.dorrovia.tos.quran.databases.SuraModel
import com.dorrovia.tos.quran.databases.SuraModel2
import com.dorrovia.tos.quran.model.PageModel
import com.melvolio.core_module.localization.Constants

class HafiziQuranDbAccessor constructor(private val context: Context) {
    /**
     * Set on the first getHafiziQuranDatabase call and reused afterwards.
     */
    private var hafiziQuranDatabase: HafiziQuranDatabase? = null
    /**
     * DAO taken from the cached database on first use; every query in this class goes through it.
     */
    private var dbDaoHafiziQuran: DbDaoHafiziQuran? = null

    fun getPageModel(id: String): ArrayList<PageModel> {
        // Rows are mapped by position: columns 0, 1 and 2 of quran_hafizi become the three
        // PageModel arguments in that order. Any exception is printed and the rows collected so
        // far are returned, so a failure gives a partial or empty list instead of an error.
        val list = ArrayList<PageModel>()
        try {
            val s1 = "SELECT * FROM quran_hafizi"
            val cursor = rawQuery(s1)
            while (cursor.moveToNext()) {
                val s2 = cursor.getString(0)!!
                val s3 = cursor.getString(1)!!
                val s4 = cursor.getString(2)!!
                list.add(PageModel(s2, s3, s4))
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    /**
     * Tries getSuraNameById, then suraNameBangla, then suraNameEng, moving on whenever
     * TextUtils.isEmpty sees null or an empty string. For example, if id 5 holds an empty string
     * in the localized column, both localized lookups give empty and the name_eng value is
     * returned; null comes back only when all three lookups give nothing.
     */
    fun getSuraName(suraID: Int): String? {
        var suraName: String? = null
        try {
            // getSuraNameById catches its own exceptions and returns null, so the fallbacks below
            // still run after a failed query.
            suraName = getSuraNameById(suraID)
            Log.d("SURA_NAME", "suraName: $suraName")
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d("SURA_NAME", "e: $e")
        }
        if (TextUtils.isEmpty(suraName)) {
            suraName = suraNameBangla(suraID)
        }
        return if (TextUtils.isEmpty(suraName)) {
            suraNameEng(suraID)
        } else suraName
    }

    /**
     * Reads the column named by Constants.localizedString for the given id. There is no LIMIT, so
     * if several rows match, the last row read wins; if none match, the result stays null.
     */
    private fun suraNameBangla(suraID: Int): String? {
        var suraName: String? = null
        try {
            val s1 = "SELECT " + Constants.localizedString.getColumnSurahName() + " FROM sura WHERE id = " + suraID
            val cursor = rawQuery(s1)
            while (cursor.moveToNext()) {
                suraName = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return suraName
    }

    /**
     * Same last-row-wins loop as suraNameBangla, but it reads the fixed name_eng column.
     */
    private fun suraNameEng(suraID: Int): String? {
        var suraName: String? = null
        try {
            val s1 = "SELECT name_eng FROM sura WHERE id = $suraID"
            val cursor = rawQuery(s1)
            while (cursor.moveToNext()) {
                suraName = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return suraName
    }

    fun getSuras(): ArrayList<SuraModel> {
        val list = ArrayList<SuraModel>()
        // The column indexes below follow this select list: id at 0 through is_makki at 4, then
        // the localized name at 5 and its meaning at 6. There is no try/catch here, so query
        // errors reach the caller.
        val s1 = String.format(
            "SELECT id, name_ara, verses_count, verses_start, is_makki, %s, %s from sura;",
            Constants.localizedString.getColumnSurahName(),
            Constants.localizedString.getColumnSurahNameMeaning()
        )
        val cursor = rawQuery(s1)
        while (cursor.moveToNext()) {
            list.add(
                SuraModel(
                    id = cursor.getInt(0),
                    suraNameArabic = cursor.getString(1),
                    versesCount = cursor.getInt(2),
                    versesStart = cursor.getInt(3),
                    isMakki = cursor.getInt(4),
                    suraName = cursor.getString(5),
                    suraMeaning = cursor.getString(6)
                )
            )
        }
        cursor.close()
        return list
    }

    fun getAllSuras(): ArrayList<SuraModel2> {
        val list = ArrayList<SuraModel2>()
        // Same layout as getSuras, with name_eng at 7 and meaning at 8 appended, so each
        // SuraModel2 carries both the localized and the name_eng/meaning values.
        val s1 = String.format(
            "Select id, name_ara, verses_count, verses_start, is_makki, %s, %s, name_eng, meaning from sura",
            Constants.localizedString.getColumnSurahName(),
            Constants.localizedString.getColumnSurahNameMeaning()
        )
        val cursor = rawQuery(s1)
        while (cursor.moveToNext()) {
            list.add(
                SuraModel2(
                    id = cursor.getInt(0),
                    suraNameArabic = cursor.getString(1),
                    versesCount = cursor.getInt(2),
                    versesStart = cursor.getInt(3),
                    isMakki = cursor.getInt(4),
                    suraName = cursor.getString(5),
                    suraMeaning = cursor.getString(6),
                    suraNameEn = cursor.getString(7),
                    suraMeaningEn = cursor.getString(8)
                )
            )
        }
        cursor.close()
        return list
    }

    fun getSuraNameById(suraId: Int): String? {
        var suraName: String? = null
        try {
            // LIMIT 1 allows at most one row, so the loop sets suraName once, or leaves it null
            // when the id is absent.
            val s1 =
                String.format(
                    "Select %s From sura where id = " + suraId + " LIMIT 1",
                    Constants.localizedString.getColumnSurahName()
                )
            val cursor = rawQuery(s1)
            while (cursor.moveToNext()) {
                suraName = cursor.getString(0)
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return suraName
    }

    /**
     * Returns null when no row has this id or when the query throws.
     */
    fun getSuraById(suraId: String): SuraModel? {
        var sura: SuraModel? = null
        try {
            val s1 = String.format(
                "Select id, name_ara, verses_count, verses_start, is_makki, %s, %s from sura " +
                        " where id = ? LIMIT 1",
                Constants.localizedString.getColumnSurahName(),
                Constants.localizedString.getColumnSurahNameMeaning()
            )
            // suraId is passed as a bound argument rather than concatenated into the SQL
            val cursor = getDbDaoHafiziQuran().getCursor(SimpleSQLiteQuery(s1, arrayOf<Any?>(suraId)))
            while (cursor.moveToNext()) {
                sura = SuraModel(
                    id = cursor.getInt(0),
                    suraNameArabic = cursor.getString(1),
                    versesCount = cursor.getInt(2),
                    versesStart = cursor.getInt(3),
                    isMakki = cursor.getInt(4),
                    suraName = cursor.getString(5),
                    suraMeaning = cursor.getString(6)
                )
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return sura
    }

    /**
     * Runs the SQL text exactly as given and returns the open Cursor. The caller must close it, as
     * every reader here does after its loop.
     */
    fun rawQuery(query: String): Cursor {
        val dbDaoFreeQuran = getDbDaoHafiziQuran()
        return dbDaoFreeQuran.getCursor(SimpleSQLiteQuery(query))
    }

    /**
     * Fetches the database lazily and keeps its dbDaoHafiziQuran in the field, so later calls skip
     * the lookup.
     */
    private fun getDbDaoHafiziQuran(): DbDaoHafiziQuran {
        if (dbDaoHafiziQuran == null) {
            val hafiziQuranDatabase = getHafiziQuranDatabase()
            dbDaoHafiziQuran = hafiziQuranDatabase.dbDaoHafiziQuran
        }

        return dbDaoHafiziQuran!!
    }

    /**
     * Opens the database through HafiziQuranDatabase.getReferences with the constructor's context,
     * only on the first call.
     */
    private fun getHafiziQuranDatabase(): HafiziQuranDatabase {
        if (hafiziQuranDatabase == null) {
            hafiziQuranDatabase = HafiziQuranDatabase.getReferences(context)
        }

        return hafiziQuranDatabase!!
    }
}
