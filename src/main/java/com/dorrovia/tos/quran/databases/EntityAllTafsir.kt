package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room fills the id on insert because autoGenerate is set; pass 0 to get a new row.
 */
@Entity(tableName = AllConstants.allTafsirInfo)
data class EntityAllTafsir(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val tableName: String?,
    val tafsirName: String?,
    val language: String?,
    val size: String?,
    val type: String?
)
