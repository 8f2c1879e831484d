/*
 * Checks the paging arguments and delegates to ArticleRepository.getArticlesPaginated, using ten
 * items per page when no limit is given.
 */
package com.melvolio.muslim_bangla.domain.usecase.article

import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository
import javax.inject.Inject

class GetArticlesPaginatedUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(page: Int, limit: Int = DEFAULT_PAGE_SIZE): Result<Pair<Int, List<Article>>> {
        // Pages start at 1; page 0 or a non-positive limit throws IllegalArgumentException instead
        // of returning a failed Result.
        require(page > 0) { "Page must be greater than 0" }
        require(limit > 0) { "Limit must be greater than 0" }
        
        return repository.getArticlesPaginated(page, limit)
    }
    
    companion object {
        const val DEFAULT_PAGE_SIZE = 10
    }
}
