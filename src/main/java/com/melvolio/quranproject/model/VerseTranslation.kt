/*
 * Holds one translator's text for a verse and builds a styled copy of it in translationSpanned. At
 * construction, numerals wrapped in markers become small, coloured, clickable superscripts.
 * setClickSpan can then colour and link more matches, and applyCustomFontSpan scales the whole
 * text and may give it a language-specific font. toTranslation converts back to the plain
 * Translation model and uses the unstyled text.
 */
package com.melvolio.quranproject.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View

import com.dorrovia.tos.quran.CustomTypefaceSpan
import com.dorrovia.tos.quran.FontUtils
import com.dorrovia.tos.quran.model.Translation
import com.dorrovia.tos.quran.model.Translator
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback

data class VerseTranslation(
    val translator: Translator,
    val id: Int,
    val suraNo: Int,
    val verseNo: Int,
    val text: String
) {
    /**
     * Read only when a numeral is clicked, so setting it after construction still takes effect.
     */
    var hyperlinkClickCallback: HyperlinkClickCallback? = null
    /**
     * Declared above the init block on purpose: Kotlin runs initialisers in declaration order, so
     * setNumberClickSpan finds this builder already filled with text.
     */
    val translationSpanned = SpannableStringBuilder(this.text)

    init {
        setNumberClickSpan()
    }

    fun toTranslation(): Translation {
        return Translation().apply {
            this.verseId = this@VerseTranslation.verseNo
            this.suraId = this@VerseTranslation.suraNo
            this.content = this@VerseTranslation.text
            this.id = this@VerseTranslation.id
        }
    }

    /**
     * A getter with no backing field, so each read creates a new span object and each numeral gets
     * its own.
     */
    private val numberClickSpan: ClickableSpan
        get() = object : ClickableSpan() {
            override fun onClick(widget: View) {
                hyperlinkClickCallback?.onClick(suraNo, verseNo, "SCROLL_TO_TAFSIR")
            }
        }

    // Replaces each #%<digits>%# marker with its digits, styled as a clickable superscript.
    private fun setNumberClickSpan() {
        // Only Bengali digits between #% and %# match; ASCII digits in markers stay as they are.
        val regex = Regex("#%([০১২৩৪৫৬৭৮৯]+)%#")
        // The first search runs on the raw text, where nothing has been replaced yet. Later
        // searches run on translationSpanned, whose offsets shift after each replacement.
        var matchResult = regex.find(text)
        while (matchResult != null) {
            val startPosition = matchResult.range.first
            val endPosition = matchResult.range.last
            val nextMatchStartPosition: Int
            val spanText = matchResult.groupValues[1]
            // range.last is inclusive, hence the + 1. For example, "ab#%১২%#c" matches 2..7, and
            // replacing 2 until 8 with "১২" gives "ab১২c", with the numeral at 2 until 4.
            translationSpanned.replace(startPosition, endPosition + 1, spanText)
            nextMatchStartPosition = startPosition + spanText.length
            val spanColor =
                ColorUtils.colorModel?.backgroundHighlightedTitleColorInt ?: Color.GREEN
            translationSpanned.setSpan(
                numberClickSpan,
                startPosition,
                nextMatchStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            translationSpanned.setSpan(
                SuperscriptSpan(),
                startPosition,
                nextMatchStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            translationSpanned.setSpan(
                ForegroundColorSpan(spanColor),
                startPosition,
                nextMatchStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            translationSpanned.setSpan(
                RelativeSizeSpan(0.75f),
                startPosition,
                nextMatchStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Resumes right after the inserted numeral, so text that was just styled is never
            // matched again.
            matchResult = regex.find(translationSpanned, nextMatchStartPosition)
        }
    }

    /**
     * forText is compiled as a regex, so characters such as . or ( act as pattern syntax rather
     * than literal text.
     */
    fun setClickSpan(forText: String, onClick: ClickableSpan) {
        val regex = Regex(forText)
        var nextStartPosition: Int = 0
        var matchResult = regex.find(translationSpanned)
        while (matchResult != null) {
            val startPosition = matchResult.range.first
            val endPosition = matchResult.range.last
            // The span's end offset is exclusive, so it is the inclusive range.last plus one.
            nextStartPosition = endPosition + 1
            val spanColor =
                ColorUtils.colorModel?.backgroundHighlightedTitleColorInt ?: Color.GREEN
            translationSpanned.setSpan(
                onClick,
                startPosition,
                nextStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            translationSpanned.setSpan(
                ForegroundColorSpan(spanColor),
                startPosition,
                nextStartPosition,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            matchResult = regex.find(translationSpanned, nextStartPosition)
        }
    }

    /**
     * Spans cover the length measured on entry, which is the whole text after the markers were
     * replaced. The method returns this so the call can be chained.
     */
    fun applyCustomFontSpan(context: Context): VerseTranslation {
        val spanLen = translationSpanned.length
        val langCode = translator.langCode
        val assetFont = FontUtils.returnCurrentFont(translator.langCode)
        val fontAssetFile = assetFont.assetFont

        translationSpanned.setSpan(
            RelativeSizeSpan(assetFont.scale),
            0,
            spanLen,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The size scale always applies, but a typeface is loaded from assets only when the font
        // path is non-blank.
        if (!assetFont.assetFont.isNullOrBlank()) {
            val typeface: Typeface = Typeface.createFromAsset(context.assets, fontAssetFile)
            translationSpanned.setSpan(
                CustomTypefaceSpan("", typeface, langCode),
                0,
                spanLen,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return this
    }

    /**
     * Goes beyond the constructor fields to compare translationSpanned and hyperlinkClickCallback,
     * and hashCode folds in the same fields so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false
        other as VerseTranslation
        if (translator != other.translator) return false
        if (id != other.id) return false
        if (suraNo != other.suraNo) return false
        if (verseNo != other.verseNo) return false
        if (text != other.text) return false
        if (translationSpanned != other.translationSpanned) return false
        return hyperlinkClickCallback == other.hyperlinkClickCallback
    }

    override fun hashCode(): Int {
        var result = translator.hashCode()
        result = 31 * result + id
        result = 31 * result + suraNo
        result = 31 * result + verseNo
        result = 31 * result + text.hashCode()
        result = 31 * result + translationSpanned.hashCode()
        result = 31 * result + (hyperlinkClickCallback?.hashCode() ?: 0)
        return result
    }
}
