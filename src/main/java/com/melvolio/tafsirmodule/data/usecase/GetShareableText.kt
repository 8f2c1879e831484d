/*
 * Builds the plain-text share body for one verse: the Arabic text, each translation, Bangla detail
 * sections when enabled, and a closing line with the sura name and localized verse number. invoke
 * assembles these parts in that order and hands the detail block to getDetailText. getDetailText
 * returns an empty string outside the Bengali locale or when details are switched off.
 */
package com.melvolio.tafsirmodule.data.usecase

import android.content.Context
import com.dorrovia.utils.KotlinUtils
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.model.Verse

object GetShareableText {

    operator fun invoke(
        context: Context,
        verse: Verse,
    ): String {

        // Each translation becomes one line with the translator name followed directly by its
        // spanned text, with no separator. Lines are joined by newlines, and no trailing newline
        // is added.
        val translationText = verse.verseDetail.translations
            .joinToString("\n") { "${it.translator.translator_name}${it.translationSpanned}" }

        val text = StringBuilder().apply {
            append(verse.verseAr)
            appendLine()

            if (!translationText.isBlank()) {
                append(translationText)
            }

            // Detail text follows the translations with no newline between them. When it is empty,
            // appendLine ends the translation line directly before the attribution line.
            append(getDetailText(context, verse))
            appendLine()

            append("—${verse.suraName} - ${Utils.getLocalizedNumber(verse.verseNo)}")

        }
        return text.toString()
    }

    private fun getDetailText(context: Context, verse: Verse): String {
        if (Constants.LANGUAGE_CODE != "bn" || !KotlinUtils.willShowDetails(
                context
            )
        ) {
            return ""
        }

        // Starts with the shane nujul section, or with a lone newline when it is missing or blank;
        // every later section is added after this.
        var text = if (verse.verseDetail.shaneNujul != null && !verse.verseDetail.shaneNujul!!.isBlank())
            "\nশানে নুজুলঃ \n${verse.verseDetail.shaneNujul}"
        else "\n"

        if (verse.verseDetail.explanation != null && !verse.verseDetail.explanation!!.isBlank()) {
            text = """
                $text
                ব্যাখ্যাঃ
                ${verse.verseDetail.explanation}
                """.trimIndent()
        }

        // All annotations share one heading, and each one's details go on its own line.
        if (verse.verseDetail.annotations.isNotEmpty()) {
            text += "\nটীকাঃ \n${
                verse.verseDetail.annotations.joinToString("\n") { annotation ->
                    annotation.details
                }
            }"
        }

        if (verse.verseDetail.jogsutro != null && !verse.verseDetail.jogsutro!!.isBlank()) {
            text += "\nযোগসূত্রঃ \n${verse.verseDetail.jogsutro}"
        }

        if (verse.verseDetail.principles != null && !verse.verseDetail.principles!!.isBlank()) {
            text += "\nমূলনীতিঃ \n${verse.verseDetail.principles}"
        }

        return text
    }
}
