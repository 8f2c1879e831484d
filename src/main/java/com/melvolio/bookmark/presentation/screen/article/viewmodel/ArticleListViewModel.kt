/*
 * Keeps the article list screen's state in one StateFlow of ArticleUiState and fills it from five
 * use cases: all articles, a page of articles, one tag, a search query, or the bookmarked IDs read
 * from BookmarkDataStore. Every loader except loadMoreArticles returns early while the state is
 * Loading. Otherwise it sets Loading and then replaces it with Empty, Success or Error, depending
 * on the use case's result. The private filter fields record the last tag or query so that retry
 * can repeat it. loadMoreArticles appends to an existing Success using the page counters that
 * loadPaginatedArticles sets.
 */
package com.melvolio.bookmark.presentation.screen.article.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.melvolio.bookmark.core.datastore.bookmark.BookmarkDataStore
import com.melvolio.bookmark.domain.usecase.article.GetArticlesByIdsUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesByTagUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesPaginatedUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesUseCase
import com.melvolio.bookmark.domain.usecase.article.SearchArticlesUseCase
import com.melvolio.bookmark.presentation.screen.article.state.ArticleUiState
import com.melvolio.core_module.server_backup_restore.CategoryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ArticleListViewModel(
    private val getArticlesUseCase: GetArticlesUseCase,
    private val getArticlesPaginatedUseCase: GetArticlesPaginatedUseCase,
    private val getArticlesByTagUseCase: GetArticlesByTagUseCase,
    private val searchArticlesUseCase: SearchArticlesUseCase,
    private val getArticlesByIdsUseCase: GetArticlesByIdsUseCase
) : ViewModel() {

    /**
     * Starts as Idle and is written only inside this class; the UI reads the read-only uiState
     * view.
     */
    private val _uiState = MutableStateFlow<ArticleUiState>(ArticleUiState.Idle)
    val uiState: StateFlow<ArticleUiState> = _uiState.asStateFlow()

    // Pagination
    private var currentPage = 1
    /**
     * Set when a page comes back shorter than its limit or empty; loadMoreArticles does nothing
     * while it is true.
     */
    private var isLastPage = false
    /**
     * Kept apart from the Loading state so that appending a page never replaces the visible list
     * with a full-screen Loading state; it also stops overlapping append requests.
     */
    private var isLoadingMore = false

    // Search & Filter
    private var currentTagId: Int? = null
    private var currentSearchQuery: String? = null
    private var currentArticleIds: List<String>? = null

    /**
     * viewModelScope runs on the main dispatcher in immediate mode, so a call from the main thread
     * sets Loading before launch returns, and a second call made right after it hits the guard.
     */
    fun loadArticles() {
        // Prevent duplicate calls
        if (_uiState.value is ArticleUiState.Loading) return

        viewModelScope.launch {
            _uiState.value = ArticleUiState.Loading

            // Clearing the filters makes a later retry fall through to this method.
            currentTagId = null
            currentSearchQuery = null
            currentArticleIds = null

            getArticlesUseCase()
                .onSuccess { articles ->
                    _uiState.value = if (articles.isEmpty()) {
                        ArticleUiState.Empty
                    } else {
                        ArticleUiState.Success(articles = articles)
                    }
                }
                .onFailure { error ->
                    _uiState.value = ArticleUiState.Error(
                        message = error.message ?: "Failed to load articles",
                        throwable = error
                    )
                }
        }
    }

    fun loadPaginatedArticles(page: Int = 1, limit: Int = 10) {
        // Prevent duplicate calls
        if (_uiState.value is ArticleUiState.Loading) return

        viewModelScope.launch {
            _uiState.value = ArticleUiState.Loading
            // The page is recorded before the request, so even after a failed load,
            // loadMoreArticles continues from the requested page.
            currentPage = page

            getArticlesPaginatedUseCase(page, limit)
                .onSuccess { (totalCount, articles) ->
                    isLastPage = articles.size < limit
                    _uiState.value = if (articles.isEmpty()) {
                        ArticleUiState.Empty
                    } else {
                        ArticleUiState.Success(
                            articles = articles,
                            totalCount = totalCount
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.value = ArticleUiState.Error(
                        message = error.message ?: "Failed to load articles",
                        throwable = error
                    )
                }
        }
    }

    /**
     * Only extends a list already shown as Success; from Idle, Loading, Empty or Error it returns
     * without launching anything.
     */
    fun loadMoreArticles(limit: Int = 10) {
        if (isLoadingMore || isLastPage) return

        // This snapshot is compared by identity after the request to detect whether another load
        // replaced the list in the meantime.
        val currentState = _uiState.value
        if (currentState !is ArticleUiState.Success) return

        viewModelScope.launch {
            isLoadingMore = true
            val nextPage = currentPage + 1

            getArticlesPaginatedUseCase(nextPage, limit)
                .onSuccess { (totalCount, articles) ->
                    if (articles.isEmpty()) {
                        isLastPage = true
                    } else if (_uiState.value === currentState) {
                        currentPage = nextPage
                        val updatedArticles = currentState.articles + articles
                        _uiState.value = ArticleUiState.Success(
                            articles = updatedArticles,
                            totalCount = totalCount
                        )
                    }
                    // Reset on every success path, including an empty page and a discarded page,
                    // so later calls are not blocked.
                    isLoadingMore = false
                }
                .onFailure {
                    // currentPage is left unchanged on failure, so the next call asks for the same
                    // page again.
                    isLoadingMore = false
                }
        }
    }

    /**
     * The tag is stored before the request so retry can repeat it even after an Error.
     */
    fun filterByTag(tagId: Int) {
        // Prevent duplicate calls
        if (_uiState.value is ArticleUiState.Loading) return

        viewModelScope.launch {
            _uiState.value = ArticleUiState.Loading
            currentTagId = tagId
            currentSearchQuery = null
            currentArticleIds = null

            getArticlesByTagUseCase(tagId)
                .onSuccess { articles ->
                    _uiState.value = if (articles.isEmpty()) {
                        ArticleUiState.Empty
                    } else {
                        ArticleUiState.Success(articles = articles)
                    }
                }
                .onFailure { error ->
                    _uiState.value = ArticleUiState.Error(
                        message = error.message ?: "Failed to filter articles",
                        throwable = error
                    )
                }
        }
    }

    fun searchArticles(query: String) {
        // Prevent duplicate calls
        if (_uiState.value is ArticleUiState.Loading) return

        // A query that is empty or only whitespace shows the full list instead, and loadArticles
        // also clears the stored tag and query.
        if (query.isBlank()) {
            loadArticles()
            return
        }

        viewModelScope.launch {
            _uiState.value = ArticleUiState.Loading
            // The query is stored as given, untrimmed, and retry resends it as is.
            currentSearchQuery = query
            currentTagId = null
            currentArticleIds = null

            searchArticlesUseCase(query)
                .onSuccess { articles ->
                    _uiState.value = if (articles.isEmpty()) {
                        ArticleUiState.Empty
                    } else {
                        ArticleUiState.Success(articles = articles)
                    }
                }
                .onFailure { error ->
                    _uiState.value = ArticleUiState.Error(
                        message = error.message ?: "Search failed",
                        throwable = error
                    )
                }
        }
    }

    /**
     * Load bookmarked articles by their IDs
     * @param context Android context for BookmarkDataStore access
     * @param forceRefresh Forwarded to BookmarkDataStore when reading the bookmark IDs
     */
    fun loadArticlesByIds(context: Context, forceRefresh: Boolean = false) {
        // Prevent duplicate calls
        if (_uiState.value is ArticleUiState.Loading) return

        // Bookmark IDs are read from BookmarkDataStore under CategoryType.ARTICLE and then
        // resolved to articles through the use case.
        Log.d("ArticleListViewModel", "Loading bookmarked articles...")

        viewModelScope.launch {
            _uiState.value = ArticleUiState.Loading

            // The try block covers exceptions thrown while reading the IDs or calling the use
            // case; a failed use-case result is handled in onFailure instead.
            try {
                // Get all bookmarked article IDs with optional force refresh
                val bookmarkIds = BookmarkDataStore.getAllBookmarkIds(
                    context = context,
                    categoryType = CategoryType.ARTICLE,
                    forceRefresh = forceRefresh
                )

                Log.d("ArticleListViewModel", "Found ${bookmarkIds.size} bookmarked articles")

                // With no bookmarks, the use case is skipped and the state goes straight to Empty;
                // currentArticleIds becomes an empty list rather than null.
                if (bookmarkIds.isEmpty()) {
                    _uiState.value = ArticleUiState.Empty
                    currentArticleIds = emptyList()
                    currentTagId = null
                    currentSearchQuery = null
                    return@launch
                }

                // Store current IDs and clear other filters
                currentArticleIds = bookmarkIds
                currentTagId = null
                currentSearchQuery = null

                // Load articles by IDs
                getArticlesByIdsUseCase(bookmarkIds)
                    .onSuccess { articles ->
                        Log.d("ArticleListViewModel", "Successfully loaded ${articles.size} articles")
                        // IDs that resolve to no articles also end in Empty, not Error.
                        _uiState.value = if (articles.isEmpty()) {
                            ArticleUiState.Empty
                        } else {
                            ArticleUiState.Success(articles = articles)
                        }
                    }
                    .onFailure { error ->
                        Log.e("ArticleListViewModel", "Failed to load articles", error)
                        _uiState.value = ArticleUiState.Error(
                            message = error.message ?: "Failed to load bookmarked articles",
                            throwable = error
                        )
                    }

            } catch (e: Exception) {
                // The exception is logged and also kept in the Error state as throwable.
                Log.e("ArticleListViewModel", "Error getting bookmark IDs", e)
                _uiState.value = ArticleUiState.Error(
                    message = "Failed to retrieve bookmarks: ${e.message}",
                    throwable = e
                )
            }
        }
    }

    /**
     * Unlike loadArticles, this method also resets the pagination counters; isLoadingMore is left
     * as it is.
     */
    fun clearFilters() {
        currentTagId = null
        currentSearchQuery = null
        currentArticleIds = null
        currentPage = 1
        isLastPage = false
        // If a load is already running, the Loading guard makes this call return early, but the
        // fields above are still reset.
        loadArticles()
    }

    /**
     * A stored query takes priority over a stored tag; with neither set, the full list is
     * reloaded, since this method does not read currentArticleIds or the page counters.
     */
    fun retry() {
        when {
            currentSearchQuery != null -> searchArticles(currentSearchQuery!!)
            currentTagId != null -> filterByTag(currentTagId!!)
            else -> loadArticles()
        }
    }

    companion object {
        /**
         * Builds a ViewModelProvider.Factory with a single initializer that passes the given use
         * cases through unchanged.
         */
        fun provideFactory(
            getArticlesUseCase: GetArticlesUseCase,
            getArticlesPaginatedUseCase: GetArticlesPaginatedUseCase,
            getArticlesByTagUseCase: GetArticlesByTagUseCase,
            searchArticlesUseCase: SearchArticlesUseCase,
            getArticlesByIdsUseCase: GetArticlesByIdsUseCase
        ): ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ArticleListViewModel(
                    getArticlesUseCase = getArticlesUseCase,
                    getArticlesPaginatedUseCase = getArticlesPaginatedUseCase,
                    getArticlesByTagUseCase = getArticlesByTagUseCase,
                    searchArticlesUseCase = searchArticlesUseCase,
                    getArticlesByIdsUseCase = getArticlesByIdsUseCase
                )
            }
        }
    }
}
