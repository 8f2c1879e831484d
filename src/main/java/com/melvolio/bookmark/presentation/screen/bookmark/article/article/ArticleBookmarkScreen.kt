/*
 * Shows the saved article bookmark folders as a two-column grid, with an article count under each
 * name, and opens a folder when it is tapped. On first composition a LaunchedEffect asks the view
 * model to load bookmarks with the current context. The screen then recomposes from the collected
 * uiState. The branches are checked in a fixed order: loading comes before error, error before
 * empty, and only a non-empty folder list reaches the grid. Titles and messages switch between
 * Bangla and English through isBanglaLanguage().
 */
package com.melvolio.bookmark.presentation.screen.bookmark.article.article

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.core.util.text.localization.AppLocalization
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.bookmark.article.ArticleBookmarkViewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * Only the folder name reaches onGoToArticleBookmarkListScreen, and onBack is wired to the top
 * bar's back button. The default viewModel() is scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun ArticlesBookmarkScreen(
    viewModel: ArticleBookmarkViewModel = viewModel(),
    onGoToArticleBookmarkListScreen: (String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Supplies the colors used by every branch below, including the background, the text shades
    // and the grid items' colorModel.
    val components = rememberColorDrawableComponents()
    // Each new uiState emission recomposes the screen, so the branch shown follows the view
    // model's latest state.
    val uiState by viewModel.uiState.collectAsState()

    // The Unit key makes the load run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadBookmarkedArticles(context)
    }

    // The outer Box applies only the Scaffold's start, top and end padding. The error and empty
    // branches add the bottom inset as padding, and the grid adds it as contentPadding so that its
    // items can scroll behind the inset.
    Scaffold(
        topBar = {
            SimpleTopBar(
                defaultTitle = if (isBanglaLanguage()) "আর্টিকেল বুকমার্ক" else "Article Bookmark",
                colors = components,
                onBackClick = onBack
            )
        },
        content = {
            val layoutDirection = LocalLayoutDirection.current
            Box(
                modifier = Modifier
                    .background(color = components.bgColor)
                    .padding(
                        PaddingValues(
                            start = it.calculateStartPadding(layoutDirection),
                            top = it.calculateTopPadding(),
                            end = it.calculateEndPadding(layoutDirection)
                        )
                    )
                    .fillMaxSize()
            ) {

            // Loading is tested first, so a state that carries both a loading flag and an error
            // still shows the spinner.
            if (uiState.isLoading) {
                Box(
                    Modifier.fillMaxSize()
                ) {
                    // The spinner is wrapped in DuaTheme to take that theme's colors. The
                    // enclosing Box sets no contentAlignment, so the spinner sits at the Box's
                    // default top-start position.
                    DuaTheme {
                        CircularProgressIndicator()
                    }

                }
            } else if (uiState.error != null) {
                // Reads the error into a local value. The elvis operator below still falls back to
                // an empty line when the value is null.
                val error = uiState.error
                Box(
                    Modifier
                        .padding(PaddingValues(bottom = it.calculateBottomPadding()))
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A fixed localized heading comes first, followed by the raw error message
                        // in smaller text at 70% alpha.
                        FontWiseText(
                            text = AppLocalization.somethingWentWrongText,
                            textSize = 16f,
                            textColor = components.textColorLight,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        FontWiseText(
                            text = error ?: "",
                            textSize = 14f,
                            textColor = components.textColorLight.copy(alpha = 0.7f),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else if (uiState.foldersWithCount.isEmpty()) {
                Box(
                    Modifier
                        .padding(PaddingValues(bottom = it.calculateBottomPadding()))
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The icon is decorative, so it has a null contentDescription. It is
                        // tinted with the bold text color at 70% alpha.
                        Image(
                            painter = painterResource(com.melvolio.bookmark.R.drawable.ic_vector_folder),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp),
                            colorFilter = ColorFilter.tint(components.textColorBold.copy(alpha = 0.7f))
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        FontWiseText(
                            text = if (isBanglaLanguage()) "কোন আর্টিকেল বুকমার্ক নেই।" else "No article bookmarks found.",
                            textSize = 16f,
                            textColor = components.textColorLight,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            } else {
                // The grid uses exactly two columns with 15dp between them. No vertical
                // arrangement is set, so any spacing between rows comes from the items themselves.
                LazyVerticalGrid(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .background(color = components.bgColor)
                        .fillMaxSize(),
                    columns = GridCells.Fixed(2),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    contentPadding = PaddingValues(bottom = it.calculateBottomPadding())
                ) {
                    // Each entry is destructured into a folder name and a count, so its type must
                    // provide component1 and component2. Tapping an item passes on only the name.
                    items(uiState.foldersWithCount) { (folderName, itemCount) ->
                        ComposeGridMenuItem(
                            MenuItemModel(
                                title = folderName,
                                subTitle = articleCountText(itemCount),
                                imageResource = com.melvolio.bookmark.R.drawable.ic_vector_folder,
                            ),
                            colorModel = components.colorModel,
                            onClick = {
                                onGoToArticleBookmarkListScreen(folderName)
                            }
                        )
                    }
                }
            }
            }
        }
    )
}

/**
 * Builds the subtitle for a folder's article count. In Bangla the number is converted with
 * toBanglaNumber and a single word form is used for every count.
 */
fun articleCountText(itemCount: Int): String {
        return if (isBanglaLanguage()) {
            "${itemCount.toBanglaNumber}টি আর্টিকেল"
        } else {
            // Only counts above 1 take the plural, so 0 gives "0 Article", 1 gives "1 Article" and
            // 3 gives "3 Articles".
            if (itemCount > 1) "$itemCount Articles" else "$itemCount Article"
        }
    }
