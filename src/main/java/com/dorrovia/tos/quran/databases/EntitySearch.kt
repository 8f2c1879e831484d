/*
 * Room entity for search words in the table named by AllConstants.bn, keyed by an id the caller
 * assigns.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = AllConstants.bn)
data class EntitySearch(@PrimaryKey(autoGenerate = false) val id: Int, val word: String?)
