/*
 * Shows the duas of one category under a top bar whose back button calls onNavigateBack. The
 * screen reads its view model's state flow as Compose state and starts loading when the category
 * id is set. It then shows one of four views: a shimmer placeholder, an error with retry, an empty
 * notice, or the dua list.
 */
package com.melvolio.dua.presentation.screen.category.category_wise_dua

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState

import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.component.appbar.DuaTopAppBar
import com.melvolio.dua.presentation.component.state.empty.EmptyState
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.screen.category.category_wise_dua.component.CategoryWiseDuaList
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.duaViewModel

/**
 * The default view model is keyed by categoryId, so each category gets its own instance, built by
 * the factory with that id.
 */
@Composable
fun CategoryDetailsScreen(
    categoryId: String,
    categoryTitle: String,
    onNavigateToDuaDetails: (duaId: String, highlightText: String) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: CategoryDetailsViewModel = duaViewModel(key = categoryId) { repository ->
        CategoryDetailsViewModel.create(repository, categoryId)
    },
) {
    val state by viewModel.state.collectAsState()
    val colors = DuaTheme.colors

    // Keyed on categoryId, so loading runs again only when the category changes, not on every
    // recomposition.
    LaunchedEffect(categoryId) {
        viewModel.loadDuas()
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            DuaTopAppBar(categoryTitle,
                isBack = true,
                onBackClick = onNavigateBack)
        },
        containerColor = colors.bgColor
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Branch order sets priority: loading beats error, and error beats empty. For example,
            // a state with isLoading true and a non-null error still shows the shimmer.
            when {
                state.isLoading -> {
                  DuaShimmer(type = DuaShimmerType.DuaAll, itemCount = 20)
                }

                // Retry calls loadDuas again. The elvis fallback on the message keeps the argument
                // a non-null string, since a delegated state value is not smart-cast.
                state.error != null -> {
                    ErrorState(
                        message = state.error ?: Constants.localizedString.somethingIsWrong,
                        onRetry = { viewModel.loadDuas() },
                    )
                }

                state.duas.isEmpty() -> {
                    EmptyState(
                        title = Constants.localizedString.featureDua.noDuaFound,
                        message = Constants.localizedString.somethingIsWrong,
                    )
                }

                else -> {
                    // Tapping a dua forwards its id with an empty highlight text.
                    CategoryWiseDuaList(
                        duas = state.duas,
                        categoryId = categoryId,
                        onDuaClick = { duaId -> onNavigateToDuaDetails(duaId, "") },
                    )
                }
            }
        }
    }
}
