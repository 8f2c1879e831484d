/*
 * Immutable reciter description: names, service endpoints, audio folder and timing database file.
 */
package com.dorrovia.tos.hafizi_quran.sz.library.recitation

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
    /**
     * Sura 2 gives audioFolder + "002.mp3"; numbers longer than three digits stay whole.
     */
    fun getPathFor(sura: Int): String {
        return this.audioFolder + sura.toString().padStart(3, '0') + ".mp3"
    }
}
