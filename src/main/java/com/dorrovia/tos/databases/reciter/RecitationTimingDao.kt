/*
 * Room query that returns one sura's timing rows ordered by their time column.
 */
package com.dorrovia.tos.databases.reciter

import androidx.room.Dao
import androidx.room.Query

@Dao
interface RecitationTimingDao {

    @Query("select * from timeMap where sura=:sura order by time")
    fun getAllTimestamps(sura: Int): List<RecitationTime>

}
