/*
 * Immutable display settings for a tafsir view: toggles for which verse parts appear, plus font
 * sizes and line spacing, with defaults used when a field isn't passed; getTafsirPreference
 * overrides most of them.
 */
package com.melvolio.tafsirmodule.data.model

data class TafsirPreferences(
    val showTransliteration: Boolean = false,
    val showColorTajweed: Boolean = true,
    val showDetails: Boolean = false,
    val showWordByWord: Boolean = false,
    val arabicFontSize: Float = 18f,
    val banglaFontSize: Float = 22f,
    val translationFontSize: Float = 20f,
    val othersFontSize: Float = 18f,
    val transliterationFontSize: Float = 18f,
    val lineSpacing: Float = 1.25f
)
