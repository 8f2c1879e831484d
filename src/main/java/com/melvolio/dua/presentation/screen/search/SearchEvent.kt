/*
 * Lists every action the search screen can emit as a sealed hierarchy, so a `when` over it can be
 * exhaustive; each action carries the query text or dua ids it needs.
 */
package com.melvolio.dua.presentation.screen.search

sealed class SearchEvent {
    data class OnSearchQueryChange(val query: String) : SearchEvent()
    data class OnSearch(val query: String) : SearchEvent()
    data class OnHistoryItemClick(val query: String) : SearchEvent()
    data class OnDeleteHistoryItem(val query: String) : SearchEvent()
    data class OnDuaResultClick(val categoryId: String, val duaId: String) : SearchEvent()
    data class OnFillQuery(val query: String) : SearchEvent()
    /**
     * Actions with no data are singleton objects, so every use shares one instance.
     */
    object OnClearQuery : SearchEvent()
    object OnRetry : SearchEvent()
    object OnClearHistory : SearchEvent()
}
