package com.melvolio.bookmark.domain.repository.article

import com.melvolio.bookmark.domain.model.article.Article

/**
 * Repository interface for Article domain entity
 * Defines the contract for article data operations
 */
interface ArticleRepository {

    /**
     * Fetch all articles
     * @return Result containing list of articles or error
     */
    suspend fun getArticles(): Result<List<Article>>

    /**
     * Fetch a single article by its ID
     * @param articleId The unique identifier of the article
     * @return Result containing the article or error
     */
    suspend fun getArticleById(articleId: Int): Result<Article>

    /**
     * Search articles by query string
     * @param query Search query
     * @return Result containing list of matching articles or error
     */
    suspend fun searchArticles(query: String): Result<List<Article>>

    /**
     * Fetch articles by tag
     * @param tagId The tag identifier to filter articles
     * @return Result containing list of articles with the specified tag
     */
    suspend fun getArticlesByTag(tagId: Int): Result<List<Article>>

    /**
     * Fetch articles with pagination support
     * @param page Page number (1-indexed)
     * @param limit Number of articles per page
     * @return Result containing a pair of an integer and the page of articles, or error
     */
    suspend fun getArticlesPaginated(page: Int, limit: Int): Result<Pair<Int, List<Article>>>

    /**
     * Fetch articles by their IDs
     * @param ids List of article identifiers to fetch
     * @return Result containing list of articles or error
     */
    suspend fun getArticlesByIds(ids: List<String>): Result<List<Article>>

}
