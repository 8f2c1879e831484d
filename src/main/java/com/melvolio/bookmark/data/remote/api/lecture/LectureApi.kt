/*
 * Retrofit interface for the lecture endpoints: fetch the whole list, fetch one lecture by path
 * id, or post a set of ids to get only those lectures.
 */
package com.melvolio.bookmark.data.remote.api.lecture

import com.melvolio.bookmark.data.model.dto.request.lecture.LectureIdsRequest
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureListResponse
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LectureApi {
    @GET("lecture/list")
    suspend fun getLectures(): LectureListResponse

    @GET("lecture/{id}")
    suspend fun getLectureById(@Path("id") lectureId: Int): LectureResponse

    /**
     * Shares the lecture/list path with getLectures, and only the HTTP method tells the two apart.
     */
    @POST("lecture/list")
    suspend fun postGetLecturesByIds(@Body request: LectureIdsRequest): LectureListResponse
}
