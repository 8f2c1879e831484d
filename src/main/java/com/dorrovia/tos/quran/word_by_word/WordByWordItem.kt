/*
 * Pairs a language code with its display name for the language list.
 */
package com.dorrovia.tos.quran.word_by_word

data class WordByWordItem(
    val langCode: String,
    val name: String
)
