/*
 * Forwards article requests to ArticleApi, one method per endpoint, and returns the response
 * objects unchanged. Only the by-ids lookup does more. It wraps the id list in an
 * ArticleIdsRequest body and logs the input, the request and the response at debug level.
 */
package com.melvolio.bookmark.data.remote.datasource.article

import android.util.Log

import com.melvolio.bookmark.data.model.dto.request.article.ArticleIdsRequest
import com.melvolio.bookmark.data.model.dto.response.article.ArticleListResponse
import com.melvolio.bookmark.data.model.dto.response.article.ArticleResponse
import com.melvolio.bookmark.data.remote.api.article.ArticleApi

private const val TAG = "ArticleListScreen"

class ArticleRemoteDataSource(private val articleApi: ArticleApi) {

    suspend fun getArticles(): ArticleListResponse = articleApi.getArticles()

    suspend fun getArticleById(articleId: Int): ArticleResponse = articleApi.getArticleById(articleId)

    /**
     * Ids arrive as strings and are sent as given. An empty list is not checked here and still
     * goes out as a request.
     */
    suspend fun getArticlesByIds(ids: List<String>): ArticleListResponse {
        Log.d(TAG, "-----| ArticleRemoteDataSource getArticlesByIds 1: $ids |------------")
        // Wrap the ids in the request body
        val request = ArticleIdsRequest(ids)
        Log.d(TAG, "-----| ArticleRemoteDataSource getArticlesByIds 2: $request |------------")

        // Nothing here catches exceptions, so any failure of the network call passes straight to
        // the caller.
        val response = articleApi.postGetArticlesByIds(request)
        Log.d(TAG, "-----| ArticleRemoteDataSource getArticlesByIds 3: $response |------------")
        return response
    }


    /** Get paginated articles */
    suspend fun getArticlesPaginated(page: Int, limit: Int): ArticleListResponse =
        articleApi.getArticlesPaginated(page, limit)

    /** Filter articles by tag ID */
    suspend fun getArticlesByTag(tagId: Int): ArticleListResponse =
        articleApi.getArticlesByTag(tagId)

    /** Search articles by query */
    suspend fun searchArticles(query: String): ArticleListResponse =
        articleApi.searchArticles(query)
}
