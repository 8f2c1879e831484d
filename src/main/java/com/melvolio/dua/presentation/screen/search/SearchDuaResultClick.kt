/*
 * Handles a tap on a search result. It first sends OnDuaResultClick to the view model, then
 * navigates using the category id, the dua id and the query as it stands at click time.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.runtime.State

import com.melvolio.model.DuaDetailsItem

internal class SearchDuaResultClick(
    private val viewModel: SearchViewModel,
    private val dua: DuaDetailsItem,
    private val onNavigateToDuaDetails: (String, String, String) -> Unit,
    private val state: State<SearchState>
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(
            SearchEvent.OnDuaResultClick(
                dua.cat_id ?: "",
                dua.id
            )
        )
        // A null cat_id becomes an empty string here as in the event.
        onNavigateToDuaDetails(dua.cat_id ?: "", dua.id, state.value.query)
    }
}
