/*
 * Sits between callers and ArticleApi, forwarding each call's arguments unchanged and returning
 * the parsed response. Network and HTTP exceptions are not caught here, so they reach the caller.
 * Only the by-ids lookup does more, building the request object and logging each stage.
 */
package com.melvolio.muslim_bangla.data.remote.datasource.article

import android.util.Log
import com.melvolio.muslim_bangla.data.model.dto.request.article.ArticleIdsRequest
import com.melvolio.muslim_bangla.data.model.dto.response.article.ArticleListResponse
import com.melvolio.muslim_bangla.data.model.dto.response.article.ArticleResponse
import com.melvolio.muslim_bangla.data.remote.api.article.ArticleApi

class ArticleRemoteDataSource(
    private val articleApi: ArticleApi
) {

    // Get all articles
    suspend fun getArticles(): ArticleListResponse {
        return articleApi.getArticles()
    }

    /**
     * Wraps the id strings in ArticleIdsRequest, and the ids, request and response are each
     * written to the debug log under the ArticleListScreen tag.
     */
    suspend fun getArticlesByIds(ids: List<String>): ArticleListResponse {
        Log.d("ArticleListScreen", "-----| ArticleRemoteDataSource getArticlesByIds 1: $ids |------------")
        val request = ArticleIdsRequest(ids = ids)
        Log.d("ArticleListScreen", "-----| ArticleRemoteDataSource getArticlesByIds 2: $request |------------")
        var response = articleApi.postGetArticlesByIds(request)
        Log.d("ArticleListScreen", "-----| ArticleRemoteDataSource getArticlesByIds 3: $response |------------")
        return response
    }

    // Get single article
    suspend fun getArticleById(articleId: Int): ArticleResponse {
        return articleApi.getArticleById(articleId)
    }

    // Get articles with pagination
    suspend fun getArticlesPaginated(page: Int, limit: Int): ArticleListResponse {
        // Page and limit are passed through with no range checks, so any bounds rules are up to
        // the server.
        return articleApi.getArticlesPaginated(page, limit)
    }

    suspend fun getArticlesByTag(tagId: Int): ArticleListResponse {
        return articleApi.getArticlesByTag(tagId)
    }


    // Search articles
    suspend fun searchArticles(query: String): ArticleListResponse {
        // The query is forwarded as is, including an empty or blank string.
        return articleApi.searchArticles(query)
    }
}
