/*
 * Holds one sura record in which only id is non-null; all name, meaning and verse fields may be
 * missing.
 */
package com.dorrovia.tos.quran.databases

data class SuraModel2(
    val id: Int,
    val suraNameArabic: String?,
    val versesCount: Int?,
    val versesStart: Int?,
    val isMakki: Int?,
    val suraName: String?,
    val suraMeaning: String?,
    val suraNameEn: String?,
    val suraMeaningEn: String?
)
