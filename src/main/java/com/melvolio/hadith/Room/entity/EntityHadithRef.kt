package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "hadith_ref",
    indices = [
        Index(value = ["hadith_id"]),
        Index(value = ["ref_id"])
    ]
)
data class EntityHadithRef(
    @PrimaryKey(autoGenerate = true)
    val hadith_id: Int,
    val ref_id: Int?,
    val reference_number : Int?
)
