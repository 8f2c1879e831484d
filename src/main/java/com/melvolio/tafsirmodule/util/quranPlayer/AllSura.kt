/*
 * Carries a playback span from sura and verse to sura and verse, with a repeat count.
 */
package com.melvolio.tafsirmodule.util.quranPlayer

data class AllSura(
    val startingSura: Int = 1, val startingVerse: Int = 1,
    val endingSura: Int = 114, val endingVerse: Int = 6, val repeat: Int = 0
) :
    PlayingStrategy()
