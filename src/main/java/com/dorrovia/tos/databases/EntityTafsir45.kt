/*
 * Maps one row of the tafsir_45 table, where each row spans a verse range inside one sura rather
 * than a single verse.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The range runs from verse_start to verse_end, and each row holds three separate nullable text
 * columns: intro, summary and accessories.
 */
@Entity(tableName = "tafsir_45")
data class EntityTafsir45(
    @PrimaryKey(autoGenerate = true)
    val id : Int,
    @ColumnInfo(name = "sura_id")
    val suraId : Int?,
    @ColumnInfo(name = "verse_start")
    val verseStart : Int?,
    @ColumnInfo(name = "verse_end")
    val verseEnd : Int?,
    @ColumnInfo(name = "intro")
    val intro : String?,
    @ColumnInfo(name = "summary")
    val summary : String?,
    @ColumnInfo(name = "accessories")
    val accessories : String?,

    )
