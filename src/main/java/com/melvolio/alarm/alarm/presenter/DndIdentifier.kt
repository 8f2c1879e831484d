/*
 * Keeps a fixed table of six Identifier entries, each with a string key and two numbers, and lets
 * callers look one up by key.
 */
package com.melvolio.alarm.alarm.presenter

import com.melvolio.alarm.do_not_disturb.dnd.Identifier

object DndIdentifier {
    private val FAJR = Identifier("fajr", 8610, 8611)
    private val JUHR = Identifier("juhr", 8620, 8621)
    private val ASR_HANAFI = Identifier("asar_hanafi", 8630, 8631)
    private val ASR_SHAFI = Identifier("asar_shafii", 8640, 8641)
    private val MAGRIB = Identifier("magrib", 8650, 8651)
    private val ISHA = Identifier("isha", 8660, 8661)


    val identifiers = arrayListOf(FAJR, JUHR, ASR_HANAFI, ASR_SHAFI, MAGRIB, ISHA)

    /**
     * This is a linear scan comparing uid with key. Any key with no match, including an empty one,
     * returns the first entry ("fajr") instead of failing.
     */
    fun getIdentifier(key: String): Identifier {
        for (identifier in identifiers) {
            if (identifier.uid == key) return identifier
        }
        return identifiers[0]
    }
}
