/*
 * Holds a composable that shows a bookmark-folder shimmer placeholder with twenty items, defined
 * once as a top-level lambda value.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.article.article

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType

internal val bookmarkFolderShimmer: @Composable @UiComposable () -> Unit = {
    DuaShimmer(type = DuaShimmerType.BookmarkFolder, itemCount = 20)
}
