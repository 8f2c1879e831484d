/*
 * Maps one row of the single_translation table to a Room entity that pairs text content with a
 * sura_id and verse_id.
 */
package com.dorrovia.tos.databases

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is non-null; inserting with id 0 lets Room assign the next generated key.
 */
@Entity(tableName = "single_translation")
data class  EntitySingleTranslation(
    @PrimaryKey(autoGenerate = true)
    val id : Int,
    @ColumnInfo(name = "sura_id")
    val suraId : Int?,
    @ColumnInfo(name = "verse_id")
    val verseId : Int?,
    @ColumnInfo(name = "content")
    val content : String?,
    
    )
