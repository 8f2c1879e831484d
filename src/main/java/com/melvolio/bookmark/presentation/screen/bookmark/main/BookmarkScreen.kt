/*
 * Renders the bookmark overview screen from two flows of BookMarkViewModel: a UI state and a list
 * of category items. It asks the view model to load the items once on entry, then picks one of
 * three bodies: a shimmer placeholder while loading with no items, an empty-state message when
 * there are none, or a list whose rows pass their CategoryType to onGoToCategoryBookmarkScreen.
 * Success and error messages from the state are shown as toasts, then resetState is called. The
 * bottom bar gets the same state and view model for the backup/restore button.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.melvolio.bookmark.presentation.screen.bookmark.main

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melvolio.bookmark.R
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.screen.bookmark.restore.ui.BookmarkScreenBackupRestoreButton
import com.melvolio.core_module.composable.arrowBack
import com.melvolio.core_module.containsIgnoreCase
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.presentation.components.menu_item.ComposeListMenuItem
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.core_module.showShortToast
import com.melvolio.dua.presentation.theme.DuaTheme

@Composable
fun BookmarkScreen(
    bookMarkViewModel: BookMarkViewModel,
    navigator: BookmarkModuleNavigator,
    onGoToCategoryBookmarkScreen: (CategoryType) -> Unit,
    onBack: () -> Unit
) {
    // Both values are read through delegation, so each new emission from either flow recomposes
    // this function with the latest state and list.
    val uiState by bookMarkViewModel.uiState.collectAsState()
    val bookmarks by bookMarkViewModel.categoryItems.collectAsState()
    val context = LocalContext.current

    val components = rememberColorDrawableComponents()

    // Keyed on Unit, the load starts once when the screen enters composition, not on every
    // recomposition; it runs again only if the screen leaves and re-enters composition.
    LaunchedEffect(Unit) {
        bookMarkViewModel.loadCategoryItems(context)
    }

    // The effect restarts whenever the message value changes; a null value does nothing, and a
    // non-null one is toasted once for that change before resetState is called.
    LaunchedEffect(uiState.successMessage) {
        uiState.successMessage?.let {
            context.showShortToast(it)
            bookMarkViewModel.resetState()
        }
    }
    // Same pattern for errors, keyed separately, so a success message and an error each get their
    // own toast and each trigger resetState.
    LaunchedEffect(uiState.error) {
        uiState.error?.let {
            context.showShortToast(it)
            bookMarkViewModel.resetState()
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    FontWiseText(
                        Constants.localizedString.bookmark,
                        20f,
                        components.textColorBold,
                        fontWeight = FontWeight.Bold
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = onBack
                    ) {
                        Icon(
                            arrowBack,
                            "Back",
                            tint = components.textColor
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = components.bgColor
                )
            )
        },
        containerColor = components.bgColor,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(bottom = 8.dp),
                contentAlignment = Alignment.Center
            ) {
                // The button gets the context, colors, current state, view model and navigator;
                // the surrounding Box centres it and lifts it above the system navigation bar with
                // an extra 8.dp.
                BookmarkScreenBackupRestoreButton(context, components, uiState, bookMarkViewModel, navigator)
            }
        }
    ) { innerPadding ->
        when {
            // The order of branches matters: the shimmer shows only while loading and the list is
            // empty, so a reload that already has items keeps the list on screen instead of the
            // placeholder.
            uiState.isUiLoading && bookmarks.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .background(components.bgColor)
                        .padding(innerPadding)
                        .fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The shimmer is composed inside DuaTheme, while the surrounding Box keeps the
                    // screen's own background color.
                    DuaTheme {
                        BookmarkShimmer()
                    }
                }
            }
            // Reached when the list is empty and loading is not in progress, for example after a
            // load that returned no items.
            bookmarks.isEmpty() -> {
                Box(
                    modifier = Modifier
                        .background(components.bgColor)
                        .padding(innerPadding)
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
                            modifier = Modifier.size(64.dp),
                            colorFilter = ColorFilter.tint(components.textColorBold.copy(alpha = 0.7f))
                        )
                        Spacer(Modifier.height(16.dp))
                        // The escaped string is used when isBanglaLanguage() returns true,
                        // otherwise the English text; the 0.7 alpha tint above dims the folder
                        // icon against the bold text color.
                        FontWiseText(
                            if (isBanglaLanguage()) "\u0995\u09cb\u09a8 \u09ac\u09c1\u0995\u09ae\u09be\u09b0\u09cd\u0995 \u09aa\u09be\u0993\u09af\u09bc\u09be \u09af\u09be\u09af\u09bc\u09a8\u09bf\u0964" else "No bookmark found.",
                            textColor = components.textColorLight,
                            textSize = 16f,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }

            else -> {
                // innerPadding keeps the list clear of the top app bar and the bottom bar; the
                // 20.dp horizontal padding is applied inside that area.
                LazyColumn(
                    modifier = Modifier
                        .background(components.bgColor)
                        .padding(innerPadding)
                        .padding(horizontal = 20.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(5.dp)
                ) {

                    // Rows have no explicit key, so they are tracked by position. Icons whose
                    // asset path contains "blog", ignoring case, get 10.dp padding inside their
                    // 45.dp box rather than 4.dp, leaving 25.dp for the image instead of 37.dp; a
                    // null path becomes empty and gets 4.dp.
                    items(bookmarks) { item ->

                        ComposeListMenuItem(
                            listMenuItem = item.menuItemModel,
                            colorModel = components.colorModel,
                            modifier = Modifier
                                .size(45.dp)
                                .background(
                                    components.bgColorMiddle,
                                    RoundedCornerShape(10.dp)
                                )
                                .padding(if (containsIgnoreCase(item.menuItemModel.assetImagePath.orEmpty(), "blog")) 10.dp else 4.dp),
                            onClick = remember(onGoToCategoryBookmarkScreen, item) {
                                {
                                    // remember, keyed on the callback and the item, keeps the same
                                    // click lambda across recompositions until either changes, so
                                    // each row gets a stable onClick that sends its own
                                    // categoryType.
                                    onGoToCategoryBookmarkScreen(item.categoryType)
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
