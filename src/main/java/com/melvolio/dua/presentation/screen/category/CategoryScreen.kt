/*
 * Renders the category screen by collecting the view model's state and showing exactly one view
 * for it: a loading shimmer, an error with retry, an empty-library message, a no-match message or
 * the category list. The branches are checked in order, so loading outranks errors and errors
 * outrank empty states. A click sends an event to the view model and then calls the navigation
 * callback.
 */
package com.melvolio.dua.presentation.screen.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.component.state.empty.NoCategoriesState
import com.melvolio.dua.presentation.component.state.empty.NoSearchResultsState
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.screen.category.component.CategoryList
import com.melvolio.dua.presentation.util.duaViewModel

/**
 * Category Screen
 *
 * Features:
 * - Category list with search filtering
 * - Error and empty states
 * - Loading shimmer
 * - Retry on error
 */
@Composable
fun CategoryScreen(
    onNavigateToCategoryDetails: (categoryId: String, categoryName: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CategoryViewModel = duaViewModel { repository -> CategoryViewModel.create(repository) }

) {
    // collectAsState recomposes this screen each time the view model emits a new state.
    val state by viewModel.state.collectAsState()

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The first true branch wins: a state with isLoading true and an error set still shows the
        // shimmer.
        when {
            state.isLoading -> {
                DuaShimmer(
                    type = DuaShimmerType.DuaCategory,
                    paddingTop = 20
                )
            }

            state.error != null -> {
                // remember keyed on the view model keeps the same retry lambda across
                // recompositions.
                ErrorState(
                    message = state.error ?: Constants.localizedString.getSomethingIsWrong(),
                    onRetry = remember(viewModel) { { viewModel.onEvent(CategoryEvent.OnRetry) } }
                )
            }

            // Only show full NoCategoriesState when NOT searching (active query is empty)
            state.isEmpty && state.searchQuery.isEmpty() -> {
                NoCategoriesState()
            }

            // Show search-specific empty state when search query has no matches
            state.isSearchEmpty -> {
                // Reached when a query is set and filteredCategories is empty.
                NoSearchResultsState(
                    query = state.searchQuery
                )
            }

            else -> {
                // Holds categories when the query is empty, otherwise filteredCategories.
                val displayedCategories = state.displayedCategories

                CategoryList(
                    categories = displayedCategories,
                    onCategoryClick = remember(viewModel, onNavigateToCategoryDetails) {
                        { categoryId: String, categoryTitle: String ->
                            viewModel.onEvent(CategoryEvent.OnCategoryClick(categoryId, categoryTitle))
                            // Runs after the click event is sent, so the view model sees the click
                            // before navigation happens.
                            onNavigateToCategoryDetails(categoryId, categoryTitle)
                        }
                    }
                )
            }
        }
    }
}
