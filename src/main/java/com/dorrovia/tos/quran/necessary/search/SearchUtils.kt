package com.dorrovia.tos.quran.necessary.search

import android.text.SpannableStringBuilder

/**
 * Highlights every search term in the text, each the way the app's search screens mark a match.
 */
object SearchUtils {
    fun getHighlightedText(text: SpannableStringBuilder, searchText: List<String>): SpannableStringBuilder =
        searchText.fold(text) { highlighted, term ->
            com.melvolio.core_module.search.SearchUtils.getHighlightedText2(highlighted, term)
        }

    /** Highlights each word of the typed search text (the dua and salat lesson pagers). */
    @JvmStatic
    fun getHighlightedText4(text: SpannableStringBuilder, searchText: String): SpannableStringBuilder =
        getHighlightedText(text, searchText.trim().split(Regex("\\s+")))
}
