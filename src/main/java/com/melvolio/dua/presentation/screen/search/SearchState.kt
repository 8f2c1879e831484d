/*
 * Holds the search screen's UI state: query, results, loading flag, error, history and
 * hasLoadedOnce. Flags and the summary text are computed from these fields on each read, not
 * stored.
 */
package com.melvolio.dua.presentation.screen.search

import com.melvolio.core_module.getLocalizedDigit
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.model.DuaDetailsItem

data class SearchState(
    val query: String = "",
    val duaResults: List<DuaDetailsItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val searchHistory: List<String> = emptyList(),
    val hasLoadedOnce: Boolean = false
) {
    /**
     * Blank queries never count as empty. For example, a query of "  " with no results gives
     * false, because trimming leaves it blank.
     */
    val isEmpty: Boolean get() = (query.trim().isNotEmpty()) && duaResults.isEmpty() && !isLoading
    val totalResultsCount: Int get() = duaResults.size
    /**
     * History shows only while the trimmed query is blank and at least one entry exists.
     */
    val showHistory: Boolean get() = query.trim().isEmpty() && searchHistory.isNotEmpty()

    val resultsSummaryText: String
        get() = when {
            isLoading -> if (isBanglaLanguage()) "খোঁজা হচ্ছে..." else "Searching..."
            isEmpty -> if (isBanglaLanguage()) "'$query' এর জন্য কোনো ফলাফল পাওয়া যায়নি" else "'$query' has no results"
            else -> if (isBanglaLanguage()) "${getLocalizedDigit(totalResultsCount)} টি দু'আ পাওয়া গেছে" else "$totalResultsCount results found"
        }
}
