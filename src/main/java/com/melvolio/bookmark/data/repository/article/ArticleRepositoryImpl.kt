/*
 * Fetches articles through the remote data source, maps the responses to domain Article objects
 * with ArticleMapper and wraps the outcome in a Result. Each method catches any Exception thrown
 * by the fetch or the mapping and returns it as a failure, so callers never see a thrown
 * exception. List calls read their articles from data.rows. The only state is the injected data
 * source.
 */
package com.melvolio.bookmark.data.repository.article

import android.util.Log

import com.melvolio.bookmark.data.model.mapper.article.ArticleMapper
import com.melvolio.bookmark.data.remote.datasource.article.ArticleRemoteDataSource
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository

class ArticleRepositoryImpl(
    private val remoteDataSource: ArticleRemoteDataSource
) : ArticleRepository {
    override suspend fun getArticlesByIds(ids: List<String>): Result<List<Article>> {
        return try {
            // With an empty id list this returns an empty success straight away, with no network
            // call. The return leaves the whole function from inside the try.
            if (ids.isEmpty()) {
                return Result.success(emptyList())
            }

            Log.d("ArticleListScreen", "-----| ArticleRepositoryImpl getArticlesByIds  1: ${ids} |------------")

            val response = remoteDataSource.getArticlesByIds(ids)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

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
            // The single-article response is mapped as a whole, not through data.rows.
            val article = ArticleMapper.toDomain(response)
            Result.success(article)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getArticlesPaginated(page: Int, limit: Int): Result<Pair<Int, List<Article>>> {
        return try {
            val response = remoteDataSource.getArticlesPaginated(page, limit)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            // The first value is data.count as the server reports it, not the size of this page.
            // The second value is the mapped rows for the requested page and limit.
            Result.success(Pair(response.data.count, articles))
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
            // The query is passed on unchanged, so blank input goes to the server as is.
            val response = remoteDataSource.searchArticles(query)
            val articles = ArticleMapper.toDomainList(response.data.rows)
            Result.success(articles)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
