/*
 * One queued audio item: source, surah, start and end times, repeat target and a mutable repeat
 * counter.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.audioPlayer

data class PlayingMediaInfo(
    val mediaID: String,
    val uri: String,
    val sura: Int,
    val notificationTitle: String,
    val startingTime: Long,
    var endingTime : Long = 10000000,
    val totalRepeatCount : Int,
    var repeated : Int = 0
)
