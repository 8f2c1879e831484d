/*
 * Contract for loading lectures as Kotlin Results: all of them, one by Int id, or several by
 * string ids.
 */
package com.melvolio.muslim_bangla.domain.repository.lecture

import com.melvolio.muslim_bangla.domain.model.lecture.Lecture

interface LectureRepository {
    suspend fun getLectures(): Result<List<Lecture>>

    suspend fun getLectureById(lectureId: Int): Result<Lecture>

    suspend fun getLecturesByIds(ids: List<String>): Result<List<Lecture>>
}
