/*
 * Implements the domain article repository by calling the remote data source, mapping the
 * responses with ArticleMapper and wrapping the outcome in Kotlin Result. Every method follows one
 * pattern: any Exception raised by the network call or the mapping is caught and returned as
 * Result.failure, so callers check the Result instead of catching. List endpoints read their items
 * from response.data.rows, while the single-article endpoint maps the whole response.
 */
package com.melvolio.muslim_bangla.data.repository.article

import android.util.Log
import com.melvolio.muslim_bangla.data.model.mapper.article.ArticleMapper
import com.melvolio.muslim_bangla.data.remote.datasource.article.ArticleRemoteDataSource
import com.melvolio.muslim_bangla.domain.model.article.Article
import com.melvolio.muslim_bangla.domain.repository.article.ArticleRepository

/**
 * Article Repository Implementation
 * Links Domain Layer to Data Layer
 */
class ArticleRepositoryImpl(
    private val remoteDataSource: ArticleRemoteDataSource
) : ArticleRepository {

    override suspend fun getArticles(): Result<List<Article>> {
        return try {
            val response = remoteDataSource.getArticles()
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getArticleById(articleId: Int): Result<Article> {
        return try {
            val response = remoteDataSource.getArticleById(articleId)
            val article = ArticleMapper.toDomain(response)
            Result.success(article)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns the server-reported total first and the current page's articles second. The total
     * comes from data.count, not the list size, so a page of 10 out of 57 articles yields (57, ten
     * items) and lets callers work out how many pages remain.
     */
    override suspend fun getArticlesPaginated(page: Int, limit: Int): Result<Pair<Int, List<Article>>> {
        return try {
            val response = remoteDataSource.getArticlesPaginated(page, limit)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            val totalCount = response.data.count
            Result.success(Pair(totalCount, articles))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getArticlesByTag(tagId: Int): Result<List<Article>> {
        return try {
            val response = remoteDataSource.getArticlesByTag(tagId)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun searchArticles(query: String): Result<List<Article>> {
        return try {
            val response = remoteDataSource.searchArticles(query)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getArticlesByIds(ids: List<String>): Result<List<Article>> {
        return try {
            // An empty id list returns an empty success before any request. This return leaves the
            // function from inside try, so neither the log nor the remote call happens.
            if (ids.isEmpty()) return Result.success(emptyList())
            Log.d("ArticleListScreen", "-----| ArticleRepositoryImpl getArticlesByIds  1: $ids |------------" )
            val response = remoteDataSource.getArticlesByIds(ids)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
