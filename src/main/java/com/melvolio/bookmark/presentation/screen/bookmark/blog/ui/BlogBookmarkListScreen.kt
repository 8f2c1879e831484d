/*
 * Shows the bookmarked blog articles for one tag, with a title bar that carries the tag name and
 * an article count. The screen collects the view model's uiState and runs `getBlogsByTag` inside a
 * `LaunchedEffect` keyed on the tag and `allBlogMap`, so the list is rebuilt whenever the cached
 * map changes. The result is kept in the local `blogList` state. That state drives both the count
 * text from `blogCountText` and the choice between an empty-state message and a lazy list. Tapping
 * an item passes its article id to `onGoToBlogDetailsScreen`.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.blog.ui

import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.calculateEndPadding
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.presentation.components.common.FontWiseText
import com.melvolio.bookmark.presentation.components.common.SimpleTopBar
import com.melvolio.bookmark.presentation.screen.article.articlelist.ArticleListItem
import com.melvolio.bookmark.presentation.screen.bookmark.blog.BlogBookmarkViewModel
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.presentation.theme.rememberColorDrawableComponents

/**
 * Shared by every Log call here so the screen's output can be filtered in logcat.
 */
private const val TAG = "BlogBookmarkDebug"

@Composable
fun BlogBookmarkListScreen(
    tagName: String,
    viewModel: BlogBookmarkViewModel = viewModel(),
    onGoToBlogDetailsScreen: (Int) -> Unit,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    val components = rememberColorDrawableComponents()
    // Only `allBlogMap` is read from this state, and it is used as an effect key, so a change to
    // the map triggers refiltering.
    val uiState by viewModel.uiState.collectAsState()

    // Starts empty, so the first frames show the empty-state UI until the effect writes a result;
    // remember keeps the list across recompositions only while the screen stays in composition.
    var blogList by remember { mutableStateOf<List<Article>>(emptyList()) }

    // Only this exact Bangla tag string is swapped for an English title; any other tag name is
    // shown unchanged in either language.
    val displayTitle = if (tagName == "পরে পড়ব" && !isBanglaLanguage()) "Read Later" else tagName

    // 1. Recomposition Tracker
    SideEffect {
        // SideEffect runs after every successful recomposition, so this logs each one.
        Log.v(TAG, "Recomposing BlogBookmarkListScreen for Tag: $tagName")
    }

    // 2. Main Logic & Data Observer
    // Pass allBlogMap explicitly to reflect changes in the dependency list
    LaunchedEffect(tagName, uiState.allBlogMap) {
        // Compose compares the keys by equality and restarts the block when either one changes, so
        // a new or changed map reruns the filtering below.
        Log.d(TAG, "LaunchedEffect triggered.")
        Log.d(TAG, "Input Tag: $tagName")
        Log.d(TAG, "Total Cached Blogs in Map: ${uiState.allBlogMap.size}")

        // The timing covers only the `getBlogsByTag` call, not the state write or the logging
        // after it.
        val startTime = System.currentTimeMillis()

        val result = viewModel.getBlogsByTag(context, tagName)

        val duration = System.currentTimeMillis() - startTime
        // The whole list is replaced rather than merged, so items missing from the new result
        // disappear.
        blogList = result

        Log.i(TAG, "Filtering complete. Found ${result.size} blogs for tag '$tagName' in ${duration}ms")

        // An empty map with no matches is treated as normal, for example before any data is
        // cached; only a populated map with zero matches is flagged.
        if (result.isEmpty() && uiState.allBlogMap.isNotEmpty()) {
            Log.w(TAG, "Warning: Map is not empty, but no blogs matched the tag '$tagName'. Check BookmarkManager IDs.")
        }
    }

    // The Scaffold insets are split up: start, top and end are applied to the Column, while the
    // bottom inset is given to each branch separately, as Box padding or as LazyColumn
    // contentPadding.
    Scaffold(
        topBar = {
            SimpleTopBar(
                colors = components,
                titleText = displayTitle,
                titleCountText = blogCountText(blogList.size),
                onBackClick = {
                    Log.d(TAG, "Back button clicked")
                    onBack()
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .background(components.bgColor)
                .padding(
                    start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
                )
                .fillMaxSize()
        ) {
            // This branch also shows briefly before the first filtering result arrives, because
            // `blogList` starts empty.
            if (blogList.isEmpty()) {
                Log.d(TAG, "Displaying Empty State UI")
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
                        Image(
                            painter = painterResource(R.drawable.ic_vector_folder),
                            contentDescription = null,
                            modifier = Modifier.size(64.dp)
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        FontWiseText(
                            text = if (isBanglaLanguage()) "কোন ব্লগ পাওয়া যায়নি।" else "No blogs found.",
                            textSize = 16f,
                            textColor = components.textColorLight,
                            textAlign = TextAlign.Center,
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    contentPadding = PaddingValues(
                        top = 10.dp,
                        bottom = paddingValues.calculateBottomPadding() + 10.dp,
                    )
                ) {
                    // Keying by id keeps each item's state tied to its article when the list
                    // changes; LazyColumn requires the keys to be unique, so two articles with the
                    // same id would break it.
                    items(blogList, key = { it.id }) { article ->
                        ArticleListItem(
                            components = components,
                            article = article,
                            onClick = {
                                Log.i(TAG, "Blog Item Clicked -> ID: ${article.id}, Title: ${article.title}")
                                onGoToBlogDetailsScreen(article.id)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * For example, 0 gives "0 Blog", 1 gives "1 Blog" and 3 gives "3 Blogs"; in Bangla the same suffix
 * is used for any count, with digits converted by `toBanglaNumber`.
 */
private fun blogCountText(itemCount: Int): String {
    if (isBanglaLanguage()) {
        return "${itemCount.toBanglaNumber}টি ব্লগ"
    }
    if (itemCount > 1) {
        return "$itemCount Blogs"
    }
    return "$itemCount Blog"
}
