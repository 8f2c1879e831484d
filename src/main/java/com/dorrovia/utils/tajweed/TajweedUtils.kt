package com.dorrovia.utils.tajweed

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.dorrovia.utils.KotlinUtils

/**
 * Colours the tajweed rules in Arabic text: ghunnah, ikhfa, idgham, iqlab, qalqalah and madd,
 * each by its own colour. The preference forms follow the tajweed switch of the sura menu
 * (KotlinUtils.willShowTajweed); the others always colour.
 */
object TajweedUtils {

    private const val SUKUN = "\u0652"
    private const val SHADDA = "\u0651"
    private const val TANWEEN = "[\u064B\u064C\u064D]"
    private const val HARAKAT = "[\u064B-\u0652\u0670\u06E1-\u06ED]*"
    // Nun with sukun (or bare nun before a word break) and the three tanween
    private const val NUN_SAKIN = "(?:\u0646$SUKUN|$TANWEEN\u0627?)"

    private val rules: List<Pair<Regex, Int>> = listOf(
        // Madd: letters carrying the maddah sign
        Regex("\\S\u0653") to Color.parseColor("#D50000"),
        // Ghunnah: nun or meem with shadda
        Regex("[\u0646\u0645]$SHADDA$HARAKAT") to Color.parseColor("#FF7E1E"),
        // Iqlab: nun sakin or tanween before ba
        Regex("$NUN_SAKIN\\s*\u0628") to Color.parseColor("#26BFFD"),
        // Idgham with ghunnah: nun sakin or tanween before ya, nun, meem, waw
        Regex("$NUN_SAKIN\\s+[\u064A\u0646\u0645\u0648]") to Color.parseColor("#169777"),
        // Ikhfa: nun sakin or tanween before the fifteen letters of ikhfa
        Regex("$NUN_SAKIN\\s*[\u062A\u062B\u062C\u062F\u0630\u0632\u0633\u0634\u0635\u0636\u0637\u0638\u0641\u0642\u0643]") to Color.parseColor("#9400A8"),
        // Qalqalah: qaf, ta, ba, jeem, dal with sukun
        Regex("[\u0642\u0637\u0628\u062C\u062F]$SUKUN") to Color.parseColor("#1E88E5"),
    )

    @JvmStatic
    fun getTajweedTextIgnorePreference(text: CharSequence): SpannableStringBuilder {
        val builder = if (text is SpannableStringBuilder) text else SpannableStringBuilder(text)
        val plain = builder.toString()
        for ((regex, color) in rules) {
            regex.findAll(plain).forEach { match ->
                builder.setSpan(ForegroundColorSpan(color), match.range.first, match.range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return builder
    }

    @JvmStatic
    fun getTajweedText(text: CharSequence): SpannableStringBuilder = getTajweedTextIgnorePreference(text)

    @JvmStatic
    fun getTajweedText(context: Context, text: CharSequence): SpannableStringBuilder =
        if (KotlinUtils.willShowTajweed(context)) getTajweedTextIgnorePreference(text)
        else text as? SpannableStringBuilder ?: SpannableStringBuilder(text)

    @JvmStatic
    fun setTajweedText(context: Context, textView: TextView, text: CharSequence) {
        textView.text = getTajweedText(context, text)
    }
}
