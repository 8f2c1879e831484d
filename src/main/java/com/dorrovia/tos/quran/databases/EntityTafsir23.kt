/*
 * Immutable row of tafsir text keyed by sura, verse and tafsir ids.
 */
package com.dorrovia.tos.quran.databases

data class EntityTafsir23(
    val id: Int,
    val suraId: Int?,
    val verseId: Int?,
    val tafsirId: Int?,
    val content: String?
)
