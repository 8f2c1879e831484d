/*
 * Turns possibly HTML-marked text into styled text whose size, colours and typeface follow each
 * character's script. It first lays a 0.85 relative size and the optional "other" colours over the
 * whole text. Then it builds one decoration per script and splits the text, in one pass, into runs
 * that map to the same decoration. applyDeco styles each run, and findFor picks a character's
 * decoration.
 */
package com.melvolio.alarm.core.util.builder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import com.melvolio.alarm.core.util.formater.MultiLanguageTextFormatter.BgTextColor
import com.melvolio.alarm.core.util.formater.MultiLanguageTextFormatter.TextDecoration
import com.melvolio.core_module.custom_typeface.CustomTypefaceSpan
import com.melvolio.core_module.fromHtml
import com.melvolio.core_module.getArabicTypeface
import com.melvolio.core_module.getBanglaTypeface
import com.melvolio.core_module.hasHtmlTags

fun Context.multiLanguageSizeBuilder(
    text: String?,
    backgroundColor: BgTextColor? = null,
    textColor: BgTextColor? = null
): SpannableStringBuilder {
    // Null or whitespace-only input yields an empty builder; past this check text is a non-null
    // String.
    if (text.isNullOrBlank()) return SpannableStringBuilder()

    val safeText = if (hasHtmlTags(text)) fromHtml(text) else text
    // HTML parsing can leave nothing, and the run loop reads safeText[0], so empty text must
    // return here.
    if (safeText.isEmpty()) return SpannableStringBuilder()

    val builder = SpannableStringBuilder(safeText)

    // RelativeSizeSpans multiply: Bangla runs render at 0.85 × 1.25 = 1.0625, Arabic at 0.85 × 2.3
    // = 1.955, and unmatched characters such as digits stay at 0.85.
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

    // Characters are checked one UTF-16 Char at a time, so each half of a surrogate pair matches
    // no range and gets a null decoration.
    var currentDec = allDecs.findFor(safeText[0])
    var start = 0
    val flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE

    for (i in 1 until safeText.length) {
        val d = allDecs.findFor(safeText[i])
        // A run ends wherever the decoration changes, null included; "ab অ" gives English 0..2,
        // null 2..3 and Bangla 3..4.
        if (d != currentDec) {
            builder.applyDeco(currentDec, start, i, flag)
            start = i
            currentDec = d
        }
    }

    // The loop never closes the last run, so it is applied here.
    builder.applyDeco(currentDec, start, safeText.length, flag)

    return builder
}

/**
 * A null decoration adds nothing, so that run keeps only the whole-text spans.
 */
private fun SpannableStringBuilder.applyDeco(d: TextDecoration?, s: Int, e: Int, f: Int) {
    d?.let {
        setSpan(RelativeSizeSpan(it.size), s, e, f)
        setSpan(StyleSpan(it.style), s, e, f)
        it.backgroundColor?.let { color ->
            setSpan(BackgroundColorSpan(color), s, e, f)
        }
        it.textColor?.let { color ->
            setSpan(ForegroundColorSpan(color), s, e, f)
        }
        it.typeface?.let { tf ->
            setSpan(CustomTypefaceSpan(tf), s, e, f)
        }
    }
}

/**
 * Returns the first decoration in list order whose ranges contain the character's code, or null.
 */
private fun List<TextDecoration>.findFor(c: Char): TextDecoration? =
    firstOrNull { dec ->
        dec.ranges.any { r -> c.code in r }
    }
