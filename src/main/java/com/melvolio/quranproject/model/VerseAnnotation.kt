/*
 * Holds one annotation for a sura and verse, with its styled details and a clickable span that
 * reports that position through an optional callback. The companion extension joins a list of
 * annotations into one styled block under a coloured, bold header.
 */
package com.melvolio.quranproject.model

import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View

import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.tafsirmodule.data.model.HyperlinkClickCallback

data class VerseAnnotation(
    val sura: Int,
    val verse: Int,
    val tika: String,
    val details: SpannableStringBuilder
) {
    var onClickHyperlink: HyperlinkClickCallback? = null
    /**
     * Built once for each instance. A click does nothing until onClickHyperlink is set, and after
     * that it passes sura, verse and the SCROLL_TO_TIKA tag.
     */
    val clickSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickHyperlink?.onClick(sura, verse, "SCROLL_TO_TIKA")
        }

    }

    companion object {
        fun List<VerseAnnotation>.getSingleSpan(): SpannableStringBuilder {
            if (this.isEmpty()) return SpannableStringBuilder()
            val colorModel = ColorUtils.colorModel
            // Requires ColorUtils.colorModel to be set, because the !! throws when it is null.
            val header = Utils.fromHtml("<font color=${colorModel!!.backgroundTitleColorLightInt}><b>টীকাঃ </b></font>")
            val builder = SpannableStringBuilder(header).append('\n')
            for ((index, annotation) in this.withIndex()) {
                builder.append(annotation.details)
                // Entries are separated by a blank line, with nothing after the last. For two
                // entries the result is header, newline, first details, two newlines, second
                // details.
                if (index != this.lastIndex) builder.append('\n').append('\n')
            }
            return builder
        }
    }
}
