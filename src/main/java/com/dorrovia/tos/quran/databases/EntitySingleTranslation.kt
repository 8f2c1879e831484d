/*
 * Room entity that stores one translation text per verse, keyed by an id the caller assigns.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AllConstants.singleTranslations)
data class EntitySingleTranslation(
    @PrimaryKey(autoGenerate = false) val id: Int,
    @ColumnInfo(name = "sura_id") val suraId: Int?,
    @ColumnInfo(name = "verse_id") val verseId: Int?,
    val content: String?,
)
