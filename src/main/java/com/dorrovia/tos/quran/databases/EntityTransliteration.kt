/*
 * Immutable record pairing a chapter number with its transliteration; every field is nullable.
 */
package com.dorrovia.tos.quran.databases

data class EntityTransliteration(
    val id: Int?,
    val titleArabic: Int?,
    val chapterNo: Int?,
    val transliteration: String?
)
