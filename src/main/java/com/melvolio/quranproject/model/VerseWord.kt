/*
 * Holds one word of a Quran verse: its sura and verse numbers, the Arabic text as a mutable styled
 * span, a pronunciation and two meanings.
 */
package com.melvolio.quranproject.model

import android.text.SpannableStringBuilder

data class VerseWord(
    val sura: Int,
    val verse: Int,
    var wordAr: SpannableStringBuilder,
    val pronunciation: String,
    val meaning: String,
    val meaningEn: String
)
