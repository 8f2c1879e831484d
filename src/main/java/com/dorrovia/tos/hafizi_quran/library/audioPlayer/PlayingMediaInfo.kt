package com.dorrovia.tos.hafizi_quran.library.audioPlayer

/**
 * Information about the playing media, including its notification title
 * **/
data class PlayingMediaInfo(
    val mediaID: String,
    val uri: String,
    val sura: Int,
    val notificationTitle: String,
    val startingTime: Long,
    var endingTime: Long = 10000000L,
    val totalRepeatCount: Int,
    var repeated: Int = 0
    )
