/*
 * Loads the bookmarked hadiths from the remote API and publishes them through a state flow, along
 * with how many fetched hadiths each folder holds. BookmarkManager supplies the folder names and
 * the hadith IDs stored under each folder. The fetched rows are cached in a map keyed by ID. Later
 * load calls only recount folders against that cache, and refresh clears the loaded flag to force
 * a new fetch. getHadithsByTag reads from the cache and makes no network call.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.hadith.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.bookmark.data.remote.api.hadith.hadithListApiCallRetrofit
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import com.melvolio.hadith_module.hadiths.model.Row
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Hadith Bookmark Screen
 * Handles data fetching and folder counting
 */
class HadithBookmarkViewModel : ViewModel() {

    /**
     * This is the only writable copy of the screen state; updates replace it with modified copies,
     * and callers see it read-only through uiState.
     */
    private val _uiState = MutableStateFlow(HadithBookmarkUiState())
    val uiState: StateFlow<HadithBookmarkUiState> = _uiState.asStateFlow()

    // Whether hadiths have already been fetched
    private var isDataLoaded = false

    /**
     * Load all bookmarked hadiths
     */
    fun loadBookmarkedHadiths(context: Context) {
        // Skip if already loaded
        if (isDataLoaded && _uiState.value.allHadithMap.isNotEmpty()) {
            // Just refresh the folder list
            refreshFolders(context)
            // The cache is reused only when the flag is set and the map is non-empty; an empty
            // cached map falls through to a full reload.
            return
        }

        viewModelScope.launch {
            // Any previous error is cleared here, and every exit path below sets isLoading back to
            // false.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)

            // IDs are gathered across all folders and de-duplicated, so a hadith saved in two
            // folders is requested once.
            try {
                // Get all folder names
                val folderNames = BookmarkManager.getAllTags(context)

                // Get all hadith IDs from all folders
                val allHadithIds = folderNames.flatMap { folder ->
                    BookmarkManager.getValuesByTag(context, folder, CategoryType.HADITH)
                }.distinct()

                // When no folder holds any IDs, the API call is skipped and the state is emptied;
                // isDataLoaded stays false, so the next call reads storage again.
                if (allHadithIds.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = emptyList(),
                        allHadithMap = emptyMap()
                    )
                    return@launch
                }

                // Fetch all hadiths from API
                val result = hadithListApiCallRetrofit(allHadithIds)

                // A row with a null ID is keyed as 0, and when two rows share a key the last one
                // wins.
                result.onSuccess { response ->
                    val allRows = response.data?.rows ?: emptyList()

                    // Build Map for quick lookup
                    val hadithMap = allRows.associateBy { it.id ?: 0 }

                    // Calculate counts for each folder
                    val foldersWithCount = folderNames.mapNotNull { folder ->
                        val hadithIds = BookmarkManager.getValuesByTag(context, folder, CategoryType.HADITH)
                        // Stored IDs are strings, and an ID counts only if it parses as an Int and
                        // its hadith came back; for a folder holding "12", "x" and "99" where only
                        // 12 was returned, the count is 1.
                        val matchedCount = hadithIds.count { id -> id.toIntOrNull()?.let { hadithMap.containsKey(it) } == true }
                        // Folders with no matched hadith are dropped, so they never appear in the
                        // list.
                        if (matchedCount > 0) folder to matchedCount else null
                    }

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = foldersWithCount,
                        allHadithMap = hadithMap,
                        error = null
                    )

                    // The flag is set only after a successful fetch, so after a failure the next
                    // call does a full reload.
                    isDataLoaded = true
                    Log.d("HadithBookmark", "Loaded ${hadithMap.size} hadiths, ${foldersWithCount.size} folders")
                }

                // On failure the previous folder list and map are kept; only loading ends and the
                // error message is set.
                result.onFailure { error ->
                    Log.e("HadithBookmark", "API Error: ${error.message}")
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = error.message ?: "Failed to load hadiths"
                        )
                    }
                }

            } catch (e: Exception) {
                // Anything thrown inside the try block, such as by the storage reads, ends loading
                // with its message or a fallback text.
                Log.e("HadithBookmark", "Exception: ${e.message}")
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    /**
     * Refresh folder list without re-fetching API data
     */
    private fun refreshFolders(context: Context) {
        // Runs synchronously and re-reads folder contents, so folder changes are recounted, but a
        // newly bookmarked hadith missing from the map is not counted until refresh.
        val folderNames = BookmarkManager.getAllTags(context)
        val hadithMap = _uiState.value.allHadithMap

        val foldersWithCount = folderNames.mapNotNull { folder ->
            val hadithIds = BookmarkManager.getValuesByTag(context, folder, CategoryType.HADITH)
            val matchedCount = hadithIds.count { id -> id.toIntOrNull()?.let { hadithMap.containsKey(it) } == true }
            if (matchedCount > 0) folder to matchedCount else null
        }

        // Only the folder list changes; the cached map and the other fields are kept.
        _uiState.update {
            it.copy(foldersWithCount = foldersWithCount)
        }
    }

    /**
     * Get hadiths for a specific folder from the cached Map
     */
    fun getHadithsByTag(context: Context, tagName: String): List<Row> {
        // Keeps the folder's stored order and skips IDs that are not numeric or not in the cache,
        // so before a load completes this returns an empty list.
        val hadithIds = BookmarkManager.getValuesByTag(context, tagName, CategoryType.HADITH)
        val hadithMap = _uiState.value.allHadithMap

        return hadithIds.mapNotNull { id ->
            id.toIntOrNull()?.let { hadithMap[it] }
        }
    }

    /**
     * Force refresh - reset loaded flag and reload
     */
    fun refresh(context: Context) {
        // Clearing the flag makes the early-return check fail, so a new API fetch runs even when a
        // map is cached.
        isDataLoaded = false
        loadBookmarkedHadiths(context)
    }
}
