/*
 * Fetches articles for a list of string ids through ArticleRepository, logging the ids and the
 * repository response under the "ArticleListScreen" tag.
 */
package com.melvolio.muslim_bangla.domain.usecase.article

import android.util.Log
import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository

class GetArticlesByIdsUseCase(
    private val repository: ArticleRepository
) {
    suspend operator fun invoke(ids: List<String>): Result<List<Article>> {
        Log.d("ArticleListScreen", "-----| GetArticlesByIdsUseCase 1 : $ids |------------")
        val response = repository.getArticlesByIds(ids)
        Log.d("ArticleListScreen", "-----| GetArticlesByIdsUseCase 2 : $response |------------")

        return repository.getArticlesByIds(ids)
    }
}
