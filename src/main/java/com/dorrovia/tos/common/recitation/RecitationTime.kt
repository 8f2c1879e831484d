/*
 * One row of timings: a time value keyed by sura and ayah.
 */
package com.dorrovia.tos.common.recitation

import androidx.room.Entity

@Entity(
    tableName = "timings",
    primaryKeys = ["sura", "ayah"]
)
class RecitationTime {
    var sura: Int = 0
    var ayah: Int = 0
    var time: Int = 0
}
