/*
 * A sealed set of states for an article list, where `Empty` is distinct from `Success` and
 * `totalCount` may be absent (null).
 */
package com.melvolio.bookmark.presentation.screen.article.state

import com.melvolio.bookmark.domain.model.article.Article

sealed class ArticleUiState {
    object Idle : ArticleUiState()
    object Loading : ArticleUiState()
    object Empty : ArticleUiState()
    data class Success(val articles: List<Article>, val totalCount: Int? = null) : ArticleUiState()
    data class Error(val message: String, val throwable: Throwable? = null) : ArticleUiState()
}
