/*
 * Turns glyph rows from the coordinate database into AyahBounds lists, looked up by page or by
 * sura, for one mushaf type at a time. initialize first rejects unsupported types. It keeps one
 * repository the same way CoordinateDatabase keeps one database: the same type reuses it, while a
 * new type disposes both and builds them again. Page lookups shift the displayed page number by
 * getAdjustment before querying.
 */
package com.dorrovia.tos.hafizi_quran.data.repository

import android.content.Context

import com.dorrovia.tos.hafizi_quran.data.dao.GlyphDao
import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.dorrovia.tos.hafizi_quran.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.library.pageView.model.AyahBounds

import java.io.FileNotFoundException

internal class CoordinatesRepository @Throws(FileNotFoundException::class) private constructor(context: Context, private val quran: Quran) {
    private val database: CoordinateDatabase = CoordinateDatabase.getInstance(context, quran)

    private val glyphDao: GlyphDao = database.glyphDao()
    /**
     * Assigned by initialize right after construction and compared there on later calls;
     * getAyahBoundsFor reads it for the page shift.
     */
    private lateinit var type: String

    companion object {
        private var coordinatesRepository: CoordinatesRepository? = null

        // Difference between the displayed page number and the page number stored in the coordinates file
        fun getAdjustment(quranType: String): Int {
            return if (quranType == QuranType.MADANI.type) 2
            else if (quranType == QuranType.NASKH.type) 1
            else if (quranType == QuranType.HAFIZI_EMDADIA.type) 1
            else 0
        }

        @Synchronized
        @Throws(NotSupportedException::class, FileNotFoundException::class)
        fun initialize(context: Context, quran: Quran): CoordinatesRepository {
            // Only these seven types pass; any other throws NotSupportedException before the
            // database is opened.
            if (quran.type == QuranType.NASKH.type
                || quran.type == QuranType.MADANI.type
                || quran.type == QuranType.TAJWEED.type
                || quran.type == QuranType.HAFIZI_EMDADIA.type
                || quran.type == QuranType.NURANI.type
                || quran.type == QuranType.COLOR_HAFIZI.type
                || quran.type == QuranType.COLOR_MADANI.type
            ) {
            } else throw NotSupportedException("Currently ${quran.type} is not supported")
            if (coordinatesRepository == null) {
                coordinatesRepository = CoordinatesRepository(context, quran)
                coordinatesRepository!!.type = quran.type
            } else if (coordinatesRepository!!.type != quran.type) {
                // dispose closes the database and clears the shared field, so the recursive call
                // takes the null branch and builds a repository and database for the new type.
                coordinatesRepository?.dispose()
                initialize(context, quran)
            }
            return coordinatesRepository!!
        }
    }

    fun getAyahBoundsFor(page: Int): List<AyahBounds> {
        val lineList = glyphDao.getAllGlyphs(
            page - getAdjustment(type)
        )

        // 10 is only a starting capacity; the list grows to hold every row returned.
        val ayahList: MutableList<AyahBounds> = ArrayList(10)
        // Each glyph row becomes one AyahBounds in query order, giving one entry per glyph rather
        // than one per ayah; pageNumber keeps the stored, unadjusted value.
        for (glyph in lineList) {
            val ayahBounds = AyahBounds(
                glyph.suraNumber,
                glyph.ayahNumber, glyph.pageNumber, glyph.minX, glyph.maxX, glyph.minY, glyph.maxY
            )
            ayahList.add(ayahBounds)
        }
        return ayahList
    }

    fun getAyahBoundsForSura(sura: Int): List<AyahBounds> {
        // No page adjustment applies here, because the query is by sura number alone.
        val lineList = glyphDao.getAllGlyphsForSura(sura)

        val ayahList: MutableList<AyahBounds> = ArrayList(10)
        for (glyph in lineList) {
            val ayahBounds = AyahBounds(
                glyph.suraNumber,
                glyph.ayahNumber, glyph.pageNumber, glyph.minX, glyph.maxX, glyph.minY, glyph.maxY
            )
            ayahList.add(ayahBounds)
        }
        return ayahList
    }

    /**
     * Also closes the shared CoordinateDatabase, so the next initialize reopens it.
     */
    fun dispose() {
        database.dispose()
        coordinatesRepository = null
    }

    private fun getPageNumberOffset(): Int {
        return if (quran.type == QuranType.COLOR_MADANI.type) 2
        else 0
    }
}
