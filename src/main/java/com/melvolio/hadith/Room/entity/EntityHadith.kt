/*
 * Room table of hadiths with Bangla, English and Arabic titles plus an explanation. Inserting with
 * hadith_id 0 lets Room assign it, and status is indexed.
 */
package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "hadith",
    indices = [Index(value = ["status"])])
data class EntityHadith(
    @PrimaryKey(autoGenerate = true)
    val hadith_id: Int,
    val title_bangla: String?,
    val title_english: String?,
    val title_arabic : String?,
    val explanation : String?,
    val status : Int?
)
