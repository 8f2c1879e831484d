package com.melvolio.media.core.database

import androidx.room.TypeConverter
import java.util.Date

/** Stores a [Date] as epoch milliseconds. */
class DateConverter {
    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }
}
