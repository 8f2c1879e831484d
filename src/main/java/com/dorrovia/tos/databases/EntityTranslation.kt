/*
 * Maps the english_assad table's verse_id and content columns, both nullable, with no sura column
 * declared.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "english_assad")
data class EntityTranslation (
    @ColumnInfo(name = "verse_id")
    val verseId: Int?,
    @ColumnInfo(name = "content")
    val content: String?,

    )
