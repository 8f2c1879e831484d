package com.dorrovia.tos.hafizi_quran.sz.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "timings")
class RecitationTime {
    /**
     * The sura column alone is the primary key in the declared entity, while the table holds
     * several rows per sura.
     */
    @PrimaryKey(autoGenerate = false)
    var sura = 0
    var ayah = 0
    var time = 0
}
