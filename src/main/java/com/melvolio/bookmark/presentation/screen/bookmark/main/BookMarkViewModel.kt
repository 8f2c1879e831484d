/*
 * Holds the bookmark screen state in two StateFlows: one for loading flags and restore messages,
 * and one for the category list. loadCategoryItems counts stored bookmarks for each CategoryType
 * through BookmarkManager on the IO dispatcher and publishes only the non-empty categories. It
 * loads at most once unless forced. restoreBookmarks calls the remote restore and saves the
 * returned data through BookmarkManager. It then forces a category reload and sets a success or
 * error message. resetState clears the restore outcome after the screen has shown it.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.main

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.bookmark.core.util.text.localization.AppLocalization
import com.melvolio.bookmark.data.remote.datasource.bookmark.bookmarkRestoreApiCallRetrofit
import com.melvolio.bookmark.presentation.screen.bookmark.main.components.getBookmarkScreenCategoryItem
import com.melvolio.bookmark.presentation.screen.bookmark.main.state.BookmarkCategoryItemUiState
import com.melvolio.bookmark.presentation.screen.bookmark.main.state.BookmarkUiState
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.BookmarkModel
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BookMarkViewModel : ViewModel() {

    /**
     * Set true only after a load finishes, and invalidateCategoryCache resets it so the next call
     * without forceRefresh reloads.
     */
    private var isCategoryLoaded = false

    private val _uiState = MutableStateFlow(BookmarkUiState())
    val uiState: StateFlow<BookmarkUiState> = _uiState.asStateFlow()

    /**
     * Holds only categories with at least one bookmark, kept in CategoryType.entries order.
     */
    private val _categoryItems = MutableStateFlow<List<BookmarkCategoryItemUiState>>(emptyList())
    val categoryItems: StateFlow<List<BookmarkCategoryItemUiState>> = _categoryItems.asStateFlow()

    /**
     * Load category items with tag aggregation
     * Skipped when already loaded unless forceRefresh is set
     */
    fun loadCategoryItems(context: Context, forceRefresh: Boolean = false) {
        if (isCategoryLoaded && !forceRefresh) return

        // isUiLoading covers this category load and is separate from the isDataLoading flag that
        // the restore uses.
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.update { it.copy(isUiLoading = true) }
            val allTags = BookmarkManager.getAllTags(context)
            // Each category's count is the sum of its values over every tag, so 2 under tag A plus
            // 3 under tag B gives 5, while a category totalling 0 is dropped.
            val categories = CategoryType.entries.mapNotNull {
                val itemSize = allTags.sumOf { tag ->
                    BookmarkManager.getValuesByTag(context, tag, it).size
                }
                if (itemSize > 0) {
                    BookmarkCategoryItemUiState(
                        categoryType = it,
                        menuItemModel = getBookmarkScreenCategoryItem(it, itemSize)
                    )
                } else null
            }
            _categoryItems.value = categories
            isCategoryLoaded = true
            _uiState.update { it.copy(isUiLoading = false) }
        }
    }

    fun invalidateCategoryCache() {
        isCategoryLoaded = false
    }

    /**
     * Restore bookmarks from remote API
     */
    fun restoreBookmarks(context: Context, bookmarkModel: BookmarkModel) {
        viewModelScope.launch {
            // Clearing error at the start keeps a message from an earlier attempt from lingering.
            _uiState.update { it.copy(isDataLoading = true, error = null) }

            try {
                // Failures reach the UI in two ways: as a failed Result handled below, or as a
                // thrown exception caught at the end, which includes a null response hitting the
                // !! below.
                val result = context.bookmarkRestoreApiCallRetrofit(
                    bookmarkModel
                )

                result.onSuccess { bookmarkSyncResponse ->
                    BookmarkManager.saveData(
                        context,
                        bookmarkSyncResponse!!.data
                    )
                    invalidateCategoryCache()
                    // The reload runs as its own coroutine, so successMessage is set before the
                    // refreshed categories arrive.
                    loadCategoryItems(context, forceRefresh = true)
                    _uiState.update {
                        it.copy(
                            isDataLoading = false,
                            error = null,
                            successMessage = AppLocalization.backupRestoreDoneText
                        )
                    }
                }

                // Runs alongside onSuccess; a failed Result sets error and leaves
                // successMessage untouched.
                result.exceptionOrNull()?.let { error ->
                    Log.e("BookMarkViewModel", "API Error: ${error.message}")
                    _uiState.update {
                        it.copy(
                            isDataLoading = false,
                            error = error.message ?: "Failed to restore bookmarks"
                        )
                    }
                }

            } catch (e: Exception) {
                Log.e("BookMarkViewModel", "Exception: ${e.message}")
                // Any thrown exception ends the restore with its message, or with a generic text
                // when the message is null, and leaves isUiLoading unchanged.
                _uiState.update {
                    it.copy(
                        isDataLoading = false,
                        error = e.message ?: "Unknown error"
                    )
                }
            }
        }
    }

    /**
     * Clears the restore flags and both messages but leaves isUiLoading as it is.
     */
    fun resetState() {
        _uiState.update {
            it.copy(
                isDataLoading = false,
                error = null,
                successMessage = null
            )
        }
    }
}
