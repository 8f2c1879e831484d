/*
 * Builds the lecture module's objects lazily inside one singleton: the API service feeds the
 * remote data source, which feeds one shared repository, which each use case receives.
 */
package com.melvolio.muslim_bangla.data.repository.lecture

import com.melvolio.core_module.api.NetworkClient
import com.melvolio.muslim_bangla.data.remote.api.lecture.LectureApi
import com.melvolio.muslim_bangla.data.remote.datasource.lecture.LectureRemoteDataSource
import com.melvolio.muslim_bangla.domain.usecase.lecture.GetLectureByIdUseCase
import com.melvolio.muslim_bangla.domain.usecase.lecture.GetLecturesByIdsUseCase
import com.melvolio.muslim_bangla.domain.usecase.lecture.GetLecturesUseCase

// ── Lecture Provider ──────────────────────────────────────────────────────────────────────────────────
//
// One place in charge of wiring up all dependencies for the lecture module (API service, remote data source, repository and use cases).
object LectureProvider {

    /**
     * Built on first access with a cached client that sends no auth; nothing here is created until
     * a use case or the repository is first read.
     */
    private val lectureApi: LectureApi by lazy {
        NetworkClient.createService(
            NetworkClient.getClientWithCacheWithoutAuth(),
            LectureApi::class.java,
            "https://api.lectures.example/quran-hadith/api/",
        )
    }

    private val remoteDataSource: LectureRemoteDataSource by lazy {
        LectureRemoteDataSource(lectureApi)
    }

    /**
     * Public and shared: `by lazy` builds it once, so all three use cases get this same instance.
     */
    val repository: LectureRepositoryImpl by lazy {
        LectureRepositoryImpl(remoteDataSource)
    }

    // ── Use Case Providers ────────────────────────────────────────────────────────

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
