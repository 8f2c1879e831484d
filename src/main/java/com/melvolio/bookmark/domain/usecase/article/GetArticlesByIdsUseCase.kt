package com.melvolio.bookmark.domain.usecase.article

import android.util.Log
import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository

/**
 * Use case to get articles by their IDs
 * Single responsibility: Fetch articles by their IDs
 */
class GetArticlesByIdsUseCase (
    private val repository: ArticleRepository
) {
    /**
     * Logs the requested ids before querying, so an empty list still reaches the repository and is
     * logged.
     */
    suspend operator fun invoke(ids: List<String>): Result<List<Article>> {
        Log.d("ArticleListScreen", "-----| GetArticlesByIdsUseCase 1 : $ids |------------")
        // This first call's result is only logged; the value returned comes from a separate second
        // call to the repository.
        val firstResult = repository.getArticlesByIds(ids)
        Log.d("ArticleListScreen", "-----| GetArticlesByIdsUseCase 2 : $firstResult |------------")
        return repository.getArticlesByIds(ids)
    }
}
