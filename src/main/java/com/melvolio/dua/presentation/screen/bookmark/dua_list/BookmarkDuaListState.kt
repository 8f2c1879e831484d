/*
 * Holds the bookmarked dua list with loading and error flags; emptiness is derived rather than
 * stored.
 */
package com.melvolio.dua.presentation.screen.bookmark.dua_list

import com.melvolio.model.DuaDetailsItem

/**
 * State for Bookmark Dua List screen
 */
data class BookmarkDuaListState(
    val duas: List<DuaDetailsItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
) {
    /**
     * True only after loading ends with no duas, so a load in progress is never reported as empty.
     */
    val isEmpty: Boolean
        get() = duas.isEmpty() && !isLoading
}
