package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "ref",
    indices = [Index(value = ["status"])])
/**
 * Status is indexed for filtering; a null status matches no equality filter.
 */
data class EntityRef(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    val title: String?,
    val status: Int?
)
