/*
 * One sura's names, meaning, verse count and start, with isMakki held as an Int; only id is
 * non-null.
 */
package com.dorrovia.tos.quran.databases

data class SuraModel(
    val id: Int,
    val suraNameArabic: String?,
    val versesCount: Int?,
    val versesStart: Int?,
    val isMakki: Int?,
    val suraName: String?,
    val suraMeaning: String?
)
