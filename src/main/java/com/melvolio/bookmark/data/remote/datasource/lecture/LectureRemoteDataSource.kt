/*
 * Forwards lecture requests to LectureApi and returns each response unchanged; nothing here
 * catches errors, so any exception from an API call reaches the caller.
 */
package com.melvolio.bookmark.data.remote.datasource.lecture

import com.melvolio.bookmark.data.model.dto.request.lecture.LectureIdsRequest
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureListResponse
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse
import com.melvolio.bookmark.data.remote.api.lecture.LectureApi

class LectureRemoteDataSource(
    private val lectureApi: LectureApi
) {
    suspend fun getLectures(): LectureListResponse {
        return lectureApi.getLectures()
    }

    suspend fun getLectureById(lectureId: Int): LectureResponse {
        return lectureApi.getLectureById(lectureId)
    }

    /**
     * The ids travel to the API as a LectureIdsRequest body through its post method, not as path
     * or query values.
     */
    suspend fun getLecturesByIds(ids: List<String>): LectureListResponse {
        return lectureApi.postGetLecturesByIds(LectureIdsRequest(ids))
    }
}
