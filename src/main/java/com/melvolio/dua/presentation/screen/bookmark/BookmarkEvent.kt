package com.melvolio.dua.presentation.screen.bookmark

/**
 * User actions on the bookmark screen: tag selection, refresh and retry.
 */
sealed class BookmarkEvent {

    data class OnTagClick(val tagName: String) : BookmarkEvent()

    object OnRefresh : BookmarkEvent()

    object OnRetry : BookmarkEvent()
}
