/*
 * Groups the hosting activity, the Quran database accessor, two tafsir DAOs, the sura and verse
 * position, sura display text, theme helpers, the tafsir list and an optional link callback into
 * one value that can be passed around as a unit.
 */
package com.dorrovia.tos.quran

import androidx.activity.ComponentActivity

import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.databases.tafsir_mariful_quran.TafsirMarifulQuranDao
import com.dorrovia.tos.quran.databases.tafsir_tawzihul_quran.TafsirTawzihulQuranDao
import com.dorrovia.tos.quran.model.Tafsir
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback

import java.util.ArrayList

/**
 * Only customClickHandler has a default, null, so every other property must be supplied. The
 * generated copy is shallow, so allTafsirs stays the same ArrayList and is not duplicated.
 */
data class TafsirAdapterParams(
    val activity            : ComponentActivity,
    val db                  : QuranDbAccessor,
    val tafsirTawzihulDb: TafsirTawzihulQuranDao,
    val tafsirMarifulDb: TafsirMarifulQuranDao,
    val suraId              : String,
    val verseId             : String,
    val totalVerses         : Int,
    val suraTitle           : String,
    val suraInfo            : String,
    val colorModel          : ColorModel,
    val drawableUtils       : DrawableUtils,
    val allTafsirs: ArrayList<Tafsir>,
    val customClickHandler: HyperlinkClickCallback? = null
)
