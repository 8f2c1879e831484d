/*
 * Declares the glyph lookups: every row of the glyphs table on one page, or every row of one sura.
 */
package com.dorrovia.tos.hafizi_quran.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.dorrovia.tos.hafizi_quran.data.model.Glyph

@Dao
interface GlyphDao {
    @Query("SELECT * FROM glyphs WHERE page_number = :page")
    fun getAllGlyphs(page: Int): List<Glyph>

    @Query("SELECT * FROM glyphs WHERE sura_number = :sura")
    fun getAllGlyphsForSura(sura: Int): List<Glyph>
}
