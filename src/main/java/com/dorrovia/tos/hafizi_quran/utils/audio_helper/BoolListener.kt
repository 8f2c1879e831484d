/*
 * Single-method callback through which UrlCheck reports whether an audio URL exists.
 */
package com.dorrovia.tos.hafizi_quran.utils.audio_helper

interface BoolListener {
    fun isExists(exists: Boolean)
}
