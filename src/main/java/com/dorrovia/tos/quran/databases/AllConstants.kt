package com.dorrovia.tos.quran.databases

/**
 * Table names of the Quran module's Room entities.
 */
object AllConstants {
    const val singleTranslations = "translation"
    const val entityAllWords = "all_words"
    const val allTafsirInfo = "tafsirs"
    const val bn = "search"
    const val ar = "search_ar"
}
