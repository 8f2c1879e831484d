/*
 * Holds one reusable composable lambda that draws a BookmarkFolder shimmer placeholder with twenty
 * items, so screens reference the same instance instead of building a new one.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.lecture

import androidx.compose.runtime.Composable

import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType

internal object ComposableSingletonsLectureBookmarkScreen {
  // Loading placeholder shown while bookmarked lecture folders are fetched
  internal val bookmarkFolderShimmer: @Composable () -> Unit = {
    DuaShimmer(type = DuaShimmerType.BookmarkFolder, itemCount = 20)
  }

}
