package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied by the caller, never generated, so inserts must set it uniquely.
 */
@Entity(tableName = "surah")
data class EntityChapter(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val titleArabic: String?,
    val chapterNo: Int?,
    val suraId: Int?,
    val cumulativeVerseNo: Int?,
)
