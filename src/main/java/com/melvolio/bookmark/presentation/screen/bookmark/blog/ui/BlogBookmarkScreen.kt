/*
 * Shows the user's bookmarked blogs grouped by folder, as a two-column grid, with separate
 * loading, error and empty views. On first composition it asks the view model to load the
 * bookmarks using the current context. It then recomposes from the view model's uiState flow,
 * whose fields decide which view is drawn. Tapping a folder passes its name to the caller's
 * navigation callback, the top bar's back button calls onBack, and a private helper builds each
 * folder's count label.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.blog.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melvolio.dua.presentation.component.state.loading.CompactLoadingIndicator
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.core.util.text.localization.AppLocalization
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.bookmark.blog.BlogBookmarkViewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The default view model comes from viewModel(), which returns the instance held by the nearest
 * ViewModelStoreOwner, so recompositions reuse the same state holder instead of creating a new
 * one.
 */
@Composable
fun BlogBookmarkScreen(
    viewModel: BlogBookmarkViewModel = viewModel(),
    onGoToBlogBookmarkListScreen: (folderName: String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // These remembered colour components are shared by the top bar, the backgrounds, the text
    // colours, the icon tint and the grid items, so every part of the screen follows the same
    // theme values.
    val components = rememberColorDrawableComponents()
    // Each new value emitted by uiState recomposes the screen. Because state is a delegated local,
    // the compiler cannot smart-cast its nullable fields.
    val state by viewModel.uiState.collectAsState()

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // repeated on recompositions. It starts again only if the screen leaves composition and comes
    // back.
    LaunchedEffect(Unit) {
        viewModel.loadBookmarkedBlogs(context)
    }

    // isBanglaLanguage() is read on each composition of the bar, so the title follows the current
    // language setting.
    val topBar = @Composable {
        SimpleTopBar(
            defaultTitle = if (isBanglaLanguage()) "ব্লগ বুকমার্ক" else "Blog Bookmark",
            colors = components,
            onBackClick = onBack
        )
    }

    // Scaffold passes the padding taken by its top bar. The outer Box applies only the start, top
    // and end parts. Each branch below handles the bottom part itself, so the grid can use it as
    // scrollable content padding instead of shrinking its viewport.
    val topContent = @Composable { contentPadding: PaddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        Box(
            modifier = Modifier
                .background(color = components.bgColor)
                .padding(
                    PaddingValues(
                        start = contentPadding.calculateStartPadding(layoutDirection),
                        top = contentPadding.calculateTopPadding(),
                        end = contentPadding.calculateEndPadding(layoutDirection)
                    )
                )
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The order of these checks matters. Loading wins over everything, so stale folders or
            // an old error are hidden while a load runs. The error check comes before the empty
            // check, so a failed load is not shown as having no bookmarks.
            when {
                state.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        DuaTheme {
                            CompactLoadingIndicator(
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }

                state.error != null -> {
                    // Applying the bottom padding here centres the message in the area above the
                    // bottom inset rather than in the full height.
                    Box(
                        modifier = Modifier
                            .padding(PaddingValues(bottom = contentPadding.calculateBottomPadding()))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            FontWiseText(
                                text = AppLocalization.somethingWentWrongText,
                                textSize = 16f,
                                textColor = components.textColorLight,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // The elvis fallback is needed only to get a non-null String, since
                            // the delegated state cannot be smart-cast; this branch is reached
                            // only when error is non-null.
                            FontWiseText(
                                text = state.error ?: "",
                                textSize = 14f,
                                textColor = components.textColorLight.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // This branch is reached only when nothing is loading, there is no error and the
                // folder list has no entries.
                state.foldersWithCount.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .padding(PaddingValues(bottom = contentPadding.calculateBottomPadding()))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A null contentDescription marks the icon as decorative, so
                            // accessibility services skip it. The tint uses 70% alpha of the bold
                            // text colour.
                            Image(
                                painter = painterResource(id = R.drawable.ic_vector_folder),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                colorFilter = ColorFilter.tint(components.textColorBold.copy(alpha = 0.7f))
                            )

                            Spacer(Modifier.height(16.dp))
                            FontWiseText(
                                text = if (isBanglaLanguage()) "কোন ব্লগ বুকমার্ক নেই।" else "No blog bookmarks found.",
                                textSize = 16f,
                                textColor = components.textColorLight,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                else -> {
                    // There are two fixed columns, 15dp apart, inside 20dp side padding. The
                    // bottom inset is passed as contentPadding, so the last row can scroll clear
                    // of it while the grid itself still fills the space.
                    LazyVerticalGrid(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .background(color = components.bgColor)
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.spacedBy(15.dp),
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(bottom = contentPadding.calculateBottomPadding())
                    ) {
                        // Each entry is destructured into a folder name and its count. The name is
                        // used both as the item's title and as the argument for navigation. No key
                        // is given, so items are identified by their position.
                        items(
                            items = state.foldersWithCount
                        ) { (folder, count) ->
                            ComposeGridMenuItem(
                                gridMenuItem = MenuItemModel(
                                    title = folder,
                                    subTitle = blogCountText(count),
                                    imageResource = R.drawable.ic_vector_folder
                                ),
                                colorModel = components.colorModel,
                                onClick = {
                                    onGoToBlogBookmarkListScreen(folder)
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    // Scaffold places the top bar above the content and gives topContent the padding measured for
    // that bar.
    Scaffold(
        topBar = topBar,
        content = topContent
    )
}


/* ---------- HELPERS ---------- */

private fun blogCountText(itemCount: Int): String = if (isBanglaLanguage()) {
    "${itemCount.toBanglaNumber}টি ব্লগ"
} else {
    // For the English label, only counts above one take the plural: 1 gives "1 Blog" and 3 gives
    // "3 Blogs". The Bangla label uses a single form for every count, with the digits converted by
    // toBanglaNumber.
    if (itemCount > 1) "$itemCount Blogs" else "$itemCount Blog"
}
