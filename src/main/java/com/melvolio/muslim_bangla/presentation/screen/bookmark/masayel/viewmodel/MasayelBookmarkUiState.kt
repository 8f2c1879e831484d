/*
 * Immutable state for the masayel bookmark screen, replaced whole via copy, with every field
 * defaulting to empty, false or null.
 */
package com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel.viewmodel

import com.melvolio.webapi.questionResponse.Row

data class MasayelBookmarkUiState(
    val isLoading: Boolean = false,
    val foldersWithCount: List<Pair<String, Int>> = emptyList(),
    val masayelList: List<Row> = emptyList(),
    val allMasayelMap: Map<Int, Row> = emptyMap(),
    val error: String? = null
)
