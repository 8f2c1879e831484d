/*
 * Opens the translator picker on any activity, using freshly built theme colors and a new Quran
 * accessor. It calls onChange when the picker reports its selection but does not pass the
 * translators on, and willShowStyle is forwarded unchanged.
 */
package com.melvolio.tafsirmodule.ui.helper

import android.app.Activity
import com.dorrovia.tos.quran.databases.quran.QuranDbAccessor
import com.dorrovia.tos.quran.model.Translator
import com.dorrovia.tos.quran.necessary.multiple_translations.ChooseTranslator
import com.dorrovia.tos.quran.necessary.multiple_translations.TranslatorsPassListener
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

object TranslatorChangeHelper {

    fun showTranslatorChangeDialog(
        activity: Activity,
        willShowStyle: Boolean = false,
        onChange: () -> Unit
    ) {
        // Throws if no color model can be created, before the dialog is shown.
        val colorModel = ColorUtils().initColorModel(activity)
        val drawableUtils = DrawableUtils()
        val quranAccessor = QuranDbAccessor(activity)
        ChooseTranslator(
            activity,
            null,
            colorModel!!,
            drawableUtils,
            willShowStyle,
            object : TranslatorsPassListener {
                // The chosen list is dropped; callers read the selection themselves inside
                // onChange.
                override fun getTranslators(translators: java.util.ArrayList<Translator>) {
                    onChange()
                }
            }).showTranslatorDialog(quranAccessor)
    }
}
