/*
 * Maps one row of the tafsir_23 table, linking content to a sura_id, verse_id and tafsir_id.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except id is nullable; an id of 0 on insert is treated as unset and replaced with a
 * generated key.
 */
@Entity(tableName = "tafsir_23")
data class EntityTafsir23(
    @PrimaryKey(autoGenerate = true)
    val id : Int,
    @ColumnInfo(name = "sura_id")
    val suraId : Int?,
    @ColumnInfo(name = "verse_id")
    val verseId : Int?,
    @ColumnInfo(name = "tafsir_id")
    val tafsirId : Int?,
    @ColumnInfo(name = "content")
    val content : String?,
)
