/*
 * Holds one reciter's identity, download URLs and local paths. getPathFor builds a sura's audio
 * path, so sura 12 gives audioFolder plus "012.mp3".
 */
package com.dorrovia.tos.databases.reciter

data class Reciter(
    val id: Int,
    val name: String,
    val codeName: String,
    val apiAudioBaseUrl: String,
    val apiTimestampUrl: String,
    val audioFolder: String,
    val timingDatabaseFile: String,
    val isHighlightingSupported: Boolean
) {

    fun getPathFor(sura: Int): String {
        return audioFolder + "${sura.toString().padStart(3, '0')}.mp3"
    }
}
