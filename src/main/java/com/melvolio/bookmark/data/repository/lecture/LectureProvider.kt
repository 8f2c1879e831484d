/*
 * Wires the lecture feature by hand as a graph of lazily built singletons. An API service built by
 * NetworkClient feeds LectureRemoteDataSource, which feeds one LectureRepositoryImpl that all
 * three use cases share. Nothing is built until a public property is first read, and each object
 * is then created once.
 */
package com.melvolio.bookmark.data.repository.lecture

import com.melvolio.bookmark.data.remote.api.lecture.LectureApi
import com.melvolio.bookmark.data.remote.datasource.lecture.LectureRemoteDataSource
import com.melvolio.bookmark.domain.repository.lecture.LectureRepository
import com.melvolio.bookmark.domain.usecase.lecture.GetLectureByIdUseCase
import com.melvolio.bookmark.domain.usecase.lecture.GetLecturesByIdsUseCase
import com.melvolio.bookmark.domain.usecase.lecture.GetLecturesUseCase
import com.melvolio.core_module.api.NetworkClient

object LectureProvider {

    private const val LECTURE_BASE_URL = "https://api.bookmark-service.example/quran-hadith/api/"

    /**
     * The default lazy mode is synchronized, so threads racing on first access still share one
     * service instance.
     */
    private val lectureApi: LectureApi by lazy {
        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            LectureApi::class.java,
            LECTURE_BASE_URL
        )
    }

    // Remote Data Source
    private val remoteDataSource: LectureRemoteDataSource by lazy {
        LectureRemoteDataSource(lectureApi)
    }

    // Repository
    val repository: LectureRepositoryImpl by lazy {
        LectureRepositoryImpl(remoteDataSource)
    }

    // Use Cases
    val getLecturesUseCase: GetLecturesUseCase by lazy {
        GetLecturesUseCase(repository)
    }

    val getLectureByIdUseCase: GetLectureByIdUseCase by lazy {
        GetLectureByIdUseCase(repository)
    }

    val getLecturesByIdsUseCase: GetLecturesByIdsUseCase by lazy {
        GetLecturesByIdsUseCase(repository)
    }
}
