/*
 * Runs navigation for the dua feature: one back stack of NavKey routes, started with DuaMainRoute,
 * drives NavDisplay, which turns each route type into its screen through entryProvider. Screens
 * never touch the stack themselves. Each entry builds remembered callbacks that either push a new
 * route carrying what the target screen needs or pop the top route. A back press at the root goes
 * to onNavigateBack so the host can leave the feature. The extension functions at the end wrap
 * route construction plus add, so a push can use named, defaulted arguments.
 */
package com.melvolio.dua.core.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.localization.Constants
import com.melvolio.dua.presentation.screen.bookmark.dua_list.BookmarkDuaListScreen
import com.melvolio.dua.presentation.screen.category.category_wise_dua.CategoryDetailsScreen
import com.melvolio.dua.presentation.screen.dua_details.DuaDetailsScreen
import com.melvolio.dua.presentation.screen.main.DuaMainScreen
import com.melvolio.dua.presentation.screen.search.SearchResultsScreen

@Composable
fun DuaNavGraph(
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
) {
    // The stack is remembered across recompositions, and seeding it with DuaMainRoute means it
    // starts with exactly one entry.
    val backStack = rememberNavBackStack(DuaMainRoute)

    // System back pops only while more than one route remains, so the root is never removed; at
    // size one it hands off to the host. For example, [Main, Category] becomes [Main], while
    // [Main] calls onNavigateBack. Keying on both values rebuilds the lambda when the host passes
    // a new callback.
    val onBack = remember(backStack, onNavigateBack) {
        {
            if (backStack.size > 1) {
                backStack.removeLastOrNull()
            } else {
                onNavigateBack()
            }
            // The branches yield different types (removeLastOrNull returns NavKey?), so the
            // trailing Unit makes the lambda's result Unit.
            Unit
        }
    }

    // On a push, the new screen slides in from a full width to the right while the old one drifts
    // left by a third of its width, and both fade. At width 1080 the incoming screen starts at
    // x=1080 and the outgoing one ends at x=-360.
    val forwardTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = remember {
        {
            slideInHorizontally(initialOffsetX = { it }) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = { -it / 3 }) + fadeOut()
        }
    }
    // A pop mirrors the push: the revealed screen returns from -width/3 and the top screen leaves
    // toward +width.
    val backwardTransition: AnimatedContentTransitionScope<*>.() -> ContentTransform = remember {
        {
            slideInHorizontally(initialOffsetX = { -it / 3 }) + fadeIn() togetherWith
                    slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
        }
    }

    NavDisplay(
        backStack = backStack,
        transitionSpec = forwardTransition,
        popTransitionSpec = backwardTransition,
        modifier = modifier,
        onBack = onBack,
        entryProvider = entryProvider {
            entry<DownloadScreenRoute> { key ->
                com.melvolio.dua.presentation.screen.download.DownLoadBanglaAudioScreen()
            }
            // The root screen gets one push callback per destination, each remembered on backStack
            // so recomposition does not hand DuaMainScreen new lambdas.
            entry<DuaMainRoute> { key ->


                val onCategoryClick: (String, String) -> Unit = remember(backStack) {
                    { categoryId, categoryTitle ->
                        backStack.navigateToCategoryDetails(categoryId, categoryTitle)
                    }
                }

                val onDuaClick: (String, String, String, Boolean) -> Unit =
                    remember(backStack) {
                        { categoryId, duaId, searchText, isBookmark ->
                            val categoryTitle = when {
                                (categoryId == "ALL") -> {
                                    if (isBanglaLanguage()){
                                        "\u09b8\u0995\u09b2 \u09a6\u09c1'\u0986"
                                    }else{
                                        "All Dua"
                                    }
                                }

                                else -> {
                                    // Any other category id uses the shared localized duaDurood
                                    // string as its title, not a title for that particular
                                    // category.
                                    Constants.localizedString.duaDurood
                                }
                            }

                            backStack.add(
                                DuaDetailsRoute(
                                    categoryId = categoryId,
                                    duaId = duaId,
                                    categoryTitle = categoryTitle!!,
                                    searchText = searchText,
                                    isBookmark = isBookmark
                                )
                            )
                        }
                    }

                val onBookmarkClick: (String) -> Unit = remember(backStack) {
                    { tagName ->
                        backStack.add(BookmarkDuaListRoute(tagName))
                    }
                }

                val onSearchClick: (String) -> Unit = remember(backStack) {
                    { query ->
                        backStack.add(SearchResultsRoute(query))
                    }
                }

                DuaMainScreen(
                    onNavigateToCategoryDetails = onCategoryClick,
                    onNavigateToDuaDetails = onDuaClick,
                    onNavigateToBookmarkDuaList = onBookmarkClick,
                    onNavigateToSearch = onSearchClick,
                    onNavigateBack = onNavigateBack
                )
            }

            // The remember also keys on key, so a reused entry with another category captures the
            // current categoryId and categoryTitle. Dua details opened from here always pass
            // isBookmark false.
            entry<CategoryDetailsRoute> { key ->

                val onDuaClick: (String, String) -> Unit = remember(backStack, key) {
                    { duaId, searchText ->
                        backStack.add(DuaDetailsRoute(key.categoryId, duaId, key.categoryTitle, searchText, false))
                    }
                }
                // This pops the top route directly, without the size check or host fallback that
                // onBack applies.
                val onBackFromCategory : () -> Unit = remember(backStack) {
                    { backStack.removeLastOrNull() }
                }
                CategoryDetailsScreen(
                    categoryId = key.categoryId,
                    categoryTitle = key.categoryTitle,
                    onNavigateToDuaDetails = onDuaClick,
                    onNavigateBack = onBackFromCategory
                )
            }

            // Every field of the route, tagName included, goes straight to the screen, so the
            // route alone rebuilds the details view.
            entry<DuaDetailsRoute> { key ->
                val onBackFromDetails : () -> Unit = remember(backStack) {
                    {
                        backStack.removeLastOrNull()
                    }
                }

                DuaDetailsScreen(
                    categoryId = key.categoryId,
                    duaId = key.duaId,
                    categoryTitle = key.categoryTitle,
                    searchText = key.searchText,
                    isBookmark = key.isBookmark,
                    tagName = key.tagName,
                    onNavigateBack = onBackFromDetails
                )
            }

            // Search hits may lack a category, and orEmpty turns a null id into "". The title is
            // left empty, the route's query becomes searchText, and the callback's third argument
            // is discarded.
            entry<SearchResultsRoute> { key ->
                val onDuaClick: (String, String?, String?) -> Unit = remember(backStack, key) {
                    { duaId, categoryId, _ ->
                        backStack.add(DuaDetailsRoute(categoryId.orEmpty(), duaId, "", key.query, false))
                    }
                }
                // As in the other child entries, this pops without onBack's root check.
                val onBackFromSearch : () -> Unit =  remember(backStack) {
                    { backStack.removeLastOrNull() }
                }
                SearchResultsScreen(
                    query = key.query,
                    onNavigateToDuaDetails = onDuaClick,
                    onNavigateBack = onBackFromSearch
                )
            }

            entry<BookmarkDuaListRoute> { key ->
                val onBackFromBookmarks: () -> Unit = remember(backStack) {
                    { backStack.removeLastOrNull() }
                }

                // The lambda reads only its own arguments, so it is keyed on backStack alone. The
                // bookmark tag serves as both categoryTitle and tagName, isBookmark is true, and
                // searchText is not passed.
                val onDuaClick: (String, String, String) -> Unit = remember(backStack) {
                    { categoryId, duaId, tagName ->
                        backStack.add(
                            DuaDetailsRoute(
                                categoryId = categoryId,
                                duaId = duaId,
                                categoryTitle = tagName,
                                isBookmark = true,
                                tagName = tagName
                            )
                        )
                    }
                }
                
                BookmarkDuaListScreen(
                    tagName = key.tagName,
                    onNavigateBack = onBackFromBookmarks,
                    onNavigateToDuaDetails = onDuaClick
                )
            }
        }
    )
}

// Helper functions to navigate with arguments
fun MutableList<NavKey>.navigateToDuaDetails(
    categoryId: String,
    duaId: String,
    categoryTitle: String = "",
    searchText: String = "",
    isBookmark: Boolean = false,
    tagName: String = "",
) {
    // This builds the same DuaDetailsRoute the graph's lambdas push, and any argument left out
    // takes the default shown above.
    add(
        DuaDetailsRoute(
            categoryId = categoryId,
            duaId = duaId,
            categoryTitle = categoryTitle,
            searchText = searchText,
            isBookmark = isBookmark,
            tagName = tagName
        )
    )
}

/**
 * The root entry's category callback uses this helper, so the title given here is the one
 * CategoryDetailsScreen shows.
 */
fun MutableList<NavKey>.navigateToCategoryDetails(
    categoryId: String,
    categoryTitle: String,
) {
    add(CategoryDetailsRoute(categoryId = categoryId, categoryTitle = categoryTitle))
}

/**
 * The query given here is stored in SearchResultsRoute and passed to SearchResultsScreen.
 */
fun MutableList<NavKey>.navigateToSearch(query: String) {
    add(SearchResultsRoute(query = query))
}
