package com.melvolio.core_module.domain.model.search

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan

object CoreArabicSearch {

    private const val maddah = '\u0653' // lonely maddah (ٓ)
    private const val superscriptAlif = '\u0670' // superscript alif (◌ٰ)
    private const val small_high_maddah = '\u06E4' // small high maddah
    private const val tashdeed = '\u0651' // shadda (ّ)
    private const val subscriptAlif = '\u0656' // subscript alif (ٖ)
    private const val invertedDamma = '\u0657' // inverted damma (ٗ)
    private val harqat = listOf('\u064E', '\u0650', '\u064F') // fat7a, kasra, damma
    private val tanween = listOf('\u064B', '\u064D', '\u064C') // fathatan, kasratan, dammatan
    private val sakin = listOf('\u06E1', '\u0652') // dotless head sakin (ۡ), sakin (◌ْ)
    private val meem_isolated = listOf('\u06E2', '\u06ED') // (◌ۢ) , (◌ۭ)
    /**
     * Characters skipped when matching, so the query may omit them while the text carries them;
     * isWithoutHarqat also rejects any query containing one.
     */
    private val scapeChars = listOf(
        tashdeed,
        maddah,
        small_high_maddah,
        superscriptAlif,
        subscriptAlif,
        invertedDamma
    ).asSequence().plus(harqat)
        .plus(tanween)
        .plus(sakin)
        .plus(meem_isolated).toList()


    /**
     * ### check if the string contained in the unicode range for the main Arabic chars only
     */
    @JvmStatic
    private fun isArabic(prompt: String): Boolean {
        var i = 0
        val length = prompt.length
        while (i < length) {
            val codePoint = prompt.codePointAt(i)
            // Range 1536..1760 is U+0600..U+06E0; one such code point anywhere makes the whole
            // string count as Arabic.
            if (codePoint in 1536..1760) return true
            i += Character.charCount(codePoint)
        }
        return false
    }


    /**
     * ### check if the string is Arabic contained in the unicode range and without Harqat
     */
    @JvmStatic
    fun isWithoutHarqat(text: String): Boolean = if (isArabic(text))
        /**
         * Queries with any diacritic are refused, since match expects only bare letters in the
         * search term.
         */
        text.toCharArray().none { scapeChars.contains(it) }
    else false

    /**
     * ###  search for string2 in string1 deeply, no matter how many harqat exist
     * @return return std index of the matched string
     */
    @JvmStatic
    fun match(normalText: String, arabicWithoutHarqat: String, startIndex: Int = 0): Int {
        // Empty text or query returns -1 rather than matching at 0.
        if (normalText.isEmpty() || arabicWithoutHarqat.isEmpty()) return -1
        val stdIndex = normalText.indexOf(arabicWithoutHarqat[0], startIndex)
        if (stdIndex == -1) return -1

        val stdPointer = normalText.lastIndex
        val srcPointer = arabicWithoutHarqat.lastIndex
        var std = stdIndex
        var src = 0
        while (std <= stdPointer && src <= srcPointer) {
            // Equal letters advance both; a diacritic in the text advances only the text, e.g.
            // "بِسْمِ" matches "بسم".
            if (normalText[std] == arabicWithoutHarqat[src]) {
                std++
                src++
            } else if (scapeChars.contains(normalText[std])) {
                std++
            } else return match(normalText, arabicWithoutHarqat, stdIndex + 1)
        }
        // Returns the start only when the whole query was used up; a partial tail is not found.
        return if (src > srcPointer) stdIndex else -1
    }


    fun highlight(mainText: String, arabicWithoutHarqat: String): SpannableString {
        // match returns the start index of the found text
        val startIndex = match(mainText, arabicWithoutHarqat).let {
            // No match gives an unhighlighted copy of the text.
            if (it != -1) it else return SpannableString(mainText)
        }
        // End is start plus query length, so skipped diacritics shorten the highlight; the clamp
        // keeps the span within the text.
        val endIndex = (startIndex + arabicWithoutHarqat.length).coerceAtMost(mainText.length)
        val spanColor = BackgroundColorSpan(Color.YELLOW)
        return SpannableString(mainText).also { sp ->
            sp.setSpan(spanColor, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
