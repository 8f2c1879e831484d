/*
 * Immutable state for the lecture bookmark screen: a loading flag, folder names with counts,
 * lectures keyed by Int, and an optional error. The defaults describe an empty, idle, error-free
 * screen.
 */
package com.melvolio.bookmark.presentation.screen.lecture.state

import com.melvolio.bookmark.domain.model.lecture.Lecture

data class LectureBookmarkUiState(
    val isLoading        : Boolean                    = false,
    val foldersWithCount : List<Pair<String, Int>>    = emptyList(),
    val allLectureMap    : Map<Int, Lecture>          = emptyMap(),
    val error            : String?                   = null
)
