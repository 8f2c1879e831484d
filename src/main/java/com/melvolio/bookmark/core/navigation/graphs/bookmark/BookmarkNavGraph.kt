/*
 * Hosts the whole bookmark flow of one activity in a Navigation 3 back stack, starting from a
 * route chosen by a category name passed in the launching intent. Each folder screen pushes a list
 * route for the chosen tag. Each list screen either pushes a detail route or hands off to another
 * activity, a web view or the module navigator. Back presses from the system and from every screen
 * meet in one handler that pops the stack or finishes the activity. Folder and list screens of the
 * same category share one view model created above the NavDisplay, and the dua entries first
 * prepare the dua database and provide a repository through a composition local.
 */
package com.melvolio.bookmark.core.navigation.graphs.bookmark

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.ui.NavDisplay
import com.melvolio.bookmark.core.navigation.bookmark.BookmarkModuleNavigator
import com.melvolio.bookmark.core.navigation.graphs.anyscreen.launchQuranActivity
import com.melvolio.bookmark.core.navigation.graphs.anyscreen.openArticleBlogScreen
import com.melvolio.bookmark.core.navigation.mappers.bookmark.specificRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.ArticleBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.ArticleBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.BlogBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.BlogBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.BookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.DuaBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.DuaBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.HadithBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.HadithBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.LectureBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.LectureBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.MasayelBookmarkRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.QuranBookmarkListRoute
import com.melvolio.bookmark.core.navigation.routes.bookmark.QuranBookmarkRoute
import com.melvolio.bookmark.presentation.screen.bookmark.article.ArticleBookmarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.article.article.ArticleBookmarkListScreen
import com.melvolio.bookmark.presentation.screen.bookmark.article.article.ArticlesBookmarkScreen
import com.melvolio.bookmark.presentation.screen.bookmark.blog.BlogBookmarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.blog.ui.BlogBookmarkListScreen
import com.melvolio.bookmark.presentation.screen.bookmark.blog.ui.BlogBookmarkScreen
import com.melvolio.bookmark.presentation.screen.bookmark.hadith.HadithBookmarkListScreen
import com.melvolio.bookmark.presentation.screen.bookmark.hadith.HadithBookmarkScreen
import com.melvolio.bookmark.presentation.screen.bookmark.hadith.viewmodel.HadithBookmarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.lecture.LectureBookmarkListScreen
import com.melvolio.bookmark.presentation.screen.bookmark.lecture.LectureBookmarkScreen
import com.melvolio.bookmark.presentation.screen.bookmark.lecture.LectureBookmarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.main.BookMarkViewModel
import com.melvolio.bookmark.presentation.screen.bookmark.main.BookmarkScreen
import com.melvolio.bookmark.presentation.screen.bookmark.main.components.CommonBookmarkFolderListScreen
import com.melvolio.bookmark.presentation.screen.bookmark.quran.QuranBookmarkListScreen
import com.melvolio.core_module.getThemeName
import com.melvolio.core_module.toJson
import com.melvolio.core_module.core.util.log.Logger
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.dua.core.navigation.DuaDetailsRoute
import com.melvolio.dua.core.util.constant.DatabaseConstantUtils
import com.melvolio.dua.data.local.database.DuaDatabase
import com.melvolio.dua.data.local.datastore.cache.DuaCache
import com.melvolio.dua.data.repository.DuaRepositoryImpl
import com.melvolio.dua.data.util.manager.DuaDatabaseManager
import com.melvolio.dua.presentation.screen.bookmark.dua_list.BookmarkDuaListScreen
import com.melvolio.dua.presentation.screen.dua_details.DuaDetailsScreen
import com.melvolio.dua.presentation.theme.DuaTheme
import com.melvolio.dua.presentation.util.LocalDuaRepository
import com.melvolio.hadith_module.hadiths.HADITH_ROW_LIST_VAL
import com.melvolio.hadith_module.hadiths.HadithListActivity

/**
 * Intent extra key whose value must be the exact name of a CategoryType constant, such as "DUA",
 * for the graph to open on that category instead of the default route.
 */
const val EXTRA_CATEGORY_TYPE = "EXTRA_CATEGORY_TYPE"

/**
 * Needs the hosting activity both for its intent and for finishing it or starting other
 * activities. onBackRegister receives the back handler once, so the host can route system back
 * presses into this graph.
 */
@Composable
fun BookmarkNavGraph(
    activity: ComponentActivity,
    navigator: BookmarkModuleNavigator?,
    onBackRegister: ((() -> Unit) -> Unit),
) {
    val logger = Logger("BookmarkNavGraph")
    // Fixed debug marker written on every composition of this function, not only the first.
    Log.d("BookmarkNavGraph", "onCreate: 3")
    // 1. Read the category type passed through the activity intent
    val categoryType: CategoryType? =
        activity.intent?.getStringExtra(EXTRA_CATEGORY_TYPE)?.let {
            // valueOf matches the enum name exactly and throws on anything else; runCatching turns
            // that into null. For example "DUA" gives CategoryType.DUA, while "dua" or a missing
            // extra gives null, and specificRoute then receives null.
            runCatching { CategoryType.valueOf(it) }.getOrNull()
        }
    // Logged after parsing, so a null here means either no extra or a name that matched no
    // constant.
    Log.d("BookmarkNavGraph", "categoryType: $categoryType")

    // 2. Build the initial backstack from the category type
    val backStack = rememberNavBackStack(specificRoute(categoryType))


    // These view models are obtained outside NavDisplay, so the same instance reaches both the
    // folder entry and the list entry of its category. hadithViewModel, for example, is passed to
    // both HadithBookmarkScreen and HadithBookmarkListScreen, and state loaded on one screen is
    // visible on the next.
    val hadithViewModel: HadithBookmarkViewModel = viewModel()
    val articleViewModel: ArticleBookmarkViewModel = viewModel()
    val blogViewModel: BlogBookmarkViewModel = viewModel()
    val lectureViewModel: LectureBookmarkViewModel = viewModel()
    val bookMarkViewModel: BookMarkViewModel = viewModel()
    // Pops the top entry while more than one remains; with a single entry left it finishes the
    // activity instead of emptying the stack. For example [BookmarkRoute, DuaBookmarkRoute]
    // becomes [BookmarkRoute], and one more back press closes the activity. It always returns
    // true.
    fun handleBack(): Boolean {
        if (backStack.size > 1) {
            backStack.removeLastOrNull()
        } else {
            activity.finish()
        }
        return true
    }
    // Keyed on Unit, so the handler is registered once when the graph first enters composition
    // rather than on every recomposition. The lambda only wraps handleBack, and its Boolean result
    // is discarded because the registered callback returns Unit.
    LaunchedEffect(Unit) {
        onBackRegister { handleBack() }
    }
    // Forward pushes use bookmarkTransitionSpec and pops use popTransitionSpec, so the slide
    // direction follows whether the stack grew or shrank.
    NavDisplay(
        backStack = backStack,
        transitionSpec = {
            bookmarkTransitionSpec()
        },
        popTransitionSpec = {
            popTransitionSpec()
        },
        entryProvider = entryProvider {
            // Category choices here go through specificRoute, the same mapper that builds the
            // initial stack. Opening a category from this screen therefore lands on the same route
            // as launching the activity with that category's extra.
            entry<BookmarkRoute> {
                BookmarkScreen(
                    bookMarkViewModel = bookMarkViewModel,
                    navigator = navigator!!,
                    onGoToCategoryBookmarkScreen = { categoryType ->
                        backStack.add(specificRoute(categoryType = categoryType))
                    },
                    onBack = { handleBack() }
                )
            }
            // Dua uses the shared folder list screen with CategoryType.DUA; picking a folder
            // pushes its tag name as a DuaBookmarkListRoute.
            entry<DuaBookmarkRoute> {
                CommonBookmarkFolderListScreen(
                    categoryType = CategoryType.DUA,
                    onGoToBookmarkListScreen = { tagName ->
                        logger.d("onGoToBookmarkListScreen => tagName: $tagName")
                        backStack.add(DuaBookmarkListRoute(tagName = tagName))
                    },
                    onBack = { handleBack() }

                )
            }

            // The key is the pushed DuaBookmarkListRoute, so key.tagName is the folder chosen on
            // the previous screen.
            entry<DuaBookmarkListRoute> { key ->
                logger.d("DuaBookmarkListRoute => tagName: ${key.tagName}")
                // Close the database and clear the cache before preparing it again
                remember {
                // Runs synchronously during composition, only the first time this entry is
                // composed; recompositions reuse the remembered result and skip it. The existing
                // connection is closed and the cache invalidated before any ensureDatabaseReady
                // call in the same block.
                val duaDatabaseManager = DuaDatabaseManager(activity)
                DuaDatabase.closeConnection()
                DuaCache.invalidate()
                val currentLang = duaDatabaseManager.userLanguage
                // A language bundled in assets gets only its own database prepared. Any other
                // language falls through to preparing both "en" and "bn".
                if (DatabaseConstantUtils.isLanguageBundledInAssets(currentLang)){
                    duaDatabaseManager.ensureDatabaseReady(currentLang)
                }else{
                    // Language not bundled in assets: prepare the English and Bangla databases
                    duaDatabaseManager.ensureDatabaseReady("en")
                    duaDatabaseManager.ensureDatabaseReady("bn")
                }
                }
                val context = LocalContext.current
                // Remembered per entry, so recomposition keeps one repository. The details entry
                // builds its own separate instance the same way.
                val repository = remember {
                    DuaRepositoryImpl(context)
                }
                DuaTheme {
                    // Screens inside read the repository from LocalDuaRepository rather than
                    // taking it as a parameter, so the provider must wrap them.
                    CompositionLocalProvider(LocalDuaRepository provides repository) {
                        // Opening a dua pushes DuaDetailsRoute with the folder tag used as both
                        // categoryTitle and tagName, and with isBookmark set to true.
                        BookmarkDuaListScreen(
                            tagName = key.tagName,
                            onNavigateBack = { handleBack() },
                            onNavigateToDuaDetails = { categoryId, duaId, tagName ->
                                logger.d("onNavigateToDuaDetails => categoryId: $categoryId, duaId: $duaId, tagName: $tagName")
                                backStack.add(
                                    DuaDetailsRoute(
                                        categoryId = categoryId,
                                        duaId = duaId,
                                        categoryTitle = tagName,
                                        isBookmark = true,
                                        tagName = tagName

                                    )
                                )
                            },
                        )
                    }
                }
            }

            // DuaDetailsRoute comes from the dua module, yet it is registered here so details open
            // inside this activity's stack.
            entry<DuaDetailsRoute> { key ->
                logger.d("DuaDetailsRoute => key: ${key.toJson}")

                val context = LocalContext.current
                val repository = remember {
                    DuaRepositoryImpl(context)
                }
                DuaTheme {
                    CompositionLocalProvider(LocalDuaRepository provides repository) {

                        // searchText is passed through from the route, but the list entry above
                        // never sets it when building the route.
                        DuaDetailsScreen(
                            categoryId = key.categoryId,
                            duaId = key.duaId,
                            categoryTitle = key.categoryTitle,
                            searchText = key.searchText,
                            isBookmark = key.isBookmark,
                            onNavigateBack = {
                                backStack.removeLastOrNull()
                            },
                            tagName = key.tagName
                        )
                    }
                }
            }
            // Opens directly with CategoryType.HADITH and the shared hadith view model; choosing a
            // folder pushes HadithBookmarkListRoute with that tag.
            entry<HadithBookmarkRoute> {
                HadithBookmarkScreen(
                    categoryType = CategoryType.HADITH,
                    viewModel = hadithViewModel,
                    onGoToHadithBookmarkListScreen = { tagName ->
                        backStack.add(HadithBookmarkListRoute(tagName))
                    },
                    onBack = { handleBack() }
                )
            }
            // Hadith details open in HadithListActivity rather than in this stack, so returning
            // from them goes back to this list.
            entry<HadithBookmarkListRoute> { key ->
                HadithBookmarkListScreen(
                    viewModel = hadithViewModel,
                    onBack = {
                        handleBack()
                    },
                    onGoToHadithDetailsScreen = { hadithList, id ->

                        val idx = hadithList.indexOfFirst { it.id == id }
                        val intent = Intent(activity, HadithListActivity::class.java).apply {
                            // row_position is the index of the tapped hadith in the list, or -1
                            // from indexOfFirst when no id matches. For example ids [7, 12, 30]
                            // with id 12 give 1.
                            val bundle = Bundle().apply {
                                putBoolean("will_show_bookmark", true)
                                putInt("row_position", idx)
                                // The list is not put in the bundle. It is copied into a new
                                // ArrayList and assigned to a top-level variable before
                                // startActivity, so the started activity reads it from there.
                                HADITH_ROW_LIST_VAL = ArrayList(hadithList)
                                putBoolean("will_show_hadith_list_as_details", true)
                            }
                            putExtras(bundle)
                        }
                        activity.startActivity(intent)
                    },
                    tagName = key.tagName
                )
            }
            // Quran mirrors the dua folder flow with CategoryType.QURAN, pushing
            // QuranBookmarkListRoute for the chosen tag.
            entry<QuranBookmarkRoute> {
                CommonBookmarkFolderListScreen(
                    categoryType = CategoryType.QURAN,
                    onGoToBookmarkListScreen = { tagName ->
                        backStack.add(QuranBookmarkListRoute(tagName = tagName))
                    },
                    onBack = { handleBack() }

                )
            }
            // A verse opens in a separate activity addressed as "chapter:verse"; chapter 2 and
            // verse 255 give "2:255".
            entry<QuranBookmarkListRoute> { key ->
                QuranBookmarkListScreen(
                    tagName = key.tagName,
                    onGoToQuranBookmarkDetailsScreen = { tagName, chapterNo, verseNo ->
                        activity.launchQuranActivity("$chapterNo:$verseNo")
                    },
                    onBack = { handleBack() }
                )
            }

            // The navigator returns content that is invoked in place. With a null navigator the
            // safe calls make this entry render nothing.
            entry<MasayelBookmarkRoute> {
                navigator?.openMasayelBookmarkScreen(activity, handleBack = { handleBack() })?.invoke()
            }
            // Article folders use the shared articleViewModel; choosing one pushes
            // ArticleBookmarkListRoute with that tag.
            entry<ArticleBookmarkRoute> {
                ArticlesBookmarkScreen(
                    viewModel = articleViewModel,
                    onGoToArticleBookmarkListScreen = { tagName ->
                        backStack.add(ArticleBookmarkListRoute(tagName))
                    },
                    onBack = { handleBack() }
                )
            }
            // Articles open outside this stack via openArticleBlogScreen with an "article:"
            // prefix, for example "article:42" for id 42.
            entry<ArticleBookmarkListRoute> { key->
                ArticleBookmarkListScreen(
                    tagName = key.tagName,
                    viewModel = articleViewModel,
                    onGoToArticleDetailsScreen = { articleID ->
                        activity.openArticleBlogScreen("article:$articleID", navigator)
                    },
                    onBack = { handleBack() }
                )
            }
            // Blog folders use the shared blogViewModel; this log line is a fixed marker with no
            // route data.
            entry<BlogBookmarkRoute> {
                Log.d("BlogBookmarkDebug", "key.tagName: 1")
                BlogBookmarkScreen(

                    viewModel = blogViewModel,
                    onGoToBlogBookmarkListScreen = { tagName ->
                        backStack.add(BlogBookmarkListRoute(tagName))
                    },
                    onBack = { handleBack() }
                )
            }
            // Blogs open through the same helper as articles, with a "blog:" prefix in place of
            // "article:".
            entry<BlogBookmarkListRoute> { key->
                Log.d("BlogBookmarkDebug", "key.tagName: ${key.tagName}")
                BlogBookmarkListScreen(
                    tagName = key.tagName,
                    viewModel = blogViewModel,
                    onGoToBlogDetailsScreen = { blogId ->
                        activity.openArticleBlogScreen("blog:$blogId", navigator)
                    },
                    onBack = { handleBack() }
                )
            }
            // Lecture folders use the shared lectureViewModel; choosing one pushes
            // LectureBookmarkListRoute with that tag.
            entry<LectureBookmarkRoute> {
                LectureBookmarkScreen(
                    viewModel = lectureViewModel,
                    onGoToLectureBookmarkListScreen = { tagName ->
                        backStack.add(LectureBookmarkListRoute(tagName))
                    },
                    onBack = { handleBack() }
                )
            }
            // A lecture opens in the navigator's web view with the lecture id in the path and the
            // activity's current theme name as a query value. With a null navigator, tapping a
            // lecture does nothing.
            entry<LectureBookmarkListRoute> { key->
                LectureBookmarkListScreen(
                    tagName = key.tagName,
                    viewModel = lectureViewModel,
                    onSelectLecture = { lectureId ->
                        navigator?.goToWebView(
                            activity = activity,
                            url = "https://lecture.portal.example/lecture/$lectureId?theme=${activity.getThemeName()}",
                        )

                    },
                    onBack = { handleBack() }
                )
            }
        }
    )
}

// Slide in from right when navigating forward
private fun bookmarkTransitionSpec(): ContentTransform {
    // The incoming screen starts one full width to the right and the outgoing one ends one full
    // width to the left, each with a 300 ms fade. On a 1080 px wide display the new screen moves
    // from x=1080 to 0 while the old moves from 0 to -1080.
    return slideInHorizontally(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        initialOffsetX = { fullWidth -> fullWidth }
    ) + fadeIn(animationSpec = tween(300)) togetherWith
            slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { fullWidth -> -fullWidth }
            ) + fadeOut(animationSpec = tween(300))
}

// Slide in from left and slide out to right when navigating back
private fun popTransitionSpec(): ContentTransform {
    // Mirror of the forward spec with the same 300 ms timing: on a 1080 px display the revealed
    // screen moves from -1080 to 0 and the popped one moves from 0 to 1080.
    return slideInHorizontally(
        animationSpec = tween(300, easing = FastOutSlowInEasing),
        initialOffsetX = { fullWidth -> -fullWidth }
    ) + fadeIn(animationSpec = tween(300)) togetherWith
            slideOutHorizontally(
                animationSpec = tween(300, easing = FastOutSlowInEasing),
                targetOffsetX = { fullWidth -> fullWidth }
            ) + fadeOut(animationSpec = tween(300))
}
