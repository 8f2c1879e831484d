/*
 * Provides one shared composable that draws a bookmark-folder shimmer with twenty placeholder
 * items for the hadith bookmark screen.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.hadith

import androidx.compose.runtime.Composable
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType

/**
 * As an object, it creates its lambda once, and every access reuses the same instance.
 */
object ComposableSingletonsHadithBookmarkScreenKt {

    // Loading placeholder for the bookmark folder list
    internal val bookmarkFolderShimmer: @Composable () -> Unit = {
        DuaShimmer(DuaShimmerType.BookmarkFolder, itemCount = 20)
    }
}
