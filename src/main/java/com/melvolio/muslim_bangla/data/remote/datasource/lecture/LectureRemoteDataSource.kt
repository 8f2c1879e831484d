/*
 * Forwards each lecture query straight to LectureApi and returns its response unchanged. The batch
 * lookup is the only exception: it first wraps the id list in a LectureIdsRequest body.
 */
package com.melvolio.muslim_bangla.data.remote.datasource.lecture

import com.melvolio.muslim_bangla.data.model.dto.request.lecture.LectureIdsRequest
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureListResponse
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse
import com.melvolio.muslim_bangla.data.remote.api.lecture.LectureApi

class LectureRemoteDataSource(private val lectureApi: LectureApi) {

    suspend fun getLectures(): LectureListResponse {
        return lectureApi.getLectures()
    }

    suspend fun getLectureById(lectureId: Int): LectureResponse {
        return lectureApi.getLectureById(lectureId)
    }

    /**
     * Ids are strings here, while the single lookup takes an Int.
     */
    suspend fun getLecturesByIds(ids: List<String>): LectureListResponse {
        val request = LectureIdsRequest(ids = ids)
        return lectureApi.postGetLecturesByIds(request)
    }
}
