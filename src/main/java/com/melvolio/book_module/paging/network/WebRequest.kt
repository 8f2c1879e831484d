/*
 * Declares the Retrofit endpoints that the paging data sources call. Each method issues a GET with
 * the search text, page number, sort field, sort direction and language as query parameters. Each
 * one returns the parsed response body whose data holds count and rows.
 */
package com.melvolio.book_module.paging.network

import com.melvolio.book_module.author.model.AuthorResponse
import com.melvolio.book_module.category.model.CategoryResponse
import com.melvolio.core_module.localization.Constants
import retrofit2.http.GET
import retrofit2.http.Query

interface WebRequest {

    @GET( "categories")
    suspend fun getCategoryList(
        @Query("q") query: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("lang_code") langCode: String = Constants.LANGUAGE_CODE
    ): CategoryResponse

    @GET( "authors")
    suspend fun getAuthorList(
        @Query("q") query: String,
        @Query("page") pageNumber: String,
        @Query("order") order: String,
        @Query("direction") direction: String,
        @Query("lang_code") langCode: String = Constants.LANGUAGE_CODE
    ): AuthorResponse


}
