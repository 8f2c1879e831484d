/*
 * Shows the user's lecture bookmark folders as a two-column grid. Each tile shows a folder name
 * and its lecture count, and tapping a tile opens that folder's list. On first composition the
 * screen asks the view model to load the bookmarks, then follows its uiState. A when block picks
 * exactly one of four views in a fixed order: loading spinner, error message, empty placeholder,
 * or the grid. Fixed texts and the count labels switch between Bangla and English through
 * isBanglaLanguage, and all colors come from the shared componentColor set.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.lecture

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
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
import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.util.number.extensions.toBanglaNumber
import com.melvolio.bookmark.core.util.text.localization.AppLocalization
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun LectureBookmarkScreen(
    viewModel: LectureBookmarkViewModel = viewModel(),
    onGoToLectureBookmarkListScreen: (String) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val componentColor = rememberColorDrawableComponents()
    // collectAsState subscribes to uiState, so each new emission recomposes the screen. Each
    // branch below reads the latest snapshot through state.value.
    val state = viewModel.uiState.collectAsState()

    // Keyed on Unit, so the load starts once when the screen enters composition and is not
    // restarted by ordinary recompositions. The context is handed to the view model for the load.
    LaunchedEffect(Unit) {
        viewModel.loadBookmarkedLectures(context)
    }

    Scaffold(
        topBar = {
            SimpleTopBar(
                defaultTitle = if (isBanglaLanguage())
                    "লেকচার বুকমার্ক" else "Lecture Bookmark",
                componentColor,
                onBack
            )
        },
    ) { innerPadding ->
        val layoutDirection = LocalLayoutDirection.current

        // Only the start, top and end scaffold insets are applied here, and the bottom inset is
        // left to each branch. The centered states add it as plain padding. The grid adds it as
        // contentPadding, so its last row can scroll clear of the bottom inset while the grid
        // still fills the space behind it.
        Box(
            modifier = Modifier
                .background(componentColor.bgColor)
                .padding(
                    PaddingValues(
                        start = innerPadding.calculateStartPadding(layoutDirection),
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(layoutDirection)
                    )
                )
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Handle different states
            when {
                // Branch order decides what wins. Loading is checked first, so an error or an
                // empty list only shows once isLoading is false. A non-null error also takes
                // priority over an empty folder list.
                state.value.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Only the spinner is wrapped in DuaTheme, so that theme affects the
                        // progress indicator alone and not the rest of the screen.
                        DuaTheme {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.Center
                            ) {
                                CircularProgressIndicator()
                            }
                        }
                    }
                }

                // Reached only when loading has finished and error is non-null.
                state.value.error != null -> {
                    Box(
                        modifier = Modifier
                            .padding(PaddingValues(bottom = innerPadding.calculateBottomPadding()))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // A fixed localized headline comes first, and the raw error text
                            // follows below at 70% alpha.
                            FontWiseText(
                                text = AppLocalization.somethingWentWrongText,
                                textSize = 16f,
                                textColor = componentColor.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // The elvis fallback is needed because state.value.error is read again
                            // through a getter, so Kotlin cannot smart-cast it to non-null even
                            // inside this branch.
                            FontWiseText(
                                text = state.value.error ?: "",
                                textSize = 14f,
                                textColor = componentColor.textColorLight.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // Reached when loading has finished with no error but there are no folders, so a
                // placeholder is shown in place of an empty grid.
                state.value.foldersWithCount.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .padding(PaddingValues(bottom = innerPadding.calculateBottomPadding()))
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The icon is decorative, so it has no content description. It is
                            // tinted with the bold text color at 70% alpha so it matches the
                            // placeholder text.
                            Image(
                                painter = painterResource(R.drawable.ic_vector_folder),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                colorFilter = ColorFilter.tint(
                                    componentColor.textColorBold.copy(alpha = 0.7f)
                                )
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            FontWiseText(
                                text = if (isBanglaLanguage())
                                    "কোন লেকচার বুকমার্ক নেই।" else "No lecture bookmarks found.",
                                textSize = 16f,
                                textColor = componentColor.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                else -> {
                    // Success state: Display grid
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .background(componentColor.bgColor)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = innerPadding.calculateBottomPadding()
                        ),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        // Each entry is destructured into folderName and lectureCount, so the
                        // element type must provide component1 and component2. A Pair or a data
                        // class with those two fields in that order would fit. Every tile uses the
                        // same folder icon, and only the title and subtitle differ.
                        items(
                            state.value.foldersWithCount
                        ) { (folderName, lectureCount) ->
                            ComposeGridMenuItem(
                                MenuItemModel(
                                    title = folderName,
                                    subTitle = lectureCountText(lectureCount),
                                    imageResource = R.drawable.ic_vector_folder
                                ),
                                componentColor.colorModel
                            ) {
                                // The folder name itself, not a grid index, is what the next
                                // screen receives. Folder names therefore act as the identifier
                                // for the bookmark list that opens.
                                onGoToLectureBookmarkListScreen(folderName)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds the tile subtitle for a count. In Bangla the count is converted to Bangla digits and
 * followed by a fixed suffix with no plural form, so 3 and 1 use the same wording. In English only
 * counts above 1 take the plural: 2 gives "2 Lectures", 1 gives "1 Lecture", and 0 also gives "0
 * Lecture".
 */
private fun lectureCountText(itemCount: Int): String {
    return if (isBanglaLanguage()) {
        "${itemCount.toBanglaNumber}টি লেকচার"
    } else {
        if (itemCount > 1) {
            "$itemCount Lectures"
        } else {
            "$itemCount Lecture"
        }
    }
}
