/*
 * Fetches one lecture by integer id from the lecture repository, passing its Result through
 * unchanged with no checks.
 */
package com.melvolio.muslim_bangla.domain.usecase.lecture

import com.melvolio.muslim_bangla.domain.model.lecture.Lecture
import com.melvolio.muslim_bangla.domain.repository.lecture.LectureRepository

class GetLectureByIdUseCase(
    private val repository: LectureRepository
) {
    suspend operator fun invoke(lectureId: Int): Result<Lecture> {
        return repository.getLectureById(lectureId)
    }
}
