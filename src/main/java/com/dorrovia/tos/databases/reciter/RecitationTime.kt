/*
 * Room row of the timeMap table holding the time value for one ayah of a sura, keyed by the sura
 * and ayah pair.
 */
package com.dorrovia.tos.databases.reciter

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "timeMap", primaryKeys = ["sura", "ayah"])
class RecitationTime {
    @ColumnInfo(name = "sura")
    @NonNull
    var sura = 0

    @ColumnInfo(name = "ayah")
    @NonNull
    var ayah = 0

    @ColumnInfo(name = "time")
    @NonNull
    var time = 0
}
