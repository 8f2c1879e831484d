package com.melvolio.muslim_bangla.domain.usecase.article

import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * UseCase: Get all articles
 * Encapsulates business logic for fetching articles
 */
class GetArticlesUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * Returns the repository's Result unchanged, so callers see its failures as a failed Result
     * rather than a thrown exception.
     */
    suspend operator fun invoke(): Result<List<Article>> {
        return repository.getArticles()
    }
}
