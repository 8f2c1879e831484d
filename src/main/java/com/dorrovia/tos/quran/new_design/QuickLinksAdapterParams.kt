/*
 * Bundles what a quick-links list adapter needs: the host activity, theme colors and drawable
 * helpers, the link entries, and an optional click listener that defaults to null.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import java.util.ArrayList

data class QuickLinksAdapterParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val quickLinksModels: ArrayList<QuickLinksModel>,
    val onClickListener: ItemClickSupport.OnSuraVerseClickListener? = null
)
