/*
 * Room entity for word rows, keyed by the pair of sura_id and verse_id, so each verse can hold
 * only one row.
 */
package com.dorrovia.tos.quran.databases

import androidx.room.Entity

@Entity(primaryKeys = ["sura_id", "verse_id"], tableName = AllConstants.entityAllWords)
data class EntityAllWords(
    val sura_id: Int? = null,
    val verse_id: Int? = null,
    val wordLocalized: String? = null,
    val wordEn: String? = null,
    val transEn: String? = null,
)
