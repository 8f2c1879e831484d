/*
 * Draws the bookmark screen's loading placeholder as a DuaShimmer list of seven
 * ImageTextSubtextList rows.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main

import androidx.compose.runtime.Composable
import com.melvolio.dua.presentation.component.state.loading.DuaShimmer
import com.melvolio.dua.presentation.component.state.loading.DuaShimmerType

@Composable
internal fun BookmarkShimmer() {
    DuaShimmer(
        type = DuaShimmerType.ImageTextSubtextList,
        itemCount = 7
    )
}
