/*
 * Composes a verse's tafsir share text and opens the share dialog with it. The text is a header
 * line, then the trimmed Arabic text, then the verse's own detail text. After that comes every
 * non-empty entry from tafsirShareableTextList, each preceded by a dashed separator.
 */
package com.melvolio.tafsirmodule.data.usecase

import android.content.Context
import com.dorrovia.tos.quran.tafsirShareableTextList
import com.dorrovia.utils.ShareDialog
import com.dorrovia.utils.Utils
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.model.Verse

object ShareTafsirText {
    operator fun invoke(context: Context, v: Verse) {
        val str = StringBuilder()
        str.append(v.suraName).append(", ").append(Constants.localizedString.verse).append(": ")
            .append(Utils.getLocalizedNumber(v.verseNo))
            .append("\n")
        str.append(v.verseAr.trim())
        str.append("\n")
        str.append(v.verseDetail.getDetailsAsText())

        tafsirShareableTextList
            .forEach { spanned ->
                val s = spanned.toString()
                // Entries that render to empty text are skipped, so three entries with one empty
                // give two separators.
                if (!Utils.isEmpty(s)) {
                    str.append(shareableLineSeparator()).append(s)
                }
            }
        ShareDialog().showShareDialog(context, str.toString())
    }

    private fun shareableLineSeparator(): String {
        return "\n\n---------------------\n\n"
    }
}
