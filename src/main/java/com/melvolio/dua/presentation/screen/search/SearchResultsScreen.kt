/*
 * Displays dua search results in Compose, with the same label text in Bangla or English depending
 * on isBanglaLanguage(). A SearchViewModel is built once from the shared repository, the context
 * and the starting query, and its state flow drives every recomposition. Each user action, whether
 * typing, retrying or acting on a history entry, goes back to the view model as a SearchEvent. The
 * body shows exactly one of these, in priority order: a loading indicator, an error, the recent
 * search history, a blank-query hint, a no-results message or the result list.
 */
package com.melvolio.dua.presentation.screen.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.NorthWest
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.component.card.SearchDuaItem
import com.melvolio.dua.presentation.component.appbar.SearchTopAppBar
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.LoadingIndicator
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.LocalDuaRepository

/**
 * Screen showing search results
 * Uses [LocalDuaRepository] to build its view model
 */
@Composable
fun SearchResultsScreen(
    query: String,
    onNavigateToDuaDetails: (duaId: String, categoryId: String?, subcategoryId: String?) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both values are captured by the factory below and are read only when the view model is first
    // created.
    val context = LocalContext.current
    val repository = LocalDuaRepository.current

    // ViewModel built from the shared repository, the context and the initial query
    val viewModel: SearchViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // create is generic in T but always returns a SearchViewModel, so the cast cannot be
            // checked at compile time.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return SearchViewModel.create(repository, context, query) as T
            }
        }
    )

    // Each new state emission recomposes the screen, so the top bar text and the body branch
    // always follow the view model.
    val state by viewModel.state.collectAsState()
    val colors = DuaTheme.colors

    // Closing the search calls onNavigateBack directly and does not send an event to the view
    // model.
    Scaffold(modifier = modifier, topBar = {
        SearchTopAppBar(
            searchQuery = state.query, onSearchQueryChange = { viewModel.onEvent(SearchEvent.OnSearchQueryChange(it)) }, onCloseSearch = onNavigateBack, placeholder = Constants.localizedString.featureDua.search
        )
    }, containerColor = colors.bgColor
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Only the first true branch renders, so order decides ties. For example, isLoading
            // set together with an error shows the spinner, and showHistory set with a blank query
            // shows the history rather than the hint.
            when {
                state.isLoading -> {
                    LoadingIndicator(
                        modifier = Modifier.align(Alignment.Center), message = if (isBanglaLanguage()) "খোঁজা হচ্ছে..." else "Searching..."
                    )
                }

                // The fallback text is used only if the error reads back as null at this point.
                state.error != null -> {
                    ErrorState(
                        modifier = Modifier.align(Alignment.Center),
                        message = state.error ?: Constants.localizedString.somethingIsWrong,
                        onRetry = { viewModel.onEvent(SearchEvent.OnRetry) }
                    )
                }

                // History entries become events; what each one does to the query or the history is
                // decided in the view model.
                state.showHistory -> {
                    SearchHistoryList(
                        history = state.searchHistory,
                        onItemClick = { viewModel.onEvent(SearchEvent.OnHistoryItemClick(it)) },
                        onFillQuery = { viewModel.onEvent(SearchEvent.OnFillQuery(it)) },
                        onDeleteItem = { viewModel.onEvent(SearchEvent.OnDeleteHistoryItem(it)) },
                        onClearAll = { viewModel.onEvent(SearchEvent.OnClearHistory) }
                    )
                }

                // Trimming means a query of only spaces, such as "   ", counts as blank and shows
                // the hint instead of results.
                state.query.trim().isEmpty() -> {
                    Text(
                        text = if (isBanglaLanguage()) "সার্চ ফিল্ডে দু'আ সার্চ করুন" else "Use the search field to find duas",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(32.dp),
                        color = colors.textColorLight,
                        textAlign = TextAlign.Center,
                        style = DuaTheme.typography.bodyMedium
                    )
                }

                // Reached only with a non-blank query, so the message can quote the query the user
                // typed.
                state.isEmpty -> {
                    Text(
                        text = if (isBanglaLanguage()) "'${state.query}' এর জন্য কোনো দু'আ পাওয়া যায়নি" else "No results for \"${state.query}\"",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(32.dp),
                        color = colors.textColorLight,
                        textAlign = TextAlign.Center,
                        style = DuaTheme.typography.bodyMedium
                    )
                }

                else -> {
                    // The summary line sits as a plain unkeyed first item, so it scrolls away with
                    // the results.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)
                    ) {
                        item {
                            Text(
                                text = state.resultsSummaryText,
                                style = DuaTheme.typography.bodySmall,
                                color = colors.textColorLight,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                            )
                        }

                        // The key joins the dua id with the position found by indexOf. For
                        // example, a dua with id "12" found at position 3 gets the key "dua_12_3",
                        // which keeps row identity stable across recompositions.
                        items(count = state.duaResults.size, key = { idx ->
                            val dua = state.duaResults[idx]
                            "dua_${dua.id}_${state.duaResults.indexOf(dua)}"
                        }) { idx ->
                            val dua = state.duaResults[idx]
                            // The dua's own category goes with it; there is no subcategory.
                            SearchDuaItem(dua = dua, query = state.query, onClick = {
                                onNavigateToDuaDetails(
                                    dua.id, dua.cat_id, null
                                )
                            })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows recent searches under a header with a clear-all button, and each row sends one of three
 * callbacks: a row tap, a fill-query button or a delete button. The caller turns these into view
 * model events, so this composable keeps no state of its own.
 */
@Composable
private fun SearchHistoryList(
    history: List<String>, onItemClick: (String) -> Unit, onFillQuery: (String) -> Unit, onDeleteItem: (String) -> Unit, onClearAll: () -> Unit, modifier: Modifier = Modifier
) {
    val colors = DuaTheme.colors

    LazyColumn(
        modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 16.dp)
    ) {
        // The header row and the divider share one item, so they scroll together above the
        // entries.
        item {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (isBanglaLanguage()) "সাম্প্রতিক অনুসন্ধান" else "Recent searches",
                    modifier = Modifier.weight(1f),
                    color = colors.textColorLight,
                    style = DuaTheme.typography.bodySmall
                )
                // Clearing sends a single callback; emptying the list is left to the caller.
                TextButton(onClick = onClearAll) {
                    Text(
                        text = if (isBanglaLanguage()) "সব মুছুন" else "Clear all",
                        color = colors.textColorColorful,
                        style = DuaTheme.typography.bodySmall
                    )
                }
            }

            // The divider reuses the light text colour at 15% opacity, so it stays faint in any
            // theme.
            HorizontalDivider(
                color = colors.textColorLight.copy(alpha = 0.15f)
            )
        }

        // Each history string is its own key, so this list relies on the entries being distinct
        // strings.
        items(count = history.size, key = { history[it] }) { index ->
            val item = history[index]
            // Each row applies the caller's modifier plus clickable. With the default Modifier, a
            // row is simply clickable.
            ListItem(
                leadingContent = {
                    Icon(
                        imageVector = Icons.Default.History, contentDescription = "History item", tint = colors.textColorLight
                    )
                },
                headlineContent = {
                    Text(
                        text = item, color = colors.textColor, style = DuaTheme.typography.bodyMedium
                    )
                },
                trailingContent = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The arrow button sends onFillQuery, a different callback from tapping
                        // the row, which sends onItemClick.
                        IconButton(onClick = { onFillQuery(item) }) {
                            Icon(
                                imageVector = Icons.Default.NorthWest, contentDescription = "Fill query", tint = colors.textColorLight
                            )
                        }
                        // Deleting passes the entry's text, so the caller finds the entry to
                        // remove by its string value.
                        IconButton(onClick = { onDeleteItem(item) }) {
                            Icon(
                                imageVector = Icons.Default.Close, contentDescription = "Remove history item", tint = colors.textColorLight
                            )
                        }
                    }
                },
                modifier = modifier.clickable { onItemClick(item) }
            )
        }
    }
}
