package com.melvolio.bookmark.domain.usecase.article

import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * Use case to search articles by query
 * Single responsibility: Search articles based on query string
 */
class SearchArticlesUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(query: String): Result<List<Article>> {
        // A blank or whitespace-only query throws before any search. The trimmed text is sent, so
        // "  kotlin " searches "kotlin".
        require(query.trim().isNotEmpty()) { "Search query cannot be empty" }
        return repository.searchArticles(query.trim())
    }
}
