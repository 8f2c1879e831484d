/*
 * Bundles the sura adapter's inputs: host activity, sura rows, last-read index, theme helpers, and
 * callbacks for sura and sura-verse taps.
 */
package com.dorrovia.tos.quran.new_design

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class SuraModel(
    var activity: Activity,
    var suraList: List<com.dorrovia.tos.quran.databases.SuraModel>,
    val lastRead: Int,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val onSuraClicked: (Int) -> Unit,
    val onSuraVerseClicked: (Int, Int) -> Unit,
)
