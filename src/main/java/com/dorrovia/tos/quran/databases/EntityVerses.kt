/*
 * One verse row: sura, verse and para ids, two Arabic text fields, special characters and an Int
 * bookmark.
 */
package com.dorrovia.tos.quran.databases

data class EntityVerses(
    val id: Int?,
    val suraId: Int?,
    val verseId: Int?,
    val paraId: Int?,
    val arabic: String?,
    val specialChars: String?,
    val bookmark: Int?,
    val arabicIndoPak: String?
)
