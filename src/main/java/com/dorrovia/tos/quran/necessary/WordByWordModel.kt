/*
 * Bundles the activity, the word and Arabic lists, optional fonts, theme helpers, the translation
 * helper and the click listener that WordByWordAdapter reads on every bind.
 */
package com.dorrovia.tos.quran.necessary

import android.app.Activity
import android.graphics.Typeface
import com.dorrovia.tos.quran.databases.EntityAllWords
import com.dorrovia.tos.quran.necessary.multiple_translations.MultipleTranslations
import com.dorrovia.utils.listeners.ItemClickListener
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class WordByWordModel(
    val activity: Activity,
    val allWordsList: MutableList<EntityAllWords>,
    val arabicContentWords: MutableList<String>,
    val arabicFont: Typeface?,
    val banglaFont: Typeface?,
    val drawableUtils: DrawableUtils,
    val colorModel: ColorModel,
    val mTrans: MultipleTranslations,
    val itemClickListener: ItemClickListener
)
