/*
 * Pairs a verse id with its translation text; both may be null.
 */
package com.dorrovia.tos.quran.databases

data class EntityTranslation(
    val verseId: Int?, val content: String?
)
