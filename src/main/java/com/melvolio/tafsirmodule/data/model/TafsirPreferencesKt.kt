/*
 * Builds a TafsirPreferences from stored settings. Raw font sizes are read with -1 treated as
 * unset, the toggles come from shared utility helpers, and each size is scaled by a helper factor
 * before conversion to Float. Transliteration is shown only when the language code is "bn" and the
 * stored setting also allows it.
 */
@file:JvmName("TafsirPreferencesKt")

package com.melvolio.tafsirmodule.data.model

import android.content.Context

import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.KotlinUtils
import com.melvolio.core_module.localization.Constants

/**
 * Argument order matters in the return: the fifth positional argument fills arabicFontSize, and
 * lineSpacing is fixed at 0.5 rather than the 1.25 default.
 */
fun getTafsirPreference(context: Context): TafsirPreferences {
    // A stored -1 means no value, so Arabic falls back to 20 and Bangla to 17 instead of producing
    // a negative size.
    val arabicFontSize = Utils.getMyInt(context, "arabic_font_size").let { if (it == -1) 20 else it }
    val banglaFontSize = Utils.getMyInt(context, "bangla_font_size").let { if (it == -1) 17 else it }

    val showTransliteration = Constants.LANGUAGE_CODE == "bn" && KotlinUtils.willShowTransliteration(
        context
    )
    val showColorTajweed = KotlinUtils.willShowTajweed(context)
    val showDetails = KotlinUtils.willShowDetails(context)
    val showWordByWord =
        Utils.getBoolean(context, "WILL_SHOW_WORD_BY_WORD_QURAN", false)

    val arabicSize = arabicFontSize * Utils.increaseQuranAraTxtSize()
    val translationSize = banglaFontSize * Utils.increaseNoFont()
    // The Bangla base feeds three sizes. With base 17, others is 17 × 0.85 = 14.45 and
    // transliteration is 17 × 0.8 = 13.6, each then multiplied by the helper factor.
    val othersSize = banglaFontSize * 0.85 * Utils.increaseBn()
    val transliterationSize = banglaFontSize * 0.8 * Utils.increaseBn()

    // banglaFontSize keeps its default value
    return TafsirPreferences(
        showTransliteration,
        showColorTajweed,
        showDetails,
        showWordByWord,
        arabicSize.toFloat(),
        translationFontSize = translationSize.toFloat(),
        othersFontSize = othersSize.toFloat(),
        transliterationFontSize = transliterationSize.toFloat(),
        lineSpacing = 0.5f
    )
}
