/*
 * Builds a styled copy of mixed-script text: the whole string is scaled down and tinted with the
 * "other" colors, and then each run of Bangla, Arabic or Latin characters gets its own size,
 * colors and font. The extension first turns HTML into text if tags are present. It then scans the
 * characters once, grouping neighbours that map to the same decoration into runs. Each run is
 * passed to applyDeco, which sets the spans for that run.
 */
package com.utils

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.dorrovia.utils.hasHtmlTags
import com.melvolio.core_module.custom_typeface.CustomTypefaceSpan
import com.melvolio.tafsirmodule.util.FontsUtils

object MultiLanguageTextFormatter {
    /**
     * Formats mixed language text, giving Bangla, Arabic and English runs their own size, colors and font.
     *
     * @param text Mixed language input
     * @param backgroundColor (Optional) Background color
     * @param textColor (Optional) Text color
     */
    fun Context.multiLanguageSizeBuilder(
        text: String?,
        backgroundColor: BgTextColor? = null,
        textColor: BgTextColor? = null
    ): SpannableStringBuilder {
        // Null or blank input returns an empty builder, so a string of only spaces is dropped
        // rather than kept.
        if (text.isNullOrBlank()) return SpannableStringBuilder()

        // The scan below indexes src while the spans go on ssb, which works because ssb is copied
        // from src and has the same length.
        val src = if (text.hasHtmlTags()) fromHtml(text) else text
        val ssb = SpannableStringBuilder(src)
        // This guard is needed because src[0] is read before the loop, and HTML can render to an
        // empty string.
        if (src.isEmpty()) return ssb
        // Stacked RelativeSizeSpans multiply, so each run's size is scaled by this base factor:
        // Bangla becomes 0.85 × 1.25 = 1.0625 and Arabic becomes 0.85 × 2.3 = 1.955.
        ssb.setSpan(
            RelativeSizeSpan(0.85f),
            0,
            ssb.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        backgroundColor?.otherColor?.let {
            ssb.setSpan(BackgroundColorSpan(it), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textColor?.otherColor?.let {
            ssb.setSpan(ForegroundColorSpan(it), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // findFor returns the first decoration whose ranges match, so the order of this list
        // decides any overlap.
        val decorations = listOf(
            TextDecoration(
                ranges = listOf(0x0980..0x09FF),
                size = 1.25f,
                backgroundColor = backgroundColor?.banglaColor,
                textColor = textColor?.banglaColor,
                typeface = with(FontsUtils) { this@multiLanguageSizeBuilder.banglaFont }
            ),
            TextDecoration(
                ranges = listOf(0x0600..0x06FF),
                size = 2.3f,
                backgroundColor = backgroundColor?.arabicColor,
                textColor = textColor?.arabicColor,
                typeface = with(FontsUtils) { this@multiLanguageSizeBuilder.arabicFont }
            ),
            TextDecoration(
                ranges = listOf(0x41..0x7A, 0x61..0x7A),
                backgroundColor = backgroundColor?.englishColor,
                textColor = textColor?.englishColor
            )
        )
        // index marks the start of the current run and last holds its decoration. For "ab অ", the
        // runs are English [0,2), no decoration [2,3) for the space, and Bangla [3,4).
        var index = 0
        var last = decorations.findFor(src[index])
        for (i in 1 until src.length) {
            val cur = decorations.findFor(src[i])
            if (cur != last) {
                ssb.applyDeco(last, index, i)
                index = i
                last = cur
            }
        }
        // The loop only closes a run when the decoration changes, so the final run is closed here.
        ssb.applyDeco(last, index, src.length)
        return ssb
    }

    /**
     * Each UTF-16 char is classified on its own, and null is returned when no range contains its
     * code.
     */
    private fun List<TextDecoration>.findFor(c: Char): TextDecoration? {
        val codePoint = c.code
        return find { dec -> dec.ranges.any { codePoint in it } }
    }

    /**
     * A null decoration sets no spans, so that run keeps only the whole-text size and colors.
     */
    private fun SpannableStringBuilder.applyDeco(dec: TextDecoration?, s: Int, e: Int) {
        dec ?: return
        setSpan(RelativeSizeSpan(dec.size), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(StyleSpan(dec.style), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        dec.backgroundColor?.let { setSpan(BackgroundColorSpan(it), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        dec.textColor?.let { setSpan(ForegroundColorSpan(it), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
        dec.typeface?.let { setSpan(CustomTypefaceSpan(it), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    /**
     * With the defaults, a decoration changes nothing but the colors it is given, as the English
     * entry shows.
     */
    private data class TextDecoration(
        val ranges: List<IntRange>,
        val size: Float = 1.0f,
        val style: Int = Typeface.NORMAL,
        val backgroundColor: Int? = null,
        val textColor: Int? = null,
        val typeface: Typeface? = null)

    /**
     * Each field is optional, and a null field adds no span for that group.
     */
    data class BgTextColor(
        val banglaColor: Int? = null,  // For Bangla
        val arabicColor: Int? = null,  // For Arabic
        val englishColor: Int? = null, // For English
        val otherColor: Int? = null    // For Other languages
    ) {
        companion object {
            /**
             * Gives one color to all four groups.
             */
            fun all(value: Int) = BgTextColor(
                banglaColor = value,
                arabicColor = value,
                englishColor = value,
                otherColor = value
            )
        }
    }
}
