package com.melvolio.bookmark.domain.usecase.article

import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * Use case to get articles with pagination support
 * Single responsibility: Fetch articles in paginated form
 */
class GetArticlesPaginatedUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * Omitting limit asks for DEFAULT_PAGE_SIZE articles, so page 3 covers articles 21 to 30.
     */
    suspend operator fun invoke(page: Int, limit: Int = DEFAULT_PAGE_SIZE): Result<Pair<Int, List<Article>>> {
        // Pages are 1-indexed, so page 0 is rejected. Failed checks throw IllegalArgumentException
        // rather than returning a failed Result.
        require(page > 0) { "Page must be greater than 0" }
        require(limit > 0) { "Limit must be greater than 0" }
        return repository.getArticlesPaginated(page, limit)
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}
