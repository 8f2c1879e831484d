/*
 * Loads the lectures bookmarked under every tag and exposes them, with a per-tag count, through a
 * state flow. loadBookmarkedLectures collects the distinct lecture ids across all tags, resolves
 * them through the use case and stores an id-to-lecture map. Later calls only recount the tags
 * against that map, until refresh clears the loaded flag. getLecturesByTag reads the stored map,
 * so its results depend on an earlier successful load. A separate in-memory cache maps caller keys
 * to resolved thumbnail URLs.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.lecture

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvolio.bookmark.data.repository.lecture.LectureProvider
import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.domain.usecase.lecture.GetLecturesByIdsUseCase
import com.melvolio.bookmark.presentation.screen.lecture.state.LectureBookmarkUiState
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LectureBookmarkViewModel : ViewModel() {
  private val getLecturesByIdsUseCase: GetLecturesByIdsUseCase = LectureProvider.getLecturesByIdsUseCase

  private val _uiState: MutableStateFlow<LectureBookmarkUiState> = MutableStateFlow(LectureBookmarkUiState())

  /**
   * Set only after a successful fetch; together with a non-empty map it lets
   * loadBookmarkedLectures skip the use case call.
   */
  private var isDataLoaded: Boolean = false

  /**
   * Insertion-ordered map from a caller's key to a resolved thumbnail URL; it has no size bound
   * and lives as long as the ViewModel.
   */
  private val _thumbnailCache: MutableMap<String, String> = LinkedHashMap()

  val uiState: StateFlow<LectureBookmarkUiState> = _uiState.asStateFlow()

  /**
   * Returns initial until updateThumbnailCache has stored a URL for this key.
   */
  fun getResolvedThumbnail(key: String, initial: String): String {
    return _thumbnailCache.getOrDefault(key, initial)
  }

  fun updateThumbnailCache(key: String, resolvedUrl: String) {
    _thumbnailCache.put(key, resolvedUrl)
  }

  fun loadBookmarkedLectures(context: Context) {
    // Lectures already fetched: only recount the folders
    if (isDataLoaded && _uiState.value.allLectureMap.isNotEmpty()) {
      // Runs synchronously on the caller's thread and does not touch isLoading or error.
      refreshFolders(context)
      return
    }

    viewModelScope.launch {
      _uiState.value = _uiState.value.copy(
        isLoading = true,
        error = null,
      )
      try {
        val allFolders = BookmarkManager.getAllTags(context)
        // Ids stay strings here; distinct stops an id bookmarked under two tags from being
        // requested twice, e.g. A=[1,2] and B=[2,3] give [1,2,3].
        val allLectureIds = allFolders.flatMap { folderName ->
          BookmarkManager.getValuesByTag(context, folderName, CategoryType.LECTURE)
        }.distinct()

        // With no ids the use case is skipped and the state is emptied, while isDataLoaded stays
        // false, so the next call reads the tags again.
        if (allLectureIds.isEmpty()) {
          _uiState.value = _uiState.value.copy(
            isLoading = false,
            foldersWithCount = emptyList(),
            allLectureMap = emptyMap(),
          )
          return@launch
        }

        val result = getLecturesByIdsUseCase(allLectureIds)
        result.onSuccess { lectures ->
          val lectureMap = lectures.mapNotNull { lecture -> lecture.id?.let { it to lecture } }.toMap()
          val foldersWithCount = allFolders.mapNotNull { folderName ->
            val folderIds = BookmarkManager.getValuesByTag(context, folderName, CategoryType.LECTURE)
            // Only ids that parse to an Int and came back from the use case are counted, and a tag
            // with no such id is left out; e.g. ["1","x","9"] with only lecture 1 returned counts
            // 1.
            val validCount = folderIds.count { idStr: String -> lectureMap.containsKey(idStr.toIntOrNull()) }
            if (validCount > 0) {
              Pair(folderName, validCount)
            } else {
              null
            }
          }

          _uiState.value = _uiState.value.copy(
            isLoading = false,
            foldersWithCount = foldersWithCount,
            allLectureMap = lectureMap,
            error = null,
          )
          isDataLoaded = true
          Log.d("LectureBookmark", "Loaded ${lectureMap.size} lectures, ${foldersWithCount.size} folders")
        }.onFailure { error: Throwable ->
          Log.e("LectureBookmark", "API Error: ${error.message}")
          // The previous map and counts are kept, and isDataLoaded stays false, so the next call
          // retries the fetch.
          _uiState.value = _uiState.value.copy(
            isLoading = false,
            error = error.message ?: "Failed to load lectures",
          )
        }
      } catch (e: Exception) {
        // Covers exceptions thrown directly by the calls above rather than reported through the
        // Result.
        Log.e("LectureBookmark", "Exception: ${e.message}")
        _uiState.value = _uiState.value.copy(
          isLoading = false,
          error = e.message ?: "Unknown error",
        )
      }
    }
  }

  /**
   * Recounts tags after bookmark edits without fetching; a lecture bookmarked after the last load
   * is missing from the map and is not counted.
   */
  private fun refreshFolders(context: Context) {
    val allFolders = BookmarkManager.getAllTags(context)
    val currentLectureMap = _uiState.value.allLectureMap
    val foldersWithCount = allFolders.mapNotNull { folderName ->
      val folderIds = BookmarkManager.getValuesByTag(context, folderName, CategoryType.LECTURE)
      val validCount = folderIds.count { idStr: String -> currentLectureMap.containsKey(idStr.toIntOrNull()) }
      if (validCount > 0) {
        Pair(folderName, validCount)
      } else {
        null
      }
    }
    _uiState.value = _uiState.value.copy(
      foldersWithCount = foldersWithCount,
    )
  }

  /**
   * Keeps the order of ids stored under the tag and skips any id that is not numeric or not in the
   * loaded map.
   */
  fun getLecturesByTag(context: Context, tagName: String): List<Lecture> {
    val lectureIds = BookmarkManager.getValuesByTag(context, tagName, CategoryType.LECTURE)
    val lectureMap = _uiState.value.allLectureMap
    return lectureIds.mapNotNull { idStr: String ->
      idStr.toIntOrNull()?.let { id -> lectureMap[id] }
    }
  }

  fun refresh(context: Context) {
    // Clearing the flag sends the call down the full fetch path even when the map is already
    // filled.
    isDataLoaded = false
    loadBookmarkedLectures(context)
  }
}
