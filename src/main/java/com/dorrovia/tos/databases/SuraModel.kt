/*
 * Immutable holder for one sura record; every field except id is nullable.
 */
package com.dorrovia.tos.databases

data class SuraModel(
    val id: Int,
    val suraNameArabic: String?,
    val versesCount: Int?,
    val versesStart: Int?,
    val isMakki: Int?,
    val suraName: String?,
    val suraMeaning: String?
)
