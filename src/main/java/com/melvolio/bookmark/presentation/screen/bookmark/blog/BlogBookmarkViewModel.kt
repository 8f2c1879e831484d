/*
 * Loads bookmarked blog articles and exposes them as a StateFlow of BlogBookmarkUiState.
 * loadBookmarkedBlogs collects blog-category ids from every bookmark tag, fetches their articles
 * in one call, and caches them in a map keyed by id with per-folder counts. After a successful
 * non-empty load, later calls only recount folders from that cache. getBlogsByTag also reads the
 * cache, so it returns articles only after a load, and refresh clears the flag to force a full
 * reload.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.blog

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melvolio.bookmark.data.repository.article.ArticleProvider
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BlogBookmarkViewModel : ViewModel() {

    private val getBlogsByIdsUseCase = ArticleProvider.getArticlesByIdsUseCase
    private val blogCategory = CategoryType.BLOG

    private val _uiState = MutableStateFlow(BlogBookmarkUiState())
    val uiState: StateFlow<BlogBookmarkUiState> = _uiState.asStateFlow()

    /**
     * Set only after a successful fetch; failures and empty results leave it false so the next
     * call reloads.
     */
    private var isDataLoaded = false

    fun loadBookmarkedBlogs(context: Context) {
        if (isDataLoaded && _uiState.value.allBlogMap.isNotEmpty()) {
            refreshFolders(context)
            return
        }

        viewModelScope.launch {
            // Clearing the error keeps a stale message from showing while a retry runs.
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            try {
                val folders = BookmarkManager.getAllTags(context)
                // distinct requests an article bookmarked in several folders once: folders A{1,2}
                // and B{2} give [1,2].
                val allBlogIds = folders.flatMap { folder ->
                    BookmarkManager.getValuesByTag(context, folder, blogCategory)
                }.distinct()

                // With nothing bookmarked the use case is skipped and an empty state is published.
                if (allBlogIds.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = emptyList(),
                        allBlogMap = emptyMap()
                    )
                    return@launch
                }

                val result = getBlogsByIdsUseCase(allBlogIds)
                result.onSuccess { blogs ->
                    val blogMap = blogs.associateBy { it.id }

                    // Counts only ids whose article came back, so a folder holding 1, 2 and 9,
                    // where 9 was not returned, shows 2; folders at zero are dropped.
                    val foldersWithCount = folders.map { folder ->
                        val blogCount = BookmarkManager.getValuesByTag(context, folder, blogCategory)
                            .mapNotNull { it.toIntOrNull() }
                            .count { blogMap.containsKey(it) }
                        folder to blogCount
                    }.filter { it.second > 0 }

                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = foldersWithCount,
                        allBlogMap = blogMap,
                        error = null
                    )
                    isDataLoaded = true
                }.onFailure { error ->
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        error = error.message ?: "Failed to load blogs"
                    )
                }
            } catch (e: Exception) {
                // Other fields are copied unchanged, so earlier folders and articles stay visible
                // beside the error.
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "Unknown error"
                )
            }
        }
    }

    /**
     * Runs on the calling thread without fetching; ids absent from the cached map are not counted
     * until a refresh.
     */
    private fun refreshFolders(context: Context) {
        val folders = BookmarkManager.getAllTags(context)
        val allBlogMap = _uiState.value.allBlogMap

        val updatedFolders = folders.map { folder ->
            val blogCount = BookmarkManager.getValuesByTag(context, folder, blogCategory)
                .mapNotNull { it.toIntOrNull() }
                .count { allBlogMap.containsKey(it) }
            folder to blogCount
        }.filter { it.second > 0 }

        _uiState.value = _uiState.value.copy(foldersWithCount = updatedFolders)
    }

    fun getBlogsByTag(context: Context, tagName: String): List<Article> {
        val ids = BookmarkManager.getValuesByTag(context, tagName, blogCategory)
        val allBlogMap = _uiState.value.allBlogMap
        // Keeps the tag's stored order and skips non-numeric or uncached ids.
        return ids.mapNotNull { it.toIntOrNull()?.let(allBlogMap::get) }
    }

    fun refresh(context: Context) {
        isDataLoaded = false
        loadBookmarkedBlogs(context)
    }
}
