/*
 * Screen state that starts with the UI loading, data not loading, and no error or success message
 * set.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main.state

data class BookmarkUiState(
    val isUiLoading: Boolean = true,
    val isDataLoading: Boolean = false,
    val error: String? = null,
    val successMessage: String? = null,
)
