/*
 * Adapts the remote data source to the domain repository contract. Each method calls the source,
 * maps the result through LectureMapper, and wraps the outcome in a Result instead of throwing.
 * List calls map the `data.rows` of the response, while the single-item call maps the returned
 * object directly.
 */
package com.melvolio.muslim_bangla.data.repository.lecture

import com.melvolio.muslim_bangla.data.model.mapper.lecture.LectureMapper
import com.melvolio.muslim_bangla.data.remote.datasource.lecture.LectureRemoteDataSource
import com.melvolio.muslim_bangla.domain.model.lecture.Lecture
import com.melvolio.muslim_bangla.domain.repository.lecture.LectureRepository

class LectureRepositoryImpl(
    private val remoteDataSource: LectureRemoteDataSource,
) : LectureRepository {

    /**
     * Any Exception from the network call or the mapping becomes Result.failure, so callers check
     * the Result rather than catching.
     */
    override suspend fun getLectures(): Result<List<Lecture>> {
        return try {
            val response = remoteDataSource.getLectures()
            Result.success(with(LectureMapper) { response.data.rows.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getLectureById(lectureId: Int): Result<Lecture> {
        return try {
            val dto = remoteDataSource.getLectureById(lectureId)
            Result.success(with(LectureMapper) { dto.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The ids go to the data source unchanged, and the response is unwrapped through `data.rows`
     * the same way as in getLectures.
     */
    override suspend fun getLecturesByIds(ids: List<String>): Result<List<Lecture>> {
        return try {
            val response = remoteDataSource.getLecturesByIds(ids)
            Result.success(with(LectureMapper) { response.data.rows.toDomain() })
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
