/*
 * Join table between hadiths and refs, keyed on the pair so each link is stored once, with an
 * optional reference number.
 */
package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(tableName = "hadith_ref",
    primaryKeys = ["hadith_id", "ref_id"],
    indices = [
        Index(value = ["hadith_id"]),
        Index(value = ["ref_id"])
    ]
)
data class EntityHadithRef(
    val hadith_id: Int,
    val ref_id: Int,
    val reference_number : Int?
)
