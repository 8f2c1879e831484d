/*
 * Maps one row of the transliteration table, with column names matching the camelCase property
 * names.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is a nullable Int, so inserting with null lets Room generate it; titleArabic is stored as
 * an Int, not text.
 */
@Entity(tableName = "transliteration")
data class EntityTransliteration (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?,
    @ColumnInfo(name = "titleArabic")
    val titleArabic: Int?,
    @ColumnInfo(name = "chapterNo")
    val chapterNo: Int?,
    @ColumnInfo(name = "transliteration")
    val transliteration: String?,

    )
