/*
 * Room entity with a single text column; inserting a null id lets Room generate one.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "no_table")
data class EntityNoTable(@PrimaryKey(autoGenerate = true) val id: Int?, val text: String?)
