/*
 * Turns glyph rows from the coordinate database into AyahBounds, either for one page or for one
 * sura. A single shared repository is created through initialize, which accepts only six Quran
 * types and rebuilds the repository and its database when the type changes. Page lookups first
 * shift the page number by a per-type offset, so callers pass display page numbers. dispose must
 * be called to release the database together with the repository.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.repository

import android.content.Context

import com.dorrovia.tos.hafizi_quran.sz.data.dao.GlyphDao
import com.dorrovia.tos.hafizi_quran.sz.data.model.Quran
import com.dorrovia.tos.hafizi_quran.sz.data.model.QuranType
import com.dorrovia.tos.hafizi_quran.sz.library.pageView.model.AyahBounds

import java.io.FileNotFoundException

class CoordinatesRepository @Throws(FileNotFoundException::class) private constructor(
    context: Context,
    quran: Quran,
) {

    private val database: CoordinateDatabase =
        CoordinateDatabase.getInstance(context,quran)
    /**
     * Assigned by initialize straight after construction, before any page lookup reads it.
     */
    private lateinit var type: String
    private val glyphDao: GlyphDao = database.glyphDao()

    fun getAyahBoundsFor(page: Int): List<AyahBounds> {
        // For MADANI, display page 10 queries stored page 8, and for NASKH it queries page 9.
        return glyphDao.getAllGlyphs(page - getAdjustment(type)).map { glyph ->
            AyahBounds(
                glyph.suraNumber, glyph.ayahNumber, glyph.pageNumber,
                glyph.minX, glyph.maxX, glyph.minY, glyph.maxY
            )
        }
    }

    fun getAyahBoundsForSura(sura: Int): List<AyahBounds> {
        // Sura lookups use the sura number as given, with no offset.
        return glyphDao.getAllGlyphsForSura(sura).map { glyph ->
            AyahBounds(
                glyph.suraNumber, glyph.ayahNumber, glyph.pageNumber,
                glyph.minX, glyph.maxX, glyph.minY, glyph.maxY
            )
        }
    }

    fun dispose() {
        // Also clears the database singleton, so the next initialize opens a fresh database.
        database.dispose();
        instance = null;
    }

    companion object {
        private var instance: CoordinatesRepository? = null

        // Offset subtracted from a page number before looking up its glyphs
        fun getAdjustment(quranType: String): Int {
            // Types without an entry here, such as TAJWEED or NURANI, are looked up with no
            // offset.
            return when (quranType) {
                QuranType.MADANI.type -> 2
                QuranType.NASKH.type,QuranType.HAFIZI_EMDADIA.type -> 1
                else -> {
                    0
                }
            }
        }

        @Synchronized
        @Throws(NotSupportedException::class, FileNotFoundException::class)
        fun initialize(context: Context, quran: Quran): CoordinatesRepository {
            // Any type outside these six falls through to the exception below.
            if (quran.type == QuranType.NASKH.type ||
                quran.type == QuranType.MADANI.type ||
                quran.type == QuranType.TAJWEED.type ||
                quran.type == QuranType.HAFIZI_EMDADIA.type ||
                quran.type == QuranType.NURANI.type ||
                quran.type == QuranType.COLOR_HAFIZI.type
            ) {
                if (instance == null) {
                    instance = CoordinatesRepository(context, quran)
                    instance!!.type = quran.type
                } else if (instance!!.type != quran.type) {
                    // dispose nulls the instance, so the recursive call builds a repository for
                    // the new type.
                    instance?.dispose()
                    initialize(context, quran)
                }
                return instance!!
            }
            throw NotSupportedException("Currently " + quran.type + " is not supported")
        }
    }
}
