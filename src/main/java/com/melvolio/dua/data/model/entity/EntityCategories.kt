package com.melvolio.dua.data.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row in table "categories"; with autoGenerate, an id of 0 on insert lets SQLite assign the
 * key.
 */
@Entity("categories")
data class EntityCategories (
    @PrimaryKey(autoGenerate = true) val id:Int,
    val sequence: Int?,
    val title: String?,
    val status: Int?,
    val totalDuas: Int?,
    val thumbnail: String?,
)
