/*
 * Shows the bookmark folders from BookmarkViewModel's state flow and sends it events: a refresh
 * when the screen enters composition, a retry from the error view, and a tag click before
 * navigating. The state picks one of four views, checked in this order: shimmer, error, empty
 * message, or the folder list.
 */
package com.melvolio.dua.presentation.screen.bookmark

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.dua.presentation.component.state.empty.EmptyState
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.theme.toBengaliDigits
import com.melvolio.dua.presentation.util.duaAndroidViewModel
import com.melvolio.dua.presentation.util.text.localization.AppLocalization

/**
 * The dua main screen's bookmark tab: the bookmark folders holding duas, each with its count; a
 * folder opens its duas through onNavigateToBookmarkDuaList.
 */
@Composable
fun BookmarkScreen(
    onNavigateToBookmarkDuaList: (tagName: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BookmarkViewModel = duaAndroidViewModel { app, repo -> BookmarkViewModel.create(app, repo) }
) {
    val state by viewModel.state.collectAsState()
    val colors = DuaTheme.colors
    // Keyed on Unit, so it runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onEvent(BookmarkEvent.OnRefresh) }

    Box(modifier = modifier.fillMaxSize()) {
        when {
            // Only the first load shows the shimmer. A later refresh with isInitialLoad false
            // falls through to the error, empty or list branches.
            state.isLoading && state.isInitialLoad -> DuaShimmer(type = DuaShimmerType.BookmarkFolder, itemCount = 10)
            // Checked before isEmpty, so an error wins even when the state also reports no
            // folders.
            state.error != null -> ErrorState(
                message = state.error ?: AppLocalization.anErrorOccurredText,
                onRetry = { viewModel.onEvent(BookmarkEvent.OnRetry) },
                modifier = Modifier.align(Alignment.Center)
            )
            state.isEmpty -> EmptyState(title = AppLocalization.noBookmarkInTagText)
            else -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keyed by tag name, so each folder name must be unique in the list; Compose
                // rejects duplicate keys.
                items(state.foldersWithCount, key = { it.first }) { (tagName, count) ->
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The view model gets the tag before navigation starts, and both
                                // use the same name.
                                viewModel.onEvent(BookmarkEvent.OnTagClick(tagName))
                                onNavigateToBookmarkDuaList(tagName)
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(text = tagName, color = colors.textColor, style = DuaTheme.typography.titleMedium)
                        // The count is shown in Bengali digits; for example, 12 becomes ১২.
                        Text(text = "${count.toBengaliDigits()} দু'আ", color = colors.textColorLight, style = DuaTheme.typography.bodySmall)
                    }
                    HorizontalDivider(color = colors.bgColorSelected)
                }
            }
        }
    }
}
