package com.melvolio.bookmark.domain.usecase.article

import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * Use case to get a specific article by its ID
 * Single responsibility: Fetch a single article by ID
 */
class GetArticleByIdUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * The ID is passed through unchecked, unlike the tag ID. Errors arrive as a failed Result from
     * the repository.
     */
    suspend operator fun invoke(articleId: Int): Result<Article> {
        return repository.getArticleById(articleId)
    }
}
