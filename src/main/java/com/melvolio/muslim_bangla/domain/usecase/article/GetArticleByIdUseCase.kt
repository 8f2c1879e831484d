/*
 * Injectable use case that passes an article id straight to ArticleRepository.getArticleById and
 * returns its Result.
 */
package com.melvolio.muslim_bangla.domain.usecase.article

import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository
import javax.inject.Inject

class GetArticleByIdUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(articleId: Int) = repository.getArticleById(articleId)
}
