/*
 * Reads one sura's distinct ayah and time pairs from the timings table, in ascending time order.
 */
package com.dorrovia.tos.hafizi_quran.sz.data.dao

import androidx.room.Dao
import androidx.room.Query

import com.dorrovia.tos.hafizi_quran.sz.data.model.RecitationTime

@Dao
interface RecitationTimingDao {
    @Query("SELECT DISTINCT ayah, time FROM timings where sura = :sura ORDER BY time")
    fun getAllTimestamps(sura: Int): List<RecitationTime>
}
