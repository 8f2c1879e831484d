/*
 * Shows the bookmarked duas saved under one tag. A view model keyed by the tag name holds the
 * screen state, and this composable collects that state and asks the view model to load. The top
 * bar shows the tag title and, once items exist, a localized count. The body shows exactly one of
 * four views: a loading shimmer, an error with retry, an empty message, or a list whose rows open
 * the dua's details.
 */
package com.melvolio.dua.presentation.screen.bookmark.dua_list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvolio.core_module.composable.ui.component.SimpleTopBar
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.dua.presentation.component.card.DuaItemCard
import com.melvolio.dua.presentation.component.state.empty.EmptyState
import com.melvolio.dua.presentation.component.state.error.ErrorState
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.duaAndroidViewModel
import com.melvolio.dua.presentation.util.text.localization.AppLocalization

/**
 * Each tag name gets its own view model instance because the key is the tag name, so switching
 * tags does not reuse another tag's list.
 */
@Composable
fun BookmarkDuaListScreen(
    tagName: String,
    onNavigateBack: () -> Unit,
    onNavigateToDuaDetails: (catId: String, duaId: String, tag: String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BookmarkDuaListViewModel = duaAndroidViewModel(key = tagName) { app, repo ->
        BookmarkDuaListViewModel.create(app, repo, tagName)
    }
) {
    // Recomposes whenever the view model publishes a new state.
    val state by viewModel.state.collectAsState()

    // Loads on first composition and again whenever the tag name changes.
    LaunchedEffect(tagName) {
        viewModel.loadDuas()
    }

    val colors = DuaTheme.colors
    val c = rememberColorDrawableComponents()

    // The built-in Bangla "read later" tag is shown in English outside the Bangla locale
    val displayTitle = if (tagName == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac" && !isBanglaLanguage()) "Read Later" else tagName

    Scaffold(
        modifier = modifier,
        topBar = {
            SimpleTopBar(
                colors = c,
                titleText = displayTitle,
                titleCountText = if (state.duas.isNotEmpty()) countText(state.duas.size) else "",
                onBackClick = onNavigateBack,
            )
        },
        containerColor = colors.bgColor
    ) { innerPadding ->
        when {
            // Order matters: loading wins over a stale error, and an error is shown before the
            // empty check.
            state.isLoading -> {
                DuaShimmer(
                    type = DuaShimmerType.DuaAll,
                    itemCount = 20
                )
            }

            state.error != null -> {
                // Retry calls the same load used on entry.
                ErrorState(
                    message = state.error ?: AppLocalization.anErrorOccurredText,
                    onRetry = { viewModel.loadDuas() }
                )
            }

            state.isEmpty -> {
                EmptyState(
                    title = AppLocalization.noBookmarkInTagText,
                )
            }

            else -> {
                // Only the list applies the scaffold's inner padding, so rows start below the top
                // bar.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        top = innerPadding.calculateTopPadding(),
                        end = 16.dp,
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                ) {
                    // Adding the index keeps keys unique even if one id appears twice; for
                    // example, id "7" at positions 0 and 3 gives "7_0" and "7_3".
                    itemsIndexed(
                        items = state.duas,
                        key = { index, dua -> "${dua.id}_$index" }
                    ) { index, dua ->
                        DuaItemCard(
                            title = dua.title ?: "",
                            onClick = {
                                onNavigateToDuaDetails(
                                    dua.cat_id.orEmpty(),
                                    dua.id,
                                    tagName
                                )
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Used only when the list is non-empty, so zero never reaches it. In English, 1 gives "1 Dua" and
 * 5 gives "5 Duas". In Bangla, the count's digits are converted first, and the same suffix is used
 * for every count.
 */
private fun countText(itemCount: Int): String =
    if (isBanglaLanguage()) {
        "${DigitConversationJava.getBanglaNumber(itemCount)}টি দু'আ"
    } else {
        "$itemCount ${if (itemCount > 1) "Duas" else "Dua"}"
    }
