/*
 * Describes one reciter: names, the codeName that keys its database and singletons, remote URLs,
 * audio folder and timing database path.
 */
package com.dorrovia.tos.common.recitation

data class Reciter(
    val id: Int,
    val name: String,
    val nameBn: String,
    val codeName: String,
    val apiAudioBaseUrl: String,
    val apiTimestampUrl: String,
    val audioFolder: String,
    val timingDatabaseFile: String,
    val isHighlightingSupported: Boolean
) {
    fun getPathFor(sura: Int) : String {
        // The sura is padded to three digits with no separator added: folder "a/" and sura 7 give
        // "a/007.mp3". Sura 1000 stays unpadded.
        return audioFolder + sura.toString().padStart(3, '0') + ".mp3"
    }
}
