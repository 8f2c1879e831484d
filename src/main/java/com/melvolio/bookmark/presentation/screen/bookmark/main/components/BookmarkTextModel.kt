/*
 * Holds the bookmark screen's texts; each count label is a function that takes the count as a
 * string.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main.components

internal data class BookmarkTextModel(
    val appbarTitle: String,
    val noBookmarkFoundText: String,
    val bookmarkCountTextSingular: (String) -> String,
    val bookmarkCountTextPlural: (String) -> String,
)
