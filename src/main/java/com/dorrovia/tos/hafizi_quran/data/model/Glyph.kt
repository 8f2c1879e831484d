package com.dorrovia.tos.hafizi_quran.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** One row of a printed Quran's coordinates file: where a glyph of an ayah stands on a page image. */
@Entity(tableName = "glyphs")
data class Glyph(
    @PrimaryKey @ColumnInfo(name = "glyph_id") val glyphId: Int,
    @ColumnInfo(name = "page_number") val pageNumber: Int,
    @ColumnInfo(name = "line_number") val lineNumber: Int,
    @ColumnInfo(name = "sura_number") val suraNumber: Int,
    @ColumnInfo(name = "ayah_number") val ayahNumber: Int,
    @ColumnInfo(name = "position") val position: Int,
    @ColumnInfo(name = "min_x") val minX: Float,
    @ColumnInfo(name = "max_x") val maxX: Float,
    @ColumnInfo(name = "min_y") val minY: Float,
    @ColumnInfo(name = "max_y") val maxY: Float
)
