/*
 * Pairs a sura id with a verse id as one value, compared by both.
 */
package com.dorrovia.tos.quran.databases

data class SuraVerseId(
    val suraId: Int,
    val verseId: Int
)
