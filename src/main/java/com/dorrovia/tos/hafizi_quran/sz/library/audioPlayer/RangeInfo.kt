/*
 * An ayah range within a named surah plus its repeat count.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer

data class RangeInfo(
    val sura: Int,
    val suraName: String,
    val ayahStarting: Int,
    val ayahEnding: Int,
    val repeat: Int
)
