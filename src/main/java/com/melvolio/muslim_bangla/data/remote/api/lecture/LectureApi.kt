/*
 * Declares Retrofit suspend endpoints for lectures that return parsed bodies directly, so HTTP
 * failures surface as exceptions. The lecture/list path serves both a GET for all lectures and a
 * POST for chosen ids.
 */
package com.melvolio.muslim_bangla.data.remote.api.lecture

import com.melvolio.muslim_bangla.data.model.dto.request.lecture.LectureIdsRequest
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureListResponse
import com.melvolio.bookmark.data.model.dto.response.lecture.LectureResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LectureApi {

    // Get all lectures
    @GET("lecture/list")
    suspend fun getLectures(): LectureListResponse

    /**
     * Same path as getLectures, but the POST carries the wanted ids in a LectureIdsRequest body.
     */
    @POST("lecture/list")
    suspend fun postGetLecturesByIds(@Body request: LectureIdsRequest): LectureListResponse

    // Get single lecture
    @GET("lecture/{id}")
    suspend fun getLectureById(@Path("id") lectureId: Int): LectureResponse
}
