/*
 * Checks a tag id, then delegates to ArticleRepository.getArticlesByTag.
 */
package com.melvolio.muslim_bangla.domain.usecase.article

import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository
import javax.inject.Inject

class GetArticlesByTagUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(tagId: Int): Result<List<Article>> {
        // require throws IllegalArgumentException for 0 or negative ids before any repository
        // call, so the caller gets an exception rather than a failed Result.
        require(tagId > 0) { "Tag ID must be greater than 0" }
        return repository.getArticlesByTag(tagId)
    }
}
