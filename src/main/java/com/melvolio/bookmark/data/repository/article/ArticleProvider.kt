/*
 * Builds the article dependency chain and hands out shared instances: a network service, a remote
 * data source over it, a repository over that, and use cases over the repository. Every member is
 * lazy, so the first read of any use case creates the chain beneath it, and later reads reuse the
 * same objects.
 */
package com.melvolio.bookmark.data.repository.article

import com.melvolio.bookmark.data.remote.api.article.ArticleApi
import com.melvolio.bookmark.data.remote.datasource.article.ArticleRemoteDataSource
import com.melvolio.bookmark.domain.usecase.article.GetArticleByIdUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesByIdsUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesByTagUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesPaginatedUseCase
import com.melvolio.bookmark.domain.usecase.article.GetArticlesUseCase
import com.melvolio.bookmark.domain.usecase.article.SearchArticlesUseCase
import com.melvolio.core_module.api.NetworkClient

/**
 * 아티클 데이터를 제공하는 Provider
 * 모든 의존성을 여기서 생성하고 관리합니다.
 */
object ArticleProvider {
    
    /**
     * Built from NetworkClient's cache-enabled client without auth and a fixed base URL; Kotlin's
     * default lazy is synchronized, so concurrent first reads still create one service.
     */
    private val articleApi: ArticleApi by lazy {
        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            ArticleApi::class.java,
            "https://api.sample-vendor.example/quran-hadith/api/"
        )
    }
    
    private val remoteDataSource: ArticleRemoteDataSource by lazy {
        ArticleRemoteDataSource(articleApi)
    }
    
    /**
     * Public, so callers may use the repository directly; every use case below wraps this same
     * instance.
     */
    val repository: ArticleRepositoryImpl by lazy {
        ArticleRepositoryImpl(remoteDataSource)
    }
    
    // UseCases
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
