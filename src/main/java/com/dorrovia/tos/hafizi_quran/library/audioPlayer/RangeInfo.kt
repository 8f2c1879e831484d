package com.dorrovia.tos.hafizi_quran.library.audioPlayer

import java.io.Serializable

/**
 * an object represent a range of ayahs within one sura.
 *
 * @param sura surah number
 * @param suraName staring surah name
 * @param ayahStarting the ayah starting position
 * @param ayahEnding the ayah ending position
 * @param repeat how many time this range should be taken as a single range during players iteration
 * @param repeatEach repeat count for each ayah, defaults to 0
 */
data class RangeInfo(val sura : Int, val suraName : String, val ayahStarting : Int, val ayahEnding : Int, val repeat : Int, val repeatEach : Int = 0): Serializable
