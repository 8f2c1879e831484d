package com.melvolio.bookmark.presentation.screen.bookmark.article

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvolio.bookmark.data.repository.article.ArticleProvider
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.usecase.article.GetArticlesByIdsUseCase
import com.melvolio.core_module.server_backup_restore.BookmarkManager
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for Article Bookmark Screen
 * 
 * FEATURES:
 * - Map by tag with article counts
 * - Single API call fetches all bookmarked articles
 */
class ArticleBookmarkViewModel : ViewModel() {

    private val getArticlesByIdsUseCase = ArticleProvider.getArticlesByIdsUseCase

    private val _uiState = MutableStateFlow(ArticleBookmarkUiState())
    val uiState: StateFlow<ArticleBookmarkUiState> = _uiState.asStateFlow()

    private var isDataLoaded = false

    /**
     * Loads all bookmarked articles grouped by tag
     * 
     * FLOW:
     * 1. Get all tags from BookmarkManager
     * 2. Get all unique IDs from all folders
     * 3. Fetch all articles in one API call
     * 4. Map articles to their respective folders
     */
    fun loadBookmarkedArticles(context: Context) {
        // Skip if already loaded
        if (isDataLoaded && _uiState.value.allArticleMap.isNotEmpty()) {
            // With a cached map, folder counts are rebuilt from local bookmarks only, so returning
            // to the screen makes no network call.
            refreshFolders(context)
            return
        }
        
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isLoading = true, error = null)
            
            try {
                // 1. Get all tags from BookmarkManager
                val allTags = BookmarkManager.getAllTags(context)
                
                // 2. Get all unique IDs from all folders
                val allIds = allTags.flatMap { tag ->
                    BookmarkManager.getValuesByTag(context, tag, CategoryType.ARTICLE)
                }.distinct()
                
                // No bookmarked articles means no request; state is cleared so folders removed
                // since the last load disappear.
                if (allIds.isEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false, 
                        foldersWithCount = emptyList(), 
                        allArticleMap = emptyMap()
                    )
                    // isDataLoaded stays false here, so the next call queries the bookmarks again.
                    return@launch
                }
                
                // 3. Fetch all articles in one shot
                val result = getArticlesByIdsUseCase(allIds)
                
                result.onSuccess { articles ->
                    // 4. Map articles by their ID
                    val articleMap = articles.associateBy { it.id }
                    
                    // 5. Calculate folder stats
                    val folders = allTags.map { tag ->
                        val ids = BookmarkManager.getValuesByTag(context, tag, CategoryType.ARTICLE)
                        // Non-numeric IDs are skipped, and only IDs the server returned are
                        // counted. Example: ids ["3","x","7"] with only 3 returned gives a count
                        // of 1.
                        val foundCount = ids.mapNotNull { it.toIntOrNull() }
                            .count { articleMap.containsKey(it) }
                        tag to foundCount
                    }.filter { it.second > 0 }
                    
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        foldersWithCount = folders,
                        allArticleMap = articleMap,
                        error = null
                    )
                    // Set only after a successful fetch, so a failure or exception makes the next
                    // call run the full load again.
                    isDataLoaded = true
                    Log.d("ArticleBookmark", "Loaded ${articleMap.size} articles, ${folders.size} folders")
                }
                
                // On failure the previous folders and map are kept; only the error and loading
                // flag change.
                result.onFailure { error ->
                    Log.e("ArticleBookmark", "API Error: ${error.message}")
                    _uiState.value = _uiState.value.copy(
                        isLoading = false, 
                        error = error.message ?: "Failed to load articles"
                    )
                }
                
            } catch (e: Exception) {
                Log.e("ArticleBookmark", "Exception: ${e.message}")
                // Catches errors thrown by BookmarkManager or the use case itself, which would
                // otherwise cancel the coroutine and leave isLoading true.
                _uiState.value = _uiState.value.copy(
                    isLoading = false, 
                    error = e.message ?: "Unknown error"
                )
            }
        }
    }
    
    /**
     * Refresh folders from cache when returning to screen
     */
    private fun refreshFolders(context: Context) {
        val allTags = BookmarkManager.getAllTags(context)
        // Articles bookmarked after the last fetch are missing from this map, so they are not
        // counted until refresh() runs.
        val articleMap = _uiState.value.allArticleMap
        
        val folders = allTags.map { tag ->
            val ids = BookmarkManager.getValuesByTag(context, tag, CategoryType.ARTICLE)
            val foundCount = ids.mapNotNull { it.toIntOrNull() }
                .count { articleMap.containsKey(it) }
            tag to foundCount
        }.filter { it.second > 0 }
        
        _uiState.value = _uiState.value.copy(foldersWithCount = folders)
    }

    /**
     * Gets articles for a specific tag/folder
     * Called from screen level to get Article objects
     */
    fun getArticlesByTag(context: Context, tagName: String): List<Article> {
        // Runs synchronously on the caller's thread and reads the bookmark store directly, so
        // results follow the current bookmarks.
        val ids = BookmarkManager.getValuesByTag(context, tagName, CategoryType.ARTICLE)
        val articleMap = _uiState.value.allArticleMap
        
        // IDs that are not numbers or not in the cached map are dropped; order follows the stored
        // bookmark order.
        return ids.mapNotNull { id -> articleMap[id.toIntOrNull()] }
    }

    /**
     * Force refresh articles from API
     */
    fun refresh(context: Context) {
        // Clearing the flag bypasses the cached-map shortcut so the API is queried again.
        isDataLoaded = false
        loadBookmarkedArticles(context)
    }
}
