/*
 * Shows the user's hadith bookmark folders as a two-column grid, one cell per folder with its
 * hadith count, and opens a folder's list when a cell is tapped. The composable reads a UI state
 * flow from HadithBookmarkViewModel and asks the view model to load bookmarks once when it enters
 * composition. It then picks one of four views from that state: a loading placeholder, an error
 * message, an empty message or the grid. The screen keeps no state of its own, and navigation
 * leaves through the two callbacks. hadithCountText formats each cell's subtitle in Bangla or
 * English.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.hadith

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.runtime.collectAsState

import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.core.util.text.localization.AppLocalization
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.bookmark.hadith.viewmodel.HadithBookmarkViewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.presentation.theme.DuaTheme

/**
 * The view model defaults to the one obtained from viewModel(), so callers usually supply only
 * categoryType and the two navigation callbacks; categoryType is not read anywhere in this body.
 */
@Composable
fun HadithBookmarkScreen(
    categoryType: CategoryType,
    viewModel: HadithBookmarkViewModel = viewModel(),
    onGoToHadithBookmarkListScreen: (folderName: String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val colors = rememberColorDrawableComponents()
    // Each new value emitted by uiState triggers recomposition, so the when block below always
    // reflects the latest loading, error and folder data.
    val uiState by viewModel.uiState.collectAsState()

    // Load bookmarked hadiths when screen opens
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the load runs once when the screen enters composition and is not
        // repeated on recomposition; it runs again only if the screen leaves composition and comes
        // back.
        viewModel.loadBookmarkedHadiths(context)
    }

    Scaffold(
        topBar = {
            SimpleTopBar(
                defaultTitle = if (isBanglaLanguage()) {
                    "হাদীস বুকমার্ক"
                } else {
                    "Hadith Bookmark"
                },
                colors = colors,
                onBackClick = onBack
            )
        },
        containerColor = colors.bgColor
    ) { paddingValues ->

        // Layout direction value capture করুন (composable context এ)
        val layoutDirection = LocalLayoutDirection.current

        // Content based on UI state
        val modifier = Modifier
            .background(colors.bgColor)
            .padding(
                start = paddingValues.calculateStartPadding(layoutDirection),
                end = paddingValues.calculateEndPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                bottom = 0.dp
            )
            .fillMaxSize()

        // The outer box takes the Scaffold's start, end and top insets but sets the bottom to
        // zero. Each branch below applies the bottom inset itself, and the grid applies it as
        // contentPadding, so items can scroll behind the bottom area while the last row can still
        // scroll clear of it.
        Box(modifier = modifier, contentAlignment = Alignment.TopStart)
        {
            // The order of checks matters: loading wins over everything, then an error, then
            // emptiness. So a failed load with no folders shows the error rather than the empty
            // message.
            when {
                uiState.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The placeholder is wrapped in DuaTheme so it picks up that theme's
                        // values.
                        DuaTheme {
                            ComposableSingletonsHadithBookmarkScreenKt.bookmarkFolderShimmer()
                        }
                    }
                }

                // Shows a localized generic heading with the raw error text underneath in a
                // lighter, smaller style.
                uiState.error != null -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = paddingValues.calculateBottomPadding()),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            FontWiseText(
                                text = AppLocalization.somethingWentWrongText,
                                textSize = 16f,
                                textColor = colors.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )

                            Spacer(modifier = Modifier.height(8.dp))

                            // The branch condition already rules out null, so the empty-string
                            // fallback only satisfies the type.
                            FontWiseText(
                                text = uiState.error ?: "",
                                textSize = 14f,
                                textColor = colors.textColorLight.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // Reached only after loading finished without an error; shows a tinted folder icon
                // and a fixed message in place of the grid.
                uiState.foldersWithCount.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(bottom = paddingValues.calculateBottomPadding()),
                        contentAlignment = Alignment.Center) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_vector_folder),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                colorFilter = ColorFilter.tint(
                                    colors.textColorBold.copy(alpha = 0.7f)
                                )
                            )

                            Spacer(modifier = Modifier.height(16.dp))

                            FontWiseText(
                                text = "কোন হাদীস পাওয়া যায়নি।",
                                textSize = 16f,
                                textColor = colors.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                else -> {
                    // Grid of folders
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .background(colors.bgColor)
                            .padding(horizontal = 20.dp)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding()),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        // Each element is destructured into a folder name and its count. With two
                        // fixed columns, five folders lay out as three rows, and the last row
                        // holds a single cell. Tapping a cell passes only the folder name on to
                        // the list screen.
                        items(uiState.foldersWithCount) { (folderName, hadithCount) ->
                            ComposeGridMenuItem(
                                gridMenuItem = MenuItemModel(
                                    title = folderName,
                                    subTitle = hadithCountText(hadithCount),
                                    imageResource = R.drawable.ic_vector_folder
                                ),
                                colorModel = colors.colorModel,
                                onClick = {
                                    onGoToHadithBookmarkListScreen(folderName)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the subtitle shown under each folder name in the grid.
 */
private fun hadithCountText(itemCount: Int): String {
    // In Bangla mode the count's digits are converted with toBanglaNumber and followed by the
    // Bangla word for hadith; this early return skips the English branch below.
    if (isBanglaLanguage()) return "${itemCount.toBanglaNumber}টি হাদীস"
    return when {
        // English text is the count followed by Hadith, so a count of 1 gives "1 Hadith" and a
        // count of 3 gives "3 Hadith".
        itemCount > 1 -> "$itemCount Hadith"
        else -> "$itemCount Hadith"
    }
}
