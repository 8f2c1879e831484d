/*
 * Turns possibly HTML-marked text into styled text whose size, colours and typeface change with
 * each character's script. BgTextColor carries one optional colour per script plus one for
 * everything else. multiLanguageSizeBuilder first spans the whole text with a 0.85 size and the
 * "other" colours. It then turns the per-script colours and loaded typefaces into TextDecoration
 * values, which hold each script's ranges. It walks the text once, cutting it into runs with the
 * same decoration: findFor chooses the decoration for a character, and applyDeco adds its spans to
 * the finished run.
 */
package com.melvolio.alarm.core.util.formater

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import com.melvolio.core_module.custom_typeface.CustomTypefaceSpan
import com.melvolio.core_module.fromHtml
import com.melvolio.core_module.getArabicTypeface
import com.melvolio.core_module.getBanglaTypeface
import com.melvolio.core_module.hasHtmlTags

object MultiLanguageTextFormatter {

    /**
     * Each field feeds the decoration of the matching script, and otherColor is laid over the
     * whole text before any script run; a null field adds no span.
     */
    data class BgTextColor(
        val banglaColor: Int? = null,
        val arabicColor: Int? = null,
        val englishColor: Int? = null,
        val otherColor: Int? = null
    ) {
        companion object {
            /**
             * Uses one colour for every script and the rest, so all(c) gives the whole text colour
             * c.
             */
            fun all(value: Int) = BgTextColor(
                banglaColor = value,
                arabicColor = value,
                englishColor = value,
                otherColor = value
            )
        }
    }

    /**
     * Holds decoration attributes for a specific text range
     */
    data class TextDecoration(
        val ranges: List<IntRange>,             // Unicode ranges → e.g. Bangla, Arabic
        val size: Float = 1f,

        @StyleRes
        val style: Int = Typeface.NORMAL,

        @ColorInt
        val backgroundColor: Int? = null,

        @ColorInt
        val textColor: Int? = null,

        val typeface: Typeface? = null,
    )

    /**
     * Builds a SpannableStringBuilder with multiple font sizes depending on language script
     */
    fun Context.multiLanguageSizeBuilder(
        text: String?,
        backgroundColor: BgTextColor? = null,
        textColor: BgTextColor? = null
    ): SpannableStringBuilder {
        /**
         * Null or blank text returns at once; after this text is a non-null String.
         */
        if (text.isNullOrBlank()) return SpannableStringBuilder()

        val safeText = if (hasHtmlTags(text)) fromHtml(text) else text

        val builder = SpannableStringBuilder(safeText)
        /**
         * The builder exists before this check, so parsed HTML that comes out empty returns this
         * empty builder and never reaches safeText[0].
         */
        if (safeText.isEmpty()) return builder

        /**
         * Size spans stack by multiplying: Bangla runs show at 0.85 × 1.25 = 1.0625, Arabic at
         * 0.85 × 2.3 = 1.955, and English at 0.85. Characters outside every range, such as digits
         * or spaces, keep 0.85.
         */
        builder.setSpan(
            RelativeSizeSpan(0.85f), // normal text slightly smaller
            0, builder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        backgroundColor?.otherColor?.let {
            builder.setSpan(
                BackgroundColorSpan(it),
                0, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        textColor?.otherColor?.let {
            builder.setSpan(
                ForegroundColorSpan(it),
                0, builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Define decorations for different languages
        val banglaDec = TextDecoration(
            ranges = listOf(2432..2559),
            size = 1.25f,
            backgroundColor = backgroundColor?.banglaColor,
            textColor = textColor?.banglaColor,
            typeface = getBanglaTypeface(this)
        )

        val arabicDec = TextDecoration(
            ranges = listOf(1536..1791),
            size = 2.3f,
            backgroundColor = backgroundColor?.arabicColor,
            textColor = textColor?.arabicColor,
            typeface = getArabicTypeface(this)
        )

        val englishDec = TextDecoration(
            ranges = listOf('A'.code..'z'.code, 'a'.code..'z'.code),
            size = 1f,
            backgroundColor = backgroundColor?.englishColor,
            textColor = textColor?.englishColor
        )

        val allDecs = listOf(
            banglaDec,
            arabicDec,
            englishDec
        )

        // Apply decorations segment by segment
        var currentDec = allDecs.findFor(safeText[0])
        /**
         * start is the first index of the run being collected.
         */
        var start = 0
        /**
         * EXCLUSIVE_EXCLUSIVE keeps each span from growing over text inserted at its edges.
         */
        val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

        for (i in 1 until safeText.length) {
            val d = allDecs.findFor(safeText[i])
            // Decorations are compared with data-class equality. Any change, to or from null as
            // well, closes the run [start, i). For example, "ab অ" yields English 0..2, null 2..3
            // and Bangla 3..4.
            if (d != currentDec) {
                builder.applyDeco(currentDec, start, i, flag)
                start = i
                currentDec = d
            }
        }

        /**
         * The final run is never closed inside the loop, so it is applied here.
         */
        builder.applyDeco(currentDec, start, safeText.length, flag)

        return builder
    }

    // Find the correct decoration for a given character
    private fun List<TextDecoration>.findFor(c: Char): TextDecoration? =
        firstOrNull { dec ->
            dec.ranges.any { r -> c.code in r }
        }

    // Apply a decoration to a specific range in the builder
    private fun SpannableStringBuilder.applyDeco(d: TextDecoration?, s: Int, e: Int, f: Int) {
        // A null decoration means the run matches no script, so its characters keep only the
        // whole-text spans.
        d?.let {
            setSpan(RelativeSizeSpan(it.size), s, e, f)
            // A StyleSpan is added to every decorated run, with Typeface.NORMAL unless the
            // decoration sets another style.
            setSpan(StyleSpan(it.style), s, e, f)
            it.backgroundColor?.let { color ->
                setSpan(BackgroundColorSpan(color), s, e, f)
            }
            it.textColor?.let { color ->
                setSpan(ForegroundColorSpan(color), s, e, f)
            }
            // Only the Bangla and Arabic decorations are given a typeface, so English runs keep
            // the view's own font.
            it.typeface?.let { tf ->
                setSpan(CustomTypefaceSpan(tf), s, e, f)
            }
        }
    }
}
