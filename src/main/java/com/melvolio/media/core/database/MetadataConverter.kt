/*
 * Lets Room keep a string map in one text column.
 */
package com.melvolio.media.core.database

import androidx.room.TypeConverter
import org.json.JSONObject

/** Stores a track's metadata map as a JSON object. */
class MetadataConverter {
    @TypeConverter
    fun fromMetadata(metadata: Map<String, String>): String = JSONObject(metadata).toString()

    @TypeConverter
    fun toMetadata(value: String): Map<String, String> {
        // A blank column gives an empty map, so the JSONObject parser never sees it.
        if (value.isBlank()) return emptyMap()
        val json = JSONObject(value)
        // getString returns numbers or booleans as text.
        return json.keys().asSequence().associateWith { json.getString(it) }
    }
}
