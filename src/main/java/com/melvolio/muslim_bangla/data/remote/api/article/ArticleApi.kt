/*
 * Declares Retrofit suspend endpoints for articles that return the parsed body directly rather
 * than a Response wrapper. A non-success HTTP status therefore reaches callers as a thrown
 * exception.
 */
package com.melvolio.muslim_bangla.data.remote.api.article

import com.melvolio.muslim_bangla.data.model.dto.request.article.ArticleIdsRequest
import com.melvolio.muslim_bangla.data.model.dto.response.article.ArticleListResponse
import com.melvolio.muslim_bangla.data.model.dto.response.article.ArticleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {

    // Get all articles
    @GET("articles")
    suspend fun getArticles(): ArticleListResponse

    /**
     * Posts the wanted ids in the request body to a separate post/list path, rather than filtering
     * the articles path.
     */
    @POST("post/list")
    suspend fun postGetArticlesByIds(@Body request: ArticleIdsRequest): ArticleListResponse


    /**
     * Shares the articles path with getArticles and getArticlesPaginated, and only the tagId query
     * parameter tells the server to filter.
     */
    @GET("articles")
    suspend fun getArticlesByTag(@Query("tagId") tagId: Int): ArticleListResponse
    // Get single article
    @GET("articles/{id}")
    suspend fun getArticleById(@Path("id") articleId: Int): ArticleResponse

    // Get articles with pagination
    @GET("articles")
    suspend fun getArticlesPaginated(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): ArticleListResponse

    /**
     * The search text goes out as the q query parameter, which Retrofit URL-encodes.
     */
    @GET("articles/search")
    suspend fun searchArticles(@Query("q") query: String): ArticleListResponse

}
