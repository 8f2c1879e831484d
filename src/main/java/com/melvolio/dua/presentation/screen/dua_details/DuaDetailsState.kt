/*
 * Holds the immutable UI state of the dua details pager. Its derived properties are recomputed
 * from the list and the index on every read.
 */
package com.melvolio.dua.presentation.screen.dua_details

import com.melvolio.dua.data.model.entity.EntityDuas

data class DuaDetailsState(
    val duas: List<EntityDuas> = emptyList(),
    val currentDuaIndex: Int = 0,
    val bookmarkedDuaIds: Set<String> = emptySet(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val searchText: String = "",
    val showCopySuccess: Boolean = false,
    val showShareSheet: Boolean = false,
    val textSizeMultiplier:Float,
    val categoryTitle: String = "",
    val isAudioPlaying: Boolean = false,
    val showBookmarkDialog: Boolean = false
) {
    /**
     * getOrNull gives null instead of throwing when the index is out of range, for example when
     * duas is empty.
     */
    val currentDua: EntityDuas?
        get() = duas.getOrNull(currentDuaIndex)

    /**
     * Bookmarked ids are stored as strings, so the current dua's id is converted with toString
     * before the lookup. The result is false when there is no current dua.
     */
    val isCurrentDuaBookmarked: Boolean
        get() = currentDua?.id?.toString()?.let { bookmarkedDuaIds.contains(it) } ?: false

    val currentPageNumber: Int
        get() = currentDuaIndex + 1

    val totalPages: Int
        get() = duas.size

    val pageIndicatorText: String
        get() = "$currentPageNumber/$totalPages"

    val isEmpty: Boolean
        get() = duas.isEmpty() && !isLoading

    val canNavigatePrevious: Boolean
        get() = currentDuaIndex > 0

    /**
     * With 3 duas, only indices 0 and 1 allow next. With an empty list the check is 0 < -1, which
     * is false.
     */
    val canNavigateNext: Boolean
        get() = currentDuaIndex < duas.size - 1
}
