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
}
