package com.melvolio.bookmark.presentation.screen.bookmark.hadith.viewmodel

import com.melvolio.hadith_module.hadiths.model.Row

/**
 * UI state for Hadith bookmarks
 */
data class HadithBookmarkUiState(
    val isLoading: Boolean = false,
    val foldersWithCount: List<Pair<String, Int>> = emptyList(),
    val hadithList: List<Row> = emptyList(),
    val allHadithMap: Map<Int, Row> = emptyMap(), // ID -> Row mapping for fast lookup
    val error: String? = null
)
