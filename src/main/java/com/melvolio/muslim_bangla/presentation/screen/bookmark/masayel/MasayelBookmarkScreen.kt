/*
 * Shows the user's bookmarked masail grouped into folders, each folder with its item count, inside
 * a scaffold with a back-navigating top bar. On first composition it asks the view model to load
 * the bookmarks, then renders whatever the view model's UI state holds. The state is checked in a
 * fixed order: loading, then error, then empty, then a two-column grid of folders. Tapping a
 * folder hands its name to the caller's navigation callback. The view model owns all loading and
 * state, and this screen only reads it.
 */
package com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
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

import com.melvolio.R
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.components.grid_item.ComposeGridMenuItem
import com.melvolio.core_module.presentation.components.menu_item.MenuItemModel
import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.muslim_bangla.core.util.text.localization.AppLocalization
import com.melvolio.muslim_bangla.presentation.components.common.FontWiseText
import com.melvolio.muslim_bangla.presentation.components.common.SimpleTopBar
import com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel.viewmodel.MasayelBookmarkViewModel
import com.utils.toBanglaNumber

/**
 * The view model defaults to the instance that viewModel() scopes to the current
 * ViewModelStoreOwner, so callers can pass their own, for example a shared instance.
 */
@Composable
fun MasayelBookmarkScreen(
    categoryType: CategoryType,
    viewModel: MasayelBookmarkViewModel = viewModel(),
    onGoToMasayelBookmarkListScreen: (String) -> Unit,
    onBack: () -> Unit
) {
    // The loader takes an Android Context, so it is captured here from the composition rather than
    // held by the view model.
    val context = LocalContext.current
    val colorDrawableComponents = rememberColorDrawableComponents()
    // collectAsState makes this composable recompose whenever the view model emits a new state,
    // and every branch below reads the latest snapshot through .value.
    val uiState = viewModel.uiState.collectAsState()

    // A Unit key makes this effect run once when the screen enters composition, not on each
    // recomposition, so the bookmarks are not reloaded every time the state changes.
    LaunchedEffect(Unit) {
        viewModel.loadBookmarkedMasayels(context)
    }

    // The content Box below takes the scaffold's start, end and top insets but sets its bottom
    // padding to zero, so each branch handles the bottom inset itself.
    Scaffold(
        topBar = {
            SimpleTopBar(
                defaultTitle = if (isBanglaLanguage()) "মাসায়েল বুকমার্ক" else "Masail Bookmark",
                colors = colorDrawableComponents,
                onBackClick = onBack
            )
        },
        containerColor = colorDrawableComponents.bgColor
    ) { paddingValues ->

        Box(
            modifier = Modifier
                .background(color = colorDrawableComponents.bgColor)
                .padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    bottom = 0.dp
                )
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            // The order of these checks decides precedence. While loading, any error or old list
            // stays hidden. An error is checked before emptiness, so a failed load is not reported
            // as having no masail.
            when {
                uiState.value.isLoading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // While loading, this box shows only the DuaTheme content.
                        DuaTheme { }
                    }
                }

                // The error and empty branches apply the scaffold's bottom inset as padding, so
                // their centred content is centred within the visible area.
                uiState.value.error != null -> {
                    Box(
                        modifier = Modifier
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            FontWiseText(
                                text = AppLocalization.somethingWentWrong,
                                textSize = 16f,
                                textColor = colorDrawableComponents.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // uiState.value is read through a State getter, so the compiler cannot
                            // smart-cast error to non-null even after the check above, and the
                            // elvis operator supplies an empty fallback.
                            FontWiseText(
                                text = uiState.value.error ?: "",
                                textSize = 14f,
                                textColor = colorDrawableComponents.textColorLight.copy(alpha = 0.7f),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // This branch is reached only when loading has finished without an error and no
                // folders were returned.
                uiState.value.foldersWithCount.isEmpty() -> {
                    Box(
                        modifier = Modifier
                            .padding(bottom = paddingValues.calculateBottomPadding())
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The image is decorative, so its content description is null and
                            // accessibility services skip it.
                            Image(
                                painter = painterResource(R.drawable.ic_vector_folder),
                                contentDescription = null,
                                modifier = Modifier.size(64.dp),
                                colorFilter = ColorFilter.tint(
                                    colorDrawableComponents.textColorBold.copy(alpha = 0.7f)
                                )
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            FontWiseText(
                                text = AppLocalization.noMasayelFoundText,
                                textSize = 16f,
                                textColor = colorDrawableComponents.textColorLight,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }

                else -> {
                    // Two fixed columns with 15dp between them. The bottom inset goes into
                    // contentPadding instead of the modifier, so the grid can scroll under the
                    // bottom area while its last row still clears it when fully scrolled.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .background(color = colorDrawableComponents.bgColor)
                            .padding(horizontal = 20.dp)
                            .fillMaxSize(),
                        contentPadding = PaddingValues(
                            bottom = paddingValues.calculateBottomPadding(),
                        ),
                        horizontalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        // Each entry is destructured into a folder name and a count. The name is
                        // both the card title and the value passed on: tapping a folder named
                        // "Salah" calls onGoToMasayelBookmarkListScreen("Salah"). No key is given,
                        // so items are identified by their position.
                        items(uiState.value.foldersWithCount) { (folderName, itemCount) ->
                            ComposeGridMenuItem(
                                MenuItemModel(
                                    title = folderName,
                                    subTitle = masayelCountText(itemCount),
                                    imageResource = R.drawable.ic_vector_folder
                                ),
                                colorModel = colorDrawableComponents.colorModel,
                                onClick = {
                                    onGoToMasayelBookmarkListScreen(folderName)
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
 * Builds a folder's subtitle from the current language setting, checked on each call. In Bangla
 * the count is converted with toBanglaNumber and followed by the Bangla suffix. In English, a
 * count of 3 gives "3 Masail".
 */
private fun masayelCountText(itemCount: Int): String {
    return when {
        isBanglaLanguage() -> "${itemCount.toBanglaNumber}টি মাসায়েল"
        itemCount > 1 -> "$itemCount Masail"
        else -> "$itemCount Masail"
    }
}
