package com.melvolio.bookmark.domain.usecase.article

import com.melvolio.bookmark.domain.model.article.Article
import com.melvolio.bookmark.domain.repository.article.ArticleRepository
import javax.inject.Inject

/**
 * Use case to get all articles
 * Single responsibility: Fetch all articles from repository
 */
class GetArticlesUseCase @Inject constructor(
    private val repository: ArticleRepository
) {
    /**
     * Nothing is filtered or paged here, and a repository failure comes back as a failed Result.
     */
    suspend operator fun invoke(): Result<List<Article>> {
        return repository.getArticles()
    }
}
