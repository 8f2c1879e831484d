/*
 * Immutable snapshot of the blog bookmark screen: loading flag, folder names with article counts,
 * cached articles by id, and error.
 */
package com.melvolio.bookmark.presentation.screen.bookmark.blog

import com.melvolio.bookmark.domain.model.article.Article

data class BlogBookmarkUiState(
    val isLoading: Boolean = false,
    val foldersWithCount: List<Pair<String, Int>> = emptyList(),
    val allBlogMap: Map<Int, Article> = emptyMap(),
    val error: String? = null
)
