/*
 * Contract for loading articles, with each call returning a Kotlin Result that holds the articles
 * or a failure.
 */
package com.melvolio.muslim_bangla.domain.repository.article

import com.melvolio.muslim_bangla.domain.model.article.Article

interface ArticleRepository {
    suspend fun getArticles(): Result<List<Article>>
    suspend fun getArticleById(articleId: Int): Result<Article>

    /**
     * Ids are strings here, while getArticleById takes an Int.
     */
    suspend fun getArticlesByIds(ids: List<String>): Result<List<Article>>

    suspend fun getArticlesByTag(tagId: Int): Result<List<Article>>
    /**
     * Returns an Int paired with the articles for the requested page.
     */
    suspend fun getArticlesPaginated(page: Int, limit: Int): Result<Pair<Int, List<Article>>>

    suspend fun searchArticles(query: String): Result<List<Article>>
}
