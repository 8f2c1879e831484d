/*
 * Trims a query and hands it to the article repository's search, returning the repository's Result
 * unchanged.
 */
package com.melvolio.muslim_bangla.domain.usecase.article

import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * UseCase: Search articles
 * Encapsulates business logic for searching articles by query
 */
class SearchArticlesUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(query: String): Result<List<Article>> {
        return if (query.trim().isNotEmpty()) {
            repository.searchArticles(query.trim())
        } else {
            // A blank query such as "   " throws here instead of returning Result.failure, so
            // callers must catch the exception.
            throw IllegalArgumentException("Search query cannot be empty")
        }
    }
}
