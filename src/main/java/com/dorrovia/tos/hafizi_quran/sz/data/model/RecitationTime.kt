package com.dorrovia.tos.hafizi_quran.sz.data.model

import androidx.room.Entity


@Entity(tableName = "timings", primaryKeys = ["sura", "ayah"])
class RecitationTime {
    /**
     * The sura and ayah columns together form the primary key, as the table holds
     * several rows per sura.
     */
    var sura = 0
    var ayah = 0
    var time = 0
}
