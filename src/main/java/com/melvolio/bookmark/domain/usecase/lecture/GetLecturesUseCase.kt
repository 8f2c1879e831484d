/*
 * Asks the repository for the lecture list and returns its Result as it comes, without filtering
 * or mapping it.
 */
package com.melvolio.bookmark.domain.usecase.lecture

import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.domain.repository.lecture.LectureRepository

class GetLecturesUseCase(
    private val repository: LectureRepository
) {
    suspend operator fun invoke(): Result<List<Lecture>> {
        return repository.getLectures()
    }
}
