/*
 * Runs a search screen: typed text goes through a debounced query stream into repository searches,
 * while submitting or picking a history item searches at once and stores the query in history.
 * Results, loading flag, error, query and history all live in one state flow that the screen
 * observes. Each search takes a generation number, so an older search that finishes late cannot
 * overwrite newer results. History is re-read from prefs after every change, so the state matches
 * storage.
 */
package com.melvolio.dua.presentation.screen.search

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.dua.data.local.datastore.pref.SearchHistoryPrefs
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel(
    private val repository: DuaRepositoryImpl,
    private val historyPrefs: SearchHistoryPrefs,
    initialQuery: String = ""
) : ViewModel() {

    private val _state = MutableStateFlow(SearchState(query = initialQuery))
    val state: StateFlow<SearchState> = _state.asStateFlow()
    
    /**
     * Kept apart from the state so that only query text feeds the debounce pipeline, and updates
     * to results or history never start a search.
     */
    private val _queryFlow = MutableStateFlow(initialQuery)

    /** Incremented on each search so only the latest one updates the results. */
    private var searchGeneration = 0

    init {
        loadHistory()
        
        // Typing "d", "du", "dua" within 300 ms runs one search for "dua"; distinctUntilChanged
        // drops a repeat of the last emitted text. The initial query also passes through here
        // once.
        viewModelScope.launch {
            _queryFlow
                .debounce(300L)
                .distinctUntilChanged()
                .collect { query ->
                    performSearch(query, saveToHistory = false)
                }
        }
    }

    fun onEvent(event: SearchEvent) {
        when (event) {
            is SearchEvent.OnSearchQueryChange -> {
                _state.update { it.copy(query = event.query) }
                _queryFlow.value = event.query
            }

            is SearchEvent.OnSearch -> {
                _state.update { it.copy(query = event.query) }
                _queryFlow.value = event.query
                // Searches immediately and saves to history; if the same text is still waiting in
                // the debounce window, it may run again later without saving.
                performSearch(event.query, saveToHistory = true)
            }

            is SearchEvent.OnClearQuery -> {
                // Results are cleared here directly; the debounced empty query later reaches
                // performSearch, which also resets loading and error.
                _state.update { it.copy(query = "", duaResults = emptyList()) }
                _queryFlow.value = ""
            }

            is SearchEvent.OnRetry -> {
                performSearch(_state.value.query, saveToHistory = false)
            }

            is SearchEvent.OnDuaResultClick -> {
                // Saves the query as typed, untrimmed, unlike the trimmed save in performSearch.
                historyPrefs.saveQuery(_state.value.query)
                loadHistory()
            }

            is SearchEvent.OnHistoryItemClick -> {
                _state.update { it.copy(query = event.query) }
                _queryFlow.value = event.query
                performSearch(event.query, saveToHistory = true)
            }

            is SearchEvent.OnFillQuery -> {
                // Only sets the text; any search comes later through the debounce.
                _state.update { it.copy(query = event.query) }
                _queryFlow.value = event.query
            }

            is SearchEvent.OnDeleteHistoryItem -> {
                historyPrefs.deleteQuery(event.query)
                loadHistory()
            }

            is SearchEvent.OnClearHistory -> {
                historyPrefs.clearAll()
                loadHistory()
            }
        }
    }

    private fun loadHistory() {
        _state.update { it.copy(searchHistory = historyPrefs.getHistory()) }
    }

    private fun performSearch(query: String, saveToHistory: Boolean) {
        // Bumped before the empty check, so clearing the query also invalidates a search in
        // flight. For example, if search 5 is running and the query is cleared, the generation
        // becomes 6 and the results of search 5 are dropped.
        val generation = ++searchGeneration
        if (query.trim().isEmpty()) {
            _state.update { it.copy(isLoading = false, duaResults = emptyList(), error = null) }
            return
        }

        // Short queries search silently: no loading indicator and no error shown
        val isShortQuery = query.trim().length < 3
        // The spinner shows only for queries of 3 or more characters until a search succeeds. A
        // failure resets hasLoadedOnce, so the next search shows it again.
        val shouldShowLoading = !isShortQuery && !_state.value.hasLoadedOnce

        viewModelScope.launch {
            if (shouldShowLoading) {
                _state.update { it.copy(isLoading = true, error = null) }
            }

            try {
                // Apostrophes are stripped only for the repository call, so "Allah's" becomes
                // "Allahs", while history keeps the trimmed original.
                val cleanQuery = query.trim().replace("'", "")
                val results = repository.searchDuas(cleanQuery)

                // Saved before the generation check, so a superseded submitted query still enters
                // history.
                if (saveToHistory) {
                    historyPrefs.saveQuery(query.trim())
                    loadHistory()
                }

                if (generation != searchGeneration) return@launch

                _state.update {
                    it.copy(
                        isLoading = false,
                        duaResults = results,
                        error = null,
                        hasLoadedOnce = true
                    )
                }
            } catch (e: Exception) {
                // Failures of short or superseded queries leave the state untouched. A missing
                // exception message falls back to a Bangla or English text, chosen by the app
                // language.
                if (!isShortQuery && generation == searchGeneration) {
                    _state.update {
                        it.copy(
                            isLoading = false,
                            error = e.message
                                ?: if (isBanglaLanguage()) "\u0996\u09cb\u0981\u099c\u09be\u09af\u09bc \u09b8\u09ae\u09b8\u09cd\u09af\u09be \u09b9\u09af\u09bc\u09c7\u099b\u09c7" else "Search failed",
                            hasLoadedOnce = false
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the history prefs from a context for callers that have none.
         */
        fun create(repository: DuaRepositoryImpl, context: Context, initialQuery: String = ""): SearchViewModel {
            val historyPrefs = SearchHistoryPrefs(context)
            return SearchViewModel(repository, historyPrefs, initialQuery)
        }
    }
}
