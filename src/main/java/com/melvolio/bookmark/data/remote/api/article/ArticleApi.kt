/*
 * Declares the Retrofit endpoints for articles: a single lookup by id, full, paged, searched or
 * tag-filtered lists, and a batch fetch by ids. Every method is a suspend function, so calls must
 * run inside a coroutine, and each list call decodes into ArticleListResponse.
 */
package com.melvolio.bookmark.data.remote.api.article

import com.melvolio.bookmark.data.model.dto.request.article.ArticleIdsRequest
import com.melvolio.bookmark.data.model.dto.response.article.ArticleListResponse
import com.melvolio.bookmark.data.model.dto.response.article.ArticleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Three GET methods share the plain articles path and differ only in their query parameters: none,
 * page and limit, or tagId.
 */
interface ArticleApi {

    // Get a single article by ID
    @GET("articles/{id}")
    suspend fun getArticleById(@Path("id") articleId: Int): ArticleResponse

    // Get all articles
    @GET("articles")
    suspend fun getArticles(): ArticleListResponse

    // Get paginated article list
    @GET("articles")
    suspend fun getArticlesPaginated(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ArticleListResponse

    // Search articles by query string
    @GET("articles/search")
    suspend fun searchArticles(@Query("q") query: String): ArticleListResponse

    // Filter articles by tag
    @GET("articles")
    suspend fun getArticlesByTag(
        @Query("tagId") tagId: Int
    ): ArticleListResponse

    /**
     * Unlike the other calls, this one posts the ids in the request body, to a path outside the
     * articles prefix.
     */
    @POST("post/list")
    suspend fun postGetArticlesByIds(@Body requestBody: ArticleIdsRequest): ArticleListResponse
}
