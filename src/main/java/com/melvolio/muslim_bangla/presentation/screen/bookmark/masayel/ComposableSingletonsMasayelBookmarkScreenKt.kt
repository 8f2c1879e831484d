/*
 * Holds a composable lambda in an object, so the same instance is reused each time the folder list
 * is loading.
 */
package com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel

import androidx.compose.runtime.Composable

import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType

// Shared shimmer placeholder for the bookmark folder list.
object ComposableSingletonsMasayelBookmarkScreenKt {
    /**
     * Renders twenty folder-style placeholder rows.
     */
    val bookmarkFolderShimmer: @Composable () -> Unit =
        { DuaShimmer(type = DuaShimmerType.BookmarkFolder, itemCount = 20) }
}
