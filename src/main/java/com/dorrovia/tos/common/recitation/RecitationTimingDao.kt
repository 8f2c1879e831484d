/*
 * Declares the one query: every timing row of a sura, ordered by ayah.
 */
package com.dorrovia.tos.common.recitation

import androidx.room.Dao
import androidx.room.Query

@Dao
interface RecitationTimingDao {
    @Query("SELECT * FROM timings WHERE sura = :sura ORDER BY ayah ASC")
    fun getAllTimestamps(sura: Int): List<RecitationTime>
}
