/*
 * Lets Room save a MediaType column as the constant's name text and read it back.
 */
package com.melvolio.media.core.database

import androidx.room.TypeConverter
import com.melvolio.media.domain.model.MediaType

/** Stores a [MediaType] by its name. */
class MediaTypeConverter {
    @TypeConverter
    fun fromMediaType(type: MediaType): String = type.name

    /**
     * A stored name with no matching constant, for example after a rename, makes valueOf throw.
     */
    @TypeConverter
    fun toMediaType(value: String): MediaType = MediaType.valueOf(value)
}
