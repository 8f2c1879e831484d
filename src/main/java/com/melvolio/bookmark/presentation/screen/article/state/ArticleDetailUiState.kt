package com.melvolio.bookmark.presentation.screen.article.state

import com.melvolio.bookmark.domain.model.article.Article

/**
 * UI State for ArticleDetailScreen
 */
sealed class ArticleDetailUiState {
    /**
     * Initial state before any load triggered
     */
    object Idle : ArticleDetailUiState()
    /**
     * Loading article detail
     */
    object Loading : ArticleDetailUiState()
    /**
     * Article detail successfully loaded
     */
    data class Success(
        val article: Article
    ) : ArticleDetailUiState()
    /**
     * Error occurred while loading article
     */
    data class Error(
        val message: String,
        val throwable: Throwable? = null
    ) : ArticleDetailUiState()
}
