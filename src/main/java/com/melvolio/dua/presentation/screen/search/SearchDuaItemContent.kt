/*
 * Draws one search-result row for a lazy-list index. It takes the dua at that index and the
 * current query from state, then passes both to SearchDuaItem together with a remembered
 * SearchDuaResultClick handler.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import com.melvolio.model.DuaDetailsItem
import com.melvolio.dua.presentation.component.card.SearchDuaItem

internal class SearchDuaItemContent(
    private val items: List<DuaDetailsItem>,
    private val viewModel: SearchViewModel,
    private val onNavigateToDuaDetails: (String, String, String) -> Unit,
    private val state: State<SearchState>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val dua = items[index]
        // Reading state.value during composition ties this row to the state, so it recomposes when
        // the query changes.
        val query = state.value.query
        // The handler is kept across recompositions and rebuilt only when one of the four keys
        // changes. It reads the query at click time, so a new query alone doesn't need a new
        // handler.
        val onClick = remember(viewModel, dua, onNavigateToDuaDetails, state) {
            SearchDuaResultClick(
                viewModel = viewModel,
                dua = dua,
                onNavigateToDuaDetails = onNavigateToDuaDetails,
                state = state
            )
        }
        SearchDuaItem(dua = dua, query = query, onClick = onClick)
    }
}
