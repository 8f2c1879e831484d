/*
 * Finds and highlights Arabic text in a way that ignores the marks listed in scapeChars.
 * isWithoutHarqat accepts a query only if it has at least one code point in 1536..1760 and none of
 * those marks. match scans the full text, skipping any of those marks between matched letters, and
 * returns the start index or -1. highlight wraps match and paints a yellow background span from
 * that start.
 */
package com.dorrovia.tos.quran.necessary.search

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import kotlin.jvm.JvmStatic

object ArabicSearch {
    /**
     * Walks by code point rather than by char, so a surrogate pair advances two chars. It returns
     * true at the first code point in 1536..1760 inclusive, and false for an empty string.
     */
    @JvmStatic
    private fun isArabic(text: String): Boolean {
        var cp: Int
        var i = 0
        while (i < text.length) {
            cp = text.codePointAt(i)
            if (cp in 1536..1760) return true
            i += Character.charCount(cp)
        }
        return false
    }

    /**
     * Any mark from scapeChars in the query makes the result false, so true needs both at least
     * one code point in range and no marks.
     */
    @JvmStatic
    fun isWithoutHarqat(text: String): Boolean {
        return if (isArabic(text)) {
            for (c in text.toCharArray()) if (scapeChars.contains(c)) return false
            true
        } else {
            false
        }
    }

    private const val tashdeed = '\u0651'
    private const val maddah = '\u0653'
    private const val small_high_maddah = '\u06e4'
    private const val superscriptAlif = '\u0670'
    private const val subscriptAlif = '\u0656'
    private const val invertedDamma = '\u0657'
    private val harqat = listOf(
        '\u064E',
        '\u0650',
        '\u064F'
    ) // {FATHATAH ,  KASRAH ,  DAMMAH}
    private val tanween = listOf(
        '\u064B',
        '\u064D',
        '\u064C'
    ) // {FATHATAN ,  KASRATAN ,  DAMMATAN}
    private val sakin = listOf('\u06e1', '\u0652')
    private val meem_isolated = listOf('\u06e2', '\u06ed')
    /**
     * These marks are skipped in the full text by match and rejected in the query by
     * isWithoutHarqat. The list is built once, when the object is first used.
     */
    private val scapeChars: List<Char> = ArrayList<Char>().apply {
        addAll(
            listOf(
                tashdeed,
                maddah,
                small_high_maddah,
                superscriptAlif,
                subscriptAlif,
                invertedDamma
            )
        )

        addAll(harqat)
        addAll(tanween)
        addAll(sakin)
        addAll(meem_isolated)
    }

    /**
     * Anchors on the next occurrence of the query's first char at or after startIndex, then walks
     * both strings. Equal chars advance both strings, and a scapeChars char in the text advances
     * only the text. Any other char restarts the search one past the anchor. Example: for the text
     * a, b, a harqat mark, c and the query abc, the anchor is 0, a and b match, the mark is
     * skipped and c matches, so the result is 0. The recursion gets one level deeper for each
     * failed anchor.
     */
    @JvmStatic
    fun match(normalText: String, arabicWithoutHarqat: String, startIndex: Int = 0): Int {
        if (normalText.isEmpty() or arabicWithoutHarqat.isEmpty()) return -1
        val mainTextIndex = normalText.indexOf(arabicWithoutHarqat[0], startIndex)
        if (mainTextIndex == -1) return -1
        val mainTextLastIndex = normalText.lastIndex
        val arabicWithoutHarqatLastIndex = arabicWithoutHarqat.lastIndex
        var i = mainTextIndex
        var j = 0
        while (i <= mainTextLastIndex && j <= arabicWithoutHarqatLastIndex) {
            val c = normalText[i]
            if (c == arabicWithoutHarqat[j]) {
                i++
                j++
                continue
            } else if (!scapeChars.contains(c)) return match(
                normalText,
                arabicWithoutHarqat,
                startIndex = mainTextIndex + 1
            )
            i++
        }
        // Reaching the end of normalText before the query is used up means there is no match.
        if (j <= arabicWithoutHarqatLastIndex) return -1
        return mainTextIndex
    }

    fun highlight(mainText: String, arabicWithoutHarqat: String): SpannableString {
        // match() returns the index where the match begins
        val start = match(mainText, arabicWithoutHarqat)

        return if (start == -1) {
            SpannableString(mainText)
        } else {
            // The span covers as many chars as the query has, counted from start, and minOf caps
            // it at the text end. Example: start 3, query length 4 and text length 6 give end 6.
            val end = minOf(start + arabicWithoutHarqat.length, mainText.length)
            val fcsYellow: BackgroundColorSpan = BackgroundColorSpan(Color.YELLOW)

            val string = SpannableString(mainText)
            string.setSpan(fcsYellow, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            string
        }
    }
}
