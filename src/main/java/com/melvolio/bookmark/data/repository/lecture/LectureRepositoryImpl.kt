/*
 * Implements LectureRepository by calling LectureRemoteDataSource and mapping its responses to
 * domain Lecture objects through LectureMapper, wrapping each outcome in a Result. Any Exception
 * thrown by the remote call or by the mapping becomes Result.failure instead of propagating to the
 * caller.
 */
package com.melvolio.bookmark.data.repository.lecture

import com.melvolio.bookmark.data.model.mapper.lecture.LectureMapper
import com.melvolio.bookmark.data.remote.datasource.lecture.LectureRemoteDataSource
import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.domain.repository.lecture.LectureRepository

class LectureRepositoryImpl(
    private val remoteDataSource: LectureRemoteDataSource
) : LectureRepository {
    
    override suspend fun getLectures(): Result<List<Lecture>> = try {
        val response = remoteDataSource.getLectures()
        // List responses are mapped from data.rows, not from the response itself.
        Result.success(with(LectureMapper) { response.data.rows.toDomain() })
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    override suspend fun getLectureById(lectureId: Int): Result<Lecture> = try {
        val response = remoteDataSource.getLectureById(lectureId)
        // Unlike the two list calls, the whole response goes to the mapper rather than data.rows.
        Result.success(with(LectureMapper) { response.toDomain() })
    } catch (e: Exception) {
        Result.failure(e)
    }
    
    override suspend fun getLecturesByIds(ids: List<String>): Result<List<Lecture>> = try {
        val response = remoteDataSource.getLecturesByIds(ids)
        Result.success(with(LectureMapper) { response.data.rows.toDomain() })
    } catch (e: Exception) {
        Result.failure(e)
    }
}
