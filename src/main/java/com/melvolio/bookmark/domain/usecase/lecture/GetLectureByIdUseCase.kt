/*
 * Passes one lecture id straight to the repository and returns its Result unchanged, success or
 * failure.
 */
package com.melvolio.bookmark.domain.usecase.lecture

import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.domain.repository.lecture.LectureRepository

class GetLectureByIdUseCase(
    private val repository: LectureRepository
) {
    suspend operator fun invoke(lectureId: Int): Result<Lecture> {
        return repository.getLectureById(lectureId)
    }
}
