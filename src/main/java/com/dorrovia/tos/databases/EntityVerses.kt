/*
 * Maps one row of the verses table, holding a verse's position and its Arabic text as Room
 * columns.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row is located by sura_id, verse_id and para_id and carries two Arabic text forms, arabic
 * and arabicIndoPak, plus special_chars and an Int bookmark column; a null id on insert lets Room
 * generate the key.
 */
@Entity(tableName = "verses")
data class EntityVerses (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,
    @ColumnInfo(name = "sura_id")
    val suraId: Int?,
    @ColumnInfo(name = "verse_id")
    val verseId: Int?,
    @ColumnInfo(name = "para_id")
    val paraId: Int?,
    @ColumnInfo(name = "arabic")
    val arabic: String?,
    @ColumnInfo(name = "special_chars")
    val specialChars: String?,
    @ColumnInfo(name = "bookmark")
    val bookmark: Int?,
    @ColumnInfo(name = "arabicIndoPak")
    val arabicIndoPak: String?
    )
