package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Status is indexed for filtering; tag_id is generated when inserted as zero.
 */
@Entity(tableName = "tags",
    indices = [Index(value = ["status"])])
data class EntityTags(
    @PrimaryKey(autoGenerate = true)
    val tag_id: Int,
    val title: String?,
    val status : Int?
)
