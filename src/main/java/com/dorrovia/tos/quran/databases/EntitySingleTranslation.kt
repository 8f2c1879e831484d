package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Sura and verse ids are plain columns, not keys, so one verse may repeat.
 */
@Entity(tableName = AllConstants.singleTranslations)
data class EntitySingleTranslation(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val suraId: Int?,
    val verseId: Int?,
    val content: String?,
)
