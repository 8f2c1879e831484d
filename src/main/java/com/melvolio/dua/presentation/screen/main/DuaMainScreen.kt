/*
 * Hosts the dua module's main screen: a navigation drawer wrapping a scaffold with a search bar, a
 * sliding tab selector and a three-page horizontal pager. DuaMainViewModel owns the state, and the
 * composable sends it DuaMainEvent values for every user action. Keyed LaunchedEffect blocks turn
 * one-shot state flags into toasts and then send a dismiss event back. Further effects keep the
 * view model's isDrawerOpen and selectedTabIndex in step with the Compose DrawerState and
 * PagerState in both directions, each checking for a difference first so the two sides don't keep
 * re-triggering each other. The selector draws its indicator from the pager's fractional position
 * so it follows a swipe as it happens.
 */
package com.melvolio.dua.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.showShortToast
import com.melvolio.dua.presentation.component.appbar.DuaSearchPillBar
import com.melvolio.dua.presentation.component.dialog.DuaDownloadDialog
import com.melvolio.dua.presentation.component.drawer.DuaNavigationDrawer
import com.melvolio.dua.presentation.screen.all_dua.AllDuaScreen
import com.melvolio.dua.presentation.screen.bookmark.BookmarkScreen
import com.melvolio.dua.presentation.screen.category.CategoryScreen
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.LocalDuaRepository
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Navigation is done only through the supplied callbacks; this screen holds only drawer and pager
 * state, and everything else comes from the view model.
 */
@Composable
fun DuaMainScreen(
    onNavigateToCategoryDetails: (categoryId: String, categoryName: String) -> Unit,
    onNavigateToDuaDetails: (categoryName: String, duaId: String, searchBarText: String, isNewCategory: Boolean) -> Unit,
    onNavigateToBookmarkDuaList: (categoryName: String) -> Unit,
    onNavigateToSearch: (initialQuery: String) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val repository = LocalDuaRepository.current
    // viewModel() reuses the instance held by the current ViewModelStoreOwner, so the factory runs
    // only on first creation, with the repository and context read at that moment.
    val viewModel: DuaMainViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // create builds a DuaMainViewModel whatever modelClass is asked for, so the cast to T
            // is unchecked.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DuaMainViewModel.create(repository, context) as T
        }
    )
    // Each new state emission recomposes this screen and re-evaluates the keyed effects below.
    val state by viewModel.state.collectAsState()
    val colors = DuaTheme.colors

    // Used to launch the suspending drawer close and pager scroll from click and back callbacks,
    // which are not coroutines.
    val coroutineScope = rememberCoroutineScope()

    // ── Dua Update Dialog ─────────────────────────────────────────────
    if (state.showUpdateDialog || state.currentDownload != null) {
        // The dialog is shown both for the update prompt and while a download runs; download is
        // null when only the prompt flag is set.
        val download = state.currentDownload
        DuaDownloadDialog(
            item = download,
            onDownloadNow = { viewModel.onEvent(DuaMainEvent.OnStartDuaDownload) },
            onCancel = { viewModel.onEvent(DuaMainEvent.OnCancelDownload) },
            onDismiss = { viewModel.onEvent(DuaMainEvent.OnUpdateLaterClick) }
        )
    }

    // ── Language not available message ────────────────────────────────
    LaunchedEffect(state.showLanguageNotAvailableMessage) {
        // The effect re-runs only when the flag changes; sending the dismiss event right after the
        // toast hands the flag back to the view model.
        if (state.showLanguageNotAvailableMessage) {
            context.showShortToast(
                if (isBanglaLanguage()) "এই ভাষায় দু'আ এখনো পাওয়া যাচ্ছে না"
                else "Dua not available in this language yet"
            )
            viewModel.onEvent(DuaMainEvent.OnLanguageNotAvailableDismiss)
        }
    }

    // ── Up-to-date message ────────────────────────────────────────────
    LaunchedEffect(state.showUpToDateMessage) {
        if (state.showUpToDateMessage) {
            context.showShortToast(
                if (isBanglaLanguage()) "আপনি ইতিমধ্যেই দু'আর সর্বশেষ সংস্করণ ব্যবহার করছেন।"
                else "You are already using the latest version of the duas."
            )
            viewModel.onEvent(DuaMainEvent.OnUpToDateMessageShown)
        }
    }
    // Same toast-then-dismiss pattern, here for a finished dua download.
    LaunchedEffect(state.showDownloadSuccess) {
        if (state.showDownloadSuccess) {
            context.showShortToast(
                if (isBanglaLanguage()) "দু'আ সফলভাবে আপডেট হয়েছে।"
                else "Duas Updated Successfully."
            )
            viewModel.onEvent(DuaMainEvent.OnDownloadSuccessDismiss)
        }
    }

    // ── Error handling ────────────────────────────────────────────────
    LaunchedEffect(state.error) {
        // Keyed on the error value itself, so a toast is shown each time state.error changes to a
        // different non-null message, followed by OnErrorDismiss.
        state.error?.let { error ->
            context.showShortToast(error)
            viewModel.onEvent(DuaMainEvent.OnErrorDismiss)
        }
    }

    // Local drawer state; the two effects below mirror it against state.isDrawerOpen.
    val drawerState = rememberDrawerState(DrawerValue.Closed)

    // Sync drawer state based on VM state
    LaunchedEffect(state.isDrawerOpen) {
        // open() and close() suspend while animating; the isOpen checks skip calls when the drawer
        // already matches the view model.
        if (state.isDrawerOpen && !drawerState.isOpen) {
            drawerState.open()
        } else if (!state.isDrawerOpen && drawerState.isOpen) {
            drawerState.close()
        }
    }

    // Sync VM state based on drawer state (if user swipes drawer closed)
    LaunchedEffect(drawerState.isOpen) {
        // Runs when the user swipes the drawer; sending an event only on a mismatch stops this
        // effect and the one above from echoing each other.
        if (drawerState.isOpen != state.isDrawerOpen) {
            if (drawerState.isOpen) viewModel.onEvent(DuaMainEvent.OnDrawerOpen)
            else viewModel.onEvent(DuaMainEvent.OnDrawerClose)
        }
    }

    // ── HorizontalPager state ─────────────────────────────────────────
    val pagerState = androidx.compose.foundation.pager.rememberPagerState(
        initialPage = state.selectedTabIndex,
        pageCount = { state.tabTitles.size }
    )

    // Continuous page position for the sliding indicator (includes partial swipe progress)
    val pagePosition = remember {
        // snapshotFlow re-emits whenever currentPage or currentPageOffsetFraction changes, e.g.
        // page 1 dragged 30% toward page 2 gives 1.3; remember without keys builds the flow once.
        androidx.compose.runtime.snapshotFlow {
            pagerState.currentPage + pagerState.currentPageOffsetFraction
        }
    }.collectAsState(initial = pagerState.currentPage.toFloat())

    // Sync VM → pager
    LaunchedEffect(state.selectedTabIndex) {
        // Checking targetPage too avoids snapping the pager back while a swipe is already heading
        // to the selected tab; scrollToPage jumps with no animation.
        if (pagerState.currentPage != state.selectedTabIndex &&
            pagerState.targetPage != state.selectedTabIndex
        ) {
            pagerState.scrollToPage(state.selectedTabIndex)
        }
    }

    // Sync pager → VM, using the page the pager is heading to
    LaunchedEffect(pagerState.targetPage) {
        // targetPage changes as soon as a drag or fling picks its destination, e.g. dragging from
        // 0 to 1 sends OnTabSelected(1), and the effect above then finds targetPage equal and does
        // nothing.
        if (pagerState.targetPage != state.selectedTabIndex) {
            viewModel.onEvent(DuaMainEvent.OnTabSelected(pagerState.targetPage))
        }
    }

    // Handle system back presses
    BackHandler(enabled = drawerState.isOpen || state.isSearchActive) {
        // Closing the drawer takes precedence over leaving search; when neither is open the
        // handler is disabled and the system handles back.
        if (drawerState.isOpen) {
            // The view model learns the drawer closed through the drawerState.isOpen effect above.
            coroutineScope.launch { drawerState.close() }
        } else if (state.isSearchActive) {
            viewModel.onEvent(DuaMainEvent.OnSearchDeactivate)
        } else {
            onNavigateBack()
        }
    }

    // A drawer dua click both tells the view model and navigates, passing an empty search text and
    // false for isNewCategory.
    DuaNavigationDrawer(
        drawerState = drawerState,
        categories = state.drawerCategories,
        expandedCategoryId = state.expandedCategoryId,
        categoryDuasMap = state.categoryDuasMap,
        searchQuery = state.searchQuery,
        onSearchQueryChange = { viewModel.onEvent(DuaMainEvent.OnSearchQueryChange(it)) },
        onCategoryClick = { viewModel.onEvent(DuaMainEvent.OnDrawerCategoryClick(it)) },
        onDuaClick = { catId, duaId ->
            viewModel.onEvent(DuaMainEvent.OnDrawerDuaClick(catId, duaId))
            // Drawer navigates to the dua with an empty search bar text
            onNavigateToDuaDetails(catId, duaId, "", false)
        }
    ) {
        // The search bar starts search with an empty query, and its download button sends the
        // update check that can raise the dialog above.
        Scaffold(
            modifier = modifier,
            topBar = {
                DuaSearchPillBar(
                    onMenuClick = { viewModel.onEvent(DuaMainEvent.OnDrawerOpen) },
                    onSearchClick = {
                        onNavigateToSearch("")
                    },
                    onDownloadClick = { viewModel.onEvent(DuaMainEvent.OnCheckForUpdates) }
                )
            },
            containerColor = colors.bgColor,
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // ── Animated Sliding Tab Selector ─────────────────────
                val selectionShapeColor = if (colors.isLightTheme) colors.textColor.copy(alpha = 0.08f) else colors.textColor.copy(alpha = 0.15f)

                // Tapping a tab scrolls the pager directly, not the view model; the
                // pager-to-view-model effect then reports the new tab.
                SlidingTabSelector(
                    tabs = state.tabTitles,
                    selectedIndex = pagePosition.value,
                    activeColor = selectionShapeColor,
                    inactiveColor = colors.textColorLight,
                    activeTextColor = colors.textColor,
                    inactiveTextColor = colors.textColorLight,
                    onTabSelected = { index ->
                        coroutineScope.launch {
                            pagerState.scrollToPage(index)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )

                // ── Pager ─────────────────────────────────────────────
                androidx.compose.foundation.pager.HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) { page ->
                    when (page) {
                        // Page indexes must match the order of state.tabTitles; the All Dua page
                        // passes the dua id as both duaId and searchBarText.
                        0 -> {
                            AllDuaScreen(
                                onNavigateToDuaDetails = { catId, duaId ->
                                    onNavigateToDuaDetails(catId, duaId, duaId, false)
                                }
                            )
                        }
                        // Category details navigation is forwarded unchanged.
                        1 -> {
                            CategoryScreen(
                                onNavigateToCategoryDetails = onNavigateToCategoryDetails,
                            )
                        }
                        // Bookmark list navigation is forwarded unchanged.
                        2 -> {
                            BookmarkScreen(
                                onNavigateToBookmarkDuaList = onNavigateToBookmarkDuaList,
                            )
                        }
                    }
                }
            }
        }
    }

}

// ─────────────────────────────────────────────────────────────────────────────
// Smooth Sliding Tab Selector
// ─────────────────────────────────────────────────────────────────────────────

@Composable
fun SlidingTabSelector(
    tabs: List<String>,
    selectedIndex: Float,  // Continuous value during swipe/animation
    activeColor: androidx.compose.ui.graphics.Color,
    inactiveColor: androidx.compose.ui.graphics.Color,
    activeTextColor: androidx.compose.ui.graphics.Color,
    inactiveTextColor: androidx.compose.ui.graphics.Color,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Draws the pill-shaped track and a capsule indicator at a fractional tab index, so a caller
    // that feeds it a changing position gets a sliding highlight.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(inactiveColor.copy(alpha = 0.15f))
            // Sliding indicator drawn at the fractional selected index
            .drawBehind {
                // With 3 tabs on a 300px track each tab is 100px, so selectedIndex 1.3 puts the
                // indicator's left edge at 130px.
                val tabWidth = size.width / tabs.size
                // Tabs use `.weight(1f)`, so each tab gets an equal share of the width.

                val blockX = selectedIndex * tabWidth
                // A corner radius of half the height makes both ends of the indicator
                // semicircular.
                val r = size.height / 2f // Full rounded corners capsule

                // Draw the single continuous sliding geometric shape
                drawRoundRect(
                    color = activeColor,
                    topLeft = Offset(blockX, 0f),
                    size = Size(tabWidth, size.height), // Width exactly matches 1 tab layout partition block
                    cornerRadius = CornerRadius(r, r)
                )
            }
    ) {
        // One equally weighted cell per title, so cell boundaries match the tabWidth used by the
        // indicator.
        Row(modifier = Modifier.fillMaxWidth()) {
            tabs.forEachIndexed { index, title ->
                // Interpolate text color by the distance from the selection position
                val distanceFromSelected = abs(selectedIndex - index)
                // Factor is 1 minus distance, clamped: at 1.3, tab 1 gets 0.7, tab 2 gets 0.3 and
                // tab 0 gets 0.
                val selectionFactor = (1f - distanceFromSelected).coerceIn(0f, 1f) // 0.0 (unselected) -> 1.0 (selected)
                // The text color is blended between the inactive and active colors by that factor,
                // so text brightens as the indicator slides over it.
                val color = lerp(inactiveTextColor, activeTextColor, selectionFactor)

                // The whole cell, padding included, is the tap target and reports its index.
                androidx.compose.foundation.layout.Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable { onTabSelected(index) }
                        .padding(vertical = 10.dp),
                    contentAlignment = androidx.compose.ui.Alignment.Center
                ) {
                    androidx.compose.material3.Text(
                        text = title,
                        style = DuaTheme.typography.titleSmall,
                        color = color,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
