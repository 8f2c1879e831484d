/*
 * Reads Quran metadata from the bundled database by building SQL strings and walking the returned
 * cursors by hand. Every public method goes through rawQuery, which fetches the shared DAO on
 * first use, so no setup call is needed. Each method closes its cursor once it has finished
 * reading rows. getParaList and getTotalVerse catch query exceptions and print them, while
 * getAllAudioInformation and getSuras let them propagate to the caller.
 */
package com.dorrovia.tos.quran.databases.hafizi_quran

import android.content.Context
import android.database.Cursor
import android.util.Log
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dorrovia.tos.hafizi_quran.data.model.ParaNew
import com.dorrovia.tos.hafizi_quran.media.AudioInfo
import com.dorrovia.tos.hafizi_quran.utils.QuranSettings
import com.melvolio.core_module.localization.Constants

open class HafiziDatabaseHelper(private val context: Context)  {
    /**
     * Cached after the first getDao call; the database singleton behind it is shared by every
     * helper instance.
     */
    private var dao: DbDaoHafiziQuran? = null

    private fun getDao(): DbDaoHafiziQuran? {
        if (dao == null) {
            dao = HafiziQuranDatabase.getReferences(context).dbDaoHafiziQuran
        }
        return dao
    }

    private fun rawQuery(qry: String): Cursor {
        val sqLiteQuery = SimpleSQLiteQuery(qry)
        // The caller owns the returned cursor and must close it.
        return getDao()!!.getCursor(sqLiteQuery)
    }

    fun getAllAudioInformation(type: String): ArrayList<AudioInfo> {
        var audioInfoArrayList = ArrayList<AudioInfo>()
        // The table name is built from type, so type "x" reads quran_x; null columns below become
        // empty strings.
        val cursor: Cursor = rawQuery("SELECT * FROM quran_${type};")
        while (cursor.moveToNext()) {
            val info = AudioInfo()
            info.pageNo =
                if (!cursor.isNull(cursor.getColumnIndex("page_no"))) cursor.getString(
                    cursor.getColumnIndex("page_no")
                ) else ""
            info.suraNoStart =
                if (!cursor.isNull(cursor.getColumnIndex("sura_no_end"))) cursor.getString(
                    cursor.getColumnIndex("sura_no_end")
                ) else ""
            info.verseNoStart =
                if (!cursor.isNull(cursor.getColumnIndex("verse_no_end"))) cursor.getString(
                    cursor.getColumnIndex("verse_no_end")
                ) else ""
            audioInfoArrayList.add(info)
        }
        cursor.close()
        return audioInfoArrayList
    }

    fun getTotalVerse(suraID: Int): String {
        var vTotal: String? = null
        try {
            val cursor = rawQuery("SELECT " + "verses_count" + " FROM sura WHERE id = " + suraID)
            // Keeps the last row's value; with no matching row, or after a caught exception,
            // vTotal stays null and the !! on return throws.
            while (cursor.moveToNext()) vTotal = cursor.getString(0)
            cursor.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return vTotal!!
    }


    fun getParaList(): java.util.ArrayList<ParaNew> {
        val paraNewArrayList: java.util.ArrayList<ParaNew> = java.util.ArrayList<ParaNew>()
        try {
            val cursor: Cursor = rawQuery("SELECT * from " + "para_list")
            Log.i("DREG", "Query =SELECT * from para_list")
            if (cursor.moveToFirst()) {
                while (!cursor.isAfterLast()) {
                    val paraNew = ParaNew()
                    var nameEn = cursor.getString(cursor.getColumnIndex("name_" + "en"))
                    var nameBn = cursor.getString(cursor.getColumnIndex("name_" + "bn"))
                    var nameAr = cursor.getString(cursor.getColumnIndex("name_" + "ar"))
                    // The start page comes from the column for the current Quran type, page_start_
                    // followed by getQuranType().
                    var start = cursor.getInt(cursor.getColumnIndex("page_start_" +
                            QuranSettings.getQuranType()))
                    // A para ends one page before the next para starts; the last one ends on its start page
                    cursor.moveToNext()
                    // The cursor has already moved, so this reads the next para's start: starts 2,
                    // 22 and 42 give ranges 2–21, 22–41 and 42–42. The outer loop relies on this
                    // same move to advance.
                    val end = if (!cursor.isAfterLast()) (cursor.getInt(
                        cursor.getColumnIndex("page_start_" + QuranSettings.getQuranType())
                    ) - 1) else start
                    // For Bengali the Bengali name is stored in name in place of the English one.
                    if (Constants.LANGUAGE_CODE == "bn")
                        nameEn = nameBn

                    paraNew.name = nameEn
                    paraNew.nameAr = nameAr
                    paraNew.startIndex = start
                    paraNew.endIndex = end
                    paraNewArrayList.add(paraNew)
                }
            }
            cursor.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return paraNewArrayList
    }

    fun getSuras(): kotlin.collections.List<kotlin.Array<String?>> {
        val localizedString = Constants.localizedString
        val suraNameString = localizedString.columnSurahName

        var sList = arrayListOf<Array<String?>>()
        // The localized name column is selected twice, so each array is id, name, name, meaning,
        // verses count, is_makki and verses start, all read as strings.
        val query = String.format(
            "Select id, %s, %s, %s, verses_count, is_makki, verses_start from sura",
            suraNameString, suraNameString, "meaning"
        )
        val cursor = rawQuery(query)
        while (cursor.moveToNext()) {
            sList.add(
                arrayOf(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(1),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6)
                )
            )
        }
        cursor.close()
        return sList
    }


}
