/*
 * Room entity for search words in the AllConstants.ar table, each stored with an occurrence count.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AllConstants.ar)
data class EntitySearchAr(
    @PrimaryKey(autoGenerate = false) val id: Int, val word: String?, val occurrence: Int?,
)
