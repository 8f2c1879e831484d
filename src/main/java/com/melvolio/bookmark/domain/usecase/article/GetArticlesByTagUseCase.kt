package com.melvolio.bookmark.domain.usecase.article

import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * Use case to get articles by tag
 * Single responsibility: Fetch articles filtered by tag
 */
class GetArticlesByTagUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(tagId: Int): Result<List<Article>> {
        // A tag ID of zero or below throws IllegalArgumentException to the caller instead of
        // returning a failed Result.
        require(tagId > 0) { "Tag ID must be greater than 0" }
        return repository.getArticlesByTag(tagId)
    }
}
