/*
 * Same sura record as SuraModel plus nullable English name and meaning; generated equality
 * compares all nine fields.
 */
package com.dorrovia.tos.databases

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
