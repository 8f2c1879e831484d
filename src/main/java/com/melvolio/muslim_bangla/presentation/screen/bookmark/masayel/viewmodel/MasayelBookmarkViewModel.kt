/*
 * Loads bookmarked masayel once, caches them in a map keyed by id, and publishes folder counts
 * through a StateFlow that the screen observes. The first load gathers ids from every bookmark tag
 * and fetches their rows in one API call. Later loads only recount folders against the cached map.
 * getMasayelsByTag reads the same map, so it returns rows only after a successful load, and
 * refresh clears the loaded flag to force a new fetch.
 */
package com.melvolio.muslim_bangla.presentation.screen.bookmark.masayel.viewmodel

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.webapi.questionResponse.Row
import com.utils.api.masayelApiCallRetrofit

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MasayelBookmarkViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(MasayelBookmarkUiState())
    val uiState: StateFlow<MasayelBookmarkUiState> = _uiState.asStateFlow()

    /**
     * Set only after a successful fetch, so a failed or empty load is retried on the next call.
     */
    private var isDataLoaded = false

    fun loadBookmarkedMasayels(context: Context) {
        // Avoid re-loading if data is already present
        if (isDataLoaded && _uiState.value.allMasayelMap.isNotEmpty()) {
            // Refresh folders in case tags changed
            refreshFolders(context)
            return
        }

        // The fetch runs in viewModelScope and is cancelled with the ViewModel; isLoading is
        // raised and any old error is cleared before work starts.
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            try {
                val tags = BookmarkManager.getAllTags(context)
                // Ids are de-duplicated so an item saved under several tags is requested once; for
                // example, tags A [1,2] and B [2,3] request 1, 2 and 3.
                val allBookmarkIds = tags.flatMap { tag ->
                    BookmarkManager.getValuesByTag(context, tag, CategoryType.MASAIL)
                }.distinct()

                // With no bookmarks the API call is skipped and the loaded flag stays false.
                if (allBookmarkIds.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = emptyList(),
                        allMasayelMap = emptyMap()
                    )
                    return@launch
                }

                val result = masayelApiCallRetrofit(allBookmarkIds)

                if (result.isSuccess) {
                    val allMasayels = result.getOrThrow().data?.rows ?: emptyList()
                    val masayelMap = allMasayels.associateBy { it.id }

                    // Build folders list with counts
                    val foldersWithCount = tags.mapNotNull { tag ->
                        val count = BookmarkManager.getValuesByTag(context, tag, CategoryType.MASAIL)
                            .mapNotNull { it.toIntOrNull() }
                            .count { it in masayelMap }
                        // Counts only those of a tag's ids whose rows came back. If rows 1 and 2
                        // return, A counts 2 and B counts 1, and any tag counting zero is dropped.
                        if (count > 0) Pair(tag, count) else null
                    }

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = foldersWithCount,
                        allMasayelMap = masayelMap,
                        error = null
                    )

                    isDataLoaded = true
                    Log.d("MasayelBookmark", "Loaded ${masayelMap.size} masayels, ${foldersWithCount.size} folders")
                }

                // Handle error
                result.exceptionOrNull()?.let { error ->
                    Log.e("MasayelBookmark", "API Error: ${error.message}")
                    // Reached only on failure; the copy keeps the previous folders and map and
                    // sets the error.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message ?: "Failed to load masayels"
                    )
                }

            } catch (e: Exception) {
                Log.e("MasayelBookmark", "Exception: ${e.message}")
                // Catches exceptions from the bookmark store or the request, so isLoading is still
                // cleared.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Unknown error"
                )
            }
        }
    }

    /**
     * Recounts synchronously against the cached map; ids bookmarked after the fetch are not
     * counted until refresh.
     */
    private fun refreshFolders(context: Context) {
        // Just refresh folder counts without reloading all masayels
        val tags = BookmarkManager.getAllTags(context)
        val allMasayelMap = _uiState.value.allMasayelMap

        val foldersWithCount = tags.mapNotNull { tag ->
            val count = BookmarkManager.getValuesByTag(context, tag, CategoryType.MASAIL)
                .mapNotNull { it.toIntOrNull() }
                .count { it in allMasayelMap }
            if (count > 0) Pair(tag, count) else null
        }

        _uiState.value = _uiState.value.copy(foldersWithCount = foldersWithCount)
    }

    /**
     * Keeps the tag's stored order and skips non-numeric ids and ids missing from the cached map.
     */
    fun getMasayelsByTag(context: Context, tagName: String): List<Row> {
        val ids = BookmarkManager.getValuesByTag(context, tagName, CategoryType.MASAIL)
        val allMasayelMap = _uiState.value.allMasayelMap
        return ids.mapNotNull { id ->
            allMasayelMap[id.toIntOrNull()]
        }
    }

    fun refresh(context: Context) {
        // The old map stays in state until the new fetch replaces it.
        isDataLoaded = false
        loadBookmarkedMasayels(context)
    }
}
