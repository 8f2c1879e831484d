/*
 * Shows every dua as a list screen driven by a view model's state flow, which is read as Compose
 * state and mapped to exactly one view: a loading shimmer, an error with retry, an empty message,
 * or a lazy list of cards. Unless a view model is passed in, one is obtained through a factory
 * that builds it from the repository supplied by the LocalDuaRepository composition local. Tapping
 * a card calls the navigation callback with "ALL" and the dua's id.
 */
package com.melvolio.dua.presentation.screen.all_dua

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.component.card.DuaItemCard
import com.melvolio.dua.presentation.component.state.empty.EmptyState
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.LocalDuaRepository

@Composable
fun AllDuaScreen(
    onNavigateToDuaDetails: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AllDuaViewModel = LocalDuaRepository.current.let { repository ->
        viewModel<AllDuaViewModel>(
            factory = object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds an AllDuaViewModel, so the cast
                // only holds when this factory is asked for that class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return AllDuaViewModel.create(repository) as T
                }
            }
        )
    }
) {
    // collectAsState recomposes the screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()
    val colors = DuaTheme.colors

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Branches are checked in order, so loading wins over an error and an error wins over an
        // empty list; for example, isLoading true with an error set still shows the shimmer.
        when {
            state.isLoading -> DuaShimmer(
                type = DuaShimmerType.DuaAll,
                paddingTop = 20
            )

            state.error != null -> ErrorState(
                message = state.error ?: Constants.localizedString.somethingIsWrong,
                onRetry = { viewModel.retry() },
                modifier = Modifier.align(alignment = Alignment.Center)
            )

            !state.hasDuas -> EmptyState(
                message = Constants.localizedString.featureDua.noDuaFound,
                modifier = Modifier.align(alignment = Alignment.Center)
            )

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Keys join id and index so repeated ids stay unique, e.g. id "5" at positions 0
                // and 3 gives "5_0" and "5_3"; a key changes when an item moves.
                itemsIndexed(
                    items = state.duas,
                    key = { index, it -> "${it.id}_$index" },
                ) { _, item ->
                    Log.d("AllDuaScreen", "Dua: ${item.cat_id}")
                    // The click lambda is remembered per callback and item, so it is rebuilt only
                    // when either changes.
                    DuaItemCard(
                        item.title,
                        onClick = remember(onNavigateToDuaDetails, item) {
                            { onNavigateToDuaDetails("ALL", item.id) }
                        }
                    )
                }
            }
        }
    }
}
