/*
 * Builds the article feature's objects on demand. The network API service feeds the remote data
 * source, which feeds one repository, and every use case below wraps that repository. Each
 * property is a Kotlin lazy delegate, so touching any use case builds the chain beneath it the
 * first time and reuses it afterwards. In the default synchronized lazy mode, concurrent first
 * access still creates each instance only once.
 */
package com.melvolio.muslim_bangla.data.repository.article

import com.melvolio.core_module.api.NetworkClient
import com.melvolio.muslim_bangla.data.remote.api.article.ArticleApi
import com.melvolio.muslim_bangla.data.remote.datasource.article.ArticleRemoteDataSource
import com.melvolio.muslim_bangla.domain.usecase.article.GetArticleByIdUseCase
import com.melvolio.muslim_bangla.domain.usecase.article.GetArticlesByIdsUseCase
import com.melvolio.muslim_bangla.domain.usecase.article.GetArticlesByTagUseCase
import com.melvolio.muslim_bangla.domain.usecase.article.GetArticlesPaginatedUseCase
import com.melvolio.muslim_bangla.domain.usecase.article.GetArticlesUseCase
import com.melvolio.muslim_bangla.domain.usecase.article.SearchArticlesUseCase

/**
 * Lazy-loaded providers
 * - Services are created only when first accessed
 * - Singleton pattern for reuse
 */
object ArticleProvider {
    
    /**
     * Built from a cached HTTP client that carries no auth, so article calls need no login. It is
     * not created until the data source is first needed.
     */
    private val articleApi: ArticleApi by lazy {
        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            ArticleApi::class.java,
            "https://api.backend.example/quran-hadith/api/"
        )
    }
    
    private val remoteDataSource: ArticleRemoteDataSource by lazy {
        ArticleRemoteDataSource(articleApi)
    }
    
    /**
     * Public so callers can use the repository directly, and shared, since all six use cases
     * receive this same instance.
     */
    val repository: ArticleRepositoryImpl by lazy {
        ArticleRepositoryImpl(remoteDataSource)
    }
    
    // Use Cases
    val getArticlesUseCase: GetArticlesUseCase by lazy {
        GetArticlesUseCase(repository)
    }
    
    val getArticleByIdUseCase: GetArticleByIdUseCase by lazy {
        GetArticleByIdUseCase(repository)
    }
    
    val getArticlesPaginatedUseCase: GetArticlesPaginatedUseCase by lazy {
        GetArticlesPaginatedUseCase(repository)
    }
    
    val getArticlesByTagUseCase: GetArticlesByTagUseCase by lazy {
        GetArticlesByTagUseCase(repository)
    }
    
    val searchArticlesUseCase: SearchArticlesUseCase by lazy {
        SearchArticlesUseCase(repository)
    }
    
    val getArticlesByIdsUseCase: GetArticlesByIdsUseCase by lazy {
        GetArticlesByIdsUseCase(repository)
    }
}
