/*
 * Room entity holding each para's Bangla, Arabic and English names, all non-null, under an id the
 * caller assigns.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "para_data")
data class EntityQuranPara(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val nameBangla: String,
    val nameArabic: String,
    val nameEnglish: String,
)
