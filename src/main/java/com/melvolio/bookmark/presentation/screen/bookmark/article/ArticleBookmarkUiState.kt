/*
 * Holds immutable state for the article bookmark screen; its defaults describe a screen that is
 * not loading, has no folders or articles, and has no error.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.article

import com.melvolio.bookmark.domain.model.article.Article

data class ArticleBookmarkUiState(
    val isLoading: Boolean = false,
    // Pair(FolderName, ArticleCount)
    val foldersWithCount: List<Pair<String, Int>> = emptyList(),
    // Map ID -> Article
    val allArticleMap: Map<Int, Article> = emptyMap(),
    val error: String? = null
)
