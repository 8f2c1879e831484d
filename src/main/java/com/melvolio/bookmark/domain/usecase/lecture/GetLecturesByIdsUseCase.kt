package com.melvolio.bookmark.domain.usecase.lecture

import android.util.Log
import com.melvolio.bookmark.domain.model.lecture.Lecture
import com.melvolio.bookmark.domain.repository.lecture.LectureRepository

/**
 * Fetches all lectures that match a list of bookmarked lecture IDs.
 */
class GetLecturesByIdsUseCase(
    private val repository: LectureRepository
) {
    suspend operator fun invoke(ids: List<String>): Result<List<Lecture>> {
        // Logs only the count, never the IDs; an empty list is still passed on to the repository.
        Log.d("LectureBookmark", "GetLecturesByIdsUseCase: fetching ${ids.size} lectures")
        return repository.getLecturesByIds(ids)
    }
}
