/*
 * Holds the base API URL and relative article endpoint paths as constants; ARTICLE_DETAIL is a
 * template containing an {id} segment.
 */
package com.melvolio.muslim_bangla.core.network

object TheApiConstants {
    // Base API URL
    const val BASE_URL = "https://your-api-domain.com/api/v1/"

    // API Endpoints
    const val ARTICLES = "articles"
    const val ARTICLE_DETAIL = "articles/{id}"
    const val ARTICLES_SEARCH = "articles/search"
}
