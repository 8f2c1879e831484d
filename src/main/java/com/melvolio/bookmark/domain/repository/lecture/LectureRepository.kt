package com.melvolio.bookmark.domain.repository.lecture

import com.melvolio.bookmark.domain.model.lecture.Lecture

/**
 * Repository interface for Lecture domain entity
 * Defines the contract for lecture data operations
 */
interface LectureRepository {

    /**
     * Fetch all lectures
     * @return Result containing list of lectures or error
     */
    suspend fun getLectures(): Result<List<Lecture>>

    /**
     * Fetch a single lecture by its ID
     * @param lectureId The unique identifier of the lecture
     * @return Result containing the lecture or error
     */
    suspend fun getLectureById(lectureId: Int): Result<Lecture>

    /**
     * Fetch lectures by their IDs
     * @param ids List of lecture identifiers to fetch
     * @return Result containing list of lectures or error
     */
    suspend fun getLecturesByIds(ids: List<String>): Result<List<Lecture>>
}
