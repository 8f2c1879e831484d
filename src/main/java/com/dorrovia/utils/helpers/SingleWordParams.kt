/*
 * Bundles into one value the host activity, theme colours, an optional Arabic typeface, the sura
 * title, a word entity and its translations; arabicWord is the only var, so it can be reassigned
 * on an existing instance.
 */
package com.dorrovia.utils.helpers

import android.graphics.Typeface
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

data class SingleWordParams(
    val activity: AppCompatActivity,
    val colorModel: ColorModel,
    val colorUtils: ColorUtils,
    val arabicFont: Typeface?,
    val suraTitle: String,
    var arabicWord: String,
    val verseWord: EntityAllWords,
    val mTrans: MultipleTranslations
)
