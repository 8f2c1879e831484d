/*
 * Contract that returns every timing entry for one sura number.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

interface RecitationTimingDao {
    fun getAllTimestamps(sura: Int): List<RecitationTime>
}
