/*
 * Shows the bookmarked articles for one tag inside a scaffold, with a top bar and either an
 * empty-state message or a scrolling list. The view model's uiState is collected, but its
 * allArticleMap serves only as a change signal. Whenever that map or the tag changes, a launched
 * effect asks the view model for the tag's articles and stores them in screen-local state. That
 * local list drives both the count in the top bar and the choice between the empty view and the
 * list. Tapping a row passes the article's id to the navigation callback, and the back button
 * calls onBack.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.article.article

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.article.articlelist.ArticleListItem
import com.melvolio.bookmark.presentation.screen.bookmark.article.ArticleBookmarkViewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents

/**
 * Callers supply the tag and both callbacks; when no view model is passed, viewModel() provides
 * the one scoped to the current ViewModelStoreOwner.
 */
@Composable
fun ArticleBookmarkListScreen(
    tagName: String,
    viewModel: ArticleBookmarkViewModel = viewModel(),
    onGoToArticleDetailsScreen: (Int) -> Unit,
    onBack: () -> Unit
) {
    // The context is only passed through to getArticlesByTag.
    val context = LocalContext.current
    // This colour and drawable set styles the background, the empty-state text, the top bar and
    // every list item.
    val components = rememberColorDrawableComponents()

    // Each new uiState emission recomposes the screen, and that is how the effect below sees an
    // updated map.
    val artBookState by viewModel.uiState.collectAsState()

    // The Bangla "read later" tag is shown with an English title outside Bangla language mode
    val title = if (tagName == "\u09aa\u09b0\u09c7 \u09aa\u09dc\u09ac" && !isBanglaLanguage()) "Read Later" else tagName

    // The list starts empty, so the empty state shows on the first frame until the effect's query
    // fills it in.
    val articleList = remember { mutableStateOf(emptyList<Article>()) }

    // The map is used only as an effect key, never read for its contents.
    val flag = artBookState.allArticleMap

    // The keys are compared with equals, so the fetch reruns only when the tag changes or the
    // bookmark map changes by value; a change of key cancels the running block and starts a new
    // one.
    LaunchedEffect(key1 = tagName, key2 = flag) {
        val list = viewModel.getArticlesByTag(context, tagName)
        // Writing this state recomposes both the title count and the content below.
        articleList.value = list
    }

    // The top and side insets go on the column, while the bottom inset is left to each branch so
    // the list can scroll behind it.
    Scaffold(
        topBar = {
            SimpleTopBar(
                colors = components, titleText = title,
                titleCountText = articleCountText(articleList.value.size),
                onBackClick = onBack
            )
        }, content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(components.bgColor)
                    .padding(
                        PaddingValues(
                            start = padding.calculateStartPadding(LocalLayoutDirection.current),
                            top = padding.calculateTopPadding(),
                            end = padding.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = 0.dp
                        )
                    )
            ) {
                when {
                    // This branch also covers the moment before the first fetch finishes, not only
                    // tags that have no articles.
                    articleList.value.isEmpty() -> {
                        // The bottom inset is applied here because the parent column omitted it,
                        // which keeps the message centred in the visible area.
                        Box(
                            modifier = Modifier
                                .padding(PaddingValues(bottom = padding.calculateBottomPadding()))
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_vector_folder),
                                    contentDescription = null,
                                    modifier = Modifier.size(64.dp)
                                )
                                Spacer(modifier = Modifier.height(16.dp))
                                // The message text is chosen by the same language check that is
                                // used for the title.
                                FontWiseText(
                                    text = if (isBanglaLanguage()) "\u0995\u09cb\u09a8 \u0986\u09b0\u09cd\u099f\u09bf\u0995\u09c7\u09b2 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964"  else "No articles found.",
                                    textSize = 16f,
                                    textColor = components.textColorLight,
                                    textAlign = TextAlign.Center,
                                    fontWeight = FontWeight.Medium
                                )
                            }

                        }

                    }

                    else -> {
                        // The bottom content padding adds 10dp to the scaffold's bottom inset; for
                        // example, a 24dp inset leaves 34dp below the last row.
                        LazyColumn(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            contentPadding = PaddingValues(
                                top = 10.dp,
                                bottom = padding.calculateBottomPadding() + 10.dp,
                            ),
                        ) {
                            // Rows are keyed by article id, so each row's state follows its
                            // article when the list changes; LazyColumn requires these keys to be
                            // unique within the list.
                            items(
                                articleList.value,
                                key = { it.id },
                            ) { article ->
                                ArticleListItem(
                                    components = components,
                                    article = article,
                                    onClick = {
                                        onGoToArticleDetailsScreen(article.id)
                                    },
                                )
                            }
                        }
                    }
                }
            }
        })
}

