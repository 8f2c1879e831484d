package com.melvolio.core_module.data.local.database.converter

import androidx.room.TypeConverter
import org.json.JSONObject
import java.util.Date

/**
 * Room converters of the download table: dates as epoch millis, metadata as a JSON object.
 */
class DownloadConverters {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time

    @TypeConverter
    fun fromMetadata(metadata: Map<String, String>): String = JSONObject(metadata).toString()

    @TypeConverter
    fun toMetadata(json: String): Map<String, String> {
        val obj = JSONObject(json)
        return obj.keys().asSequence().associateWith { obj.getString(it) }
    }
}
