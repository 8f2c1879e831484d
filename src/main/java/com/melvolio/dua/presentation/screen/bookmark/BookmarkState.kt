/*
 * Bookmark screen state pairing folder names with counts; it reports empty only once loading has
 * finished.
 */
package com.melvolio.dua.presentation.screen.bookmark

data class BookmarkState(
    val foldersWithCount: List<Pair<String, Int>> = emptyList(),
    val isLoading: Boolean = false,
    val isInitialLoad: Boolean = true,
    val error: String? = null
) {
    val isEmpty: Boolean
        get() = foldersWithCount.isEmpty() && !isLoading
}
