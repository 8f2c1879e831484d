/*
 * Fetches the lecture list from the lecture repository and returns the repository's Result
 * unchanged, with no filtering or checks.
 */
package com.melvolio.muslim_bangla.domain.usecase.lecture

import com.melvolio.muslim_bangla.domain.model.lecture.Lecture
import com.melvolio.muslim_bangla.domain.repository.lecture.LectureRepository

class GetLecturesUseCase(
    private val repository: LectureRepository
) {
    suspend operator fun invoke(): Result<List<Lecture>> {
        return repository.getLectures()
    }
}
