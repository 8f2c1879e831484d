/*
 * Immutable record of a page number with its ending sura and ayah.
 */
package com.dorrovia.tos.hafizi_quran.data.model

data class QuranRow(
    val pageNo: Int,
    val suraEnd: Int,
    val ayahEnd: Int
)
