/*
 * Immutable intro, summary and accessories text for a sura's verseStart to verseEnd span.
 */
package com.dorrovia.tos.quran.databases

data class EntityTafsir45(
    val id: Int,
    val suraId: Int?,
    val verseStart: Int?,
    val verseEnd: Int?,
    val intro: String?,
    val summary: String?,
    val accessories: String?
)
