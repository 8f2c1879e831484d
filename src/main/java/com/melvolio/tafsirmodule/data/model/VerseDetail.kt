/*
 * Holds everything shown for one verse (translations, words, annotations and four optional styled
 * texts) and flattens it into plain copyable text. Fields are set one by one after construction.
 * Equality and hashing cover all seven fields, so two details with the same content compare equal.
 */
package com.melvolio.tafsirmodule.data.model

import android.text.Spanned

import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.quranproject.model.VerseAnnotation
import com.melvolio.quranproject.model.VerseTranslation
import com.melvolio.quranproject.model.VerseWord

class VerseDetail {
    var translations: List<VerseTranslation> = emptyList()

    var words: List<VerseWord> = emptyList()

    var annotations: List<VerseAnnotation> = emptyList()

    var explanation: Spanned? = null

    var principles: Spanned? = null

    var jogsutro: Spanned? = null

    var shaneNujul: Spanned? = null


    /**
     * Translations come first under a localized heading, and the Bangla-only block follows. Any
     * span styling is lost because the result is a plain String.
     */
    fun getDetailsAsText(): String {
        var translationText = ""

        if (translations.isNotEmpty()) {
            val ts = StringBuilder()
            ts.append(if (isBanglaLanguage()) "অর্থঃ \n" else "Meaning: \n")
            // Each entry is the translator name followed by its text. With two translations the
            // output is name, text, a blank line, then name, text, with no blank line after the
            // last entry.
            translations.forEachIndexed { i, row ->
                ts.append(row.translator.translator_name).append('\n')
                ts.append(row.translationSpanned).append('\n')
                if (i != translations.lastIndex) {
                    ts.append('\n')
                }
            }
            translationText = ts.toString()
        }

        var banglaText = ""

        // Annotations, explanation, principles, jogsutro and shaneNujul are output only in Bangla
        // mode, each on its own line, and each is skipped when empty or null. In other languages
        // this block stays empty.
        if (isBanglaLanguage()) {
            val bs = StringBuilder()
            if (annotations.isNotEmpty()) {
                // The annotation list is merged into one span by VerseAnnotation's list extension
                // before appending.
                bs.append(VerseAnnotation.run { annotations.getSingleSpan() }).append('\n')
            }
            if (explanation != null) {
                bs.append(explanation).append('\n')
            }
            if (principles != null) {
                bs.append(principles).append('\n')
            }
            if (jogsutro != null) {
                bs.append(jogsutro).append('\n')
            }
            if (shaneNujul != null) {
                bs.append(shaneNujul).append('\n')
            }
            banglaText = bs.toString()
        }

        return StringBuilder().apply {
            append(translationText)
            // The dashed rule, with a blank line on each side, is added only when both blocks have
            // visible content.
            if (translationText.isNotBlank() && banglaText.isNotBlank()) {
                append("\n\n").append("-".repeat(15)).append("\n\n")
            }
            append(banglaText)
        }.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This requires an exact class match, so a subclass instance never equals a VerseDetail.
        if (javaClass != other?.javaClass) return false

        other as VerseDetail

        if (translations != other.translations) return false
        if (words != other.words) return false
        if (annotations != other.annotations) return false
        if (explanation != other.explanation) return false
        if (principles != other.principles) return false
        if (jogsutro != other.jogsutro) return false
        if (shaneNujul != other.shaneNujul) return false

        return true
    }

    /**
     * Uses the same seven fields as equals with the usual 31 multiplier, and null optional texts
     * contribute 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = translations.hashCode()
        result = 31 * result + words.hashCode()
        result = 31 * result + annotations.hashCode()
        result = 31 * result + (explanation?.hashCode() ?: 0)
        result = 31 * result + (principles?.hashCode() ?: 0)
        result = 31 * result + (jogsutro?.hashCode() ?: 0)
        result = 31 * result + (shaneNujul?.hashCode() ?: 0)
        return result
    }

}
