/*
 * Join table pairing tags with hadiths. The composite key forbids duplicate pairs, and each column
 * is indexed for lookups from either side.
 */
package com.melvolio.hadith.Room.entity

import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "hadith_tags",
    primaryKeys = ["tag_id", "hadith_id"],
    indices = [
        Index(value = ["hadith_id"]),
        Index(value = ["tag_id"])
    ]
)
data class EntityHadithTag(
    val hadith_id: Int,
    val tag_id: Int
)
