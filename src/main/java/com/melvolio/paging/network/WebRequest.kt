/*
 * Declares the Retrofit endpoints that the paging sources call. Each is a suspend function taking
 * page and search values as strings. Retrofit leaves null query values out of the URL, sets the
 * Authorization header from the token arguments, and fills path placeholders from speakerId or
 * topic_id. Three history methods share the payments endpoint and differ by response type, and
 * only the zakat one sends payment_tag. The two getLectureList overloads call different paths.
 */
package com.melvolio.paging.network

import com.melvolio.biniyog.history.model.BiniyogHistoryResponse
import com.melvolio.boyan.model.lecture.LectureResponse
import com.melvolio.donation.history.model.DonationHistoryResponse
import com.melvolio.boyan.model.speaker.SpeakerResponse
import com.melvolio.webapi.questionResponse.QuestionResponse
import com.melvolio.zakat.history.model.ZakatHistoryResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface WebRequest {
    @GET("speakers")
    suspend fun getSpeakerList(
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): SpeakerResponse

    /**
     * Takes the same order and direction parameters as getSpeakerList but is scoped to one speaker
     * through the path; the overload without speakerId queries all lectures instead.
     */
    @GET("speaker/{speakerId}/lectures")
    suspend fun getLectureList(
        @Path("speakerId") speakerId: String?,
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): LectureResponse


    /**
     * The token is sent as the raw Authorization value, so any scheme prefix must already be part
     * of it.
     */
    @GET("payments")
    suspend fun getZakatHistoryList(
        @Header("Authorization") token: String?,
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?,
        @Query("payment_tag") paymentTag: String?
    ): ZakatHistoryResponse

    @GET("payments")
    suspend fun getBiniyogHistoryList(
        @Header("Authorization") token: String?,
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): BiniyogHistoryResponse

    @GET("payments")
    suspend fun getDonationHistoryList(
        @Header("Authorization") token: String?,
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): DonationHistoryResponse

    @GET("all-questions")
    suspend fun getAllQuestionList(
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): QuestionResponse

    /**
     * Unlike the other token methods, token is non-null here, and no search query is sent.
     */
    @GET("questions")
    suspend fun getQuestionListForAuthorisedUser(
        @Header("Authorization") token: String,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): QuestionResponse

    /**
     * Sends the search text under query rather than q, on the same path as
     * getQuestionListForAuthorisedUser but without a token.
     */
    @GET("questions")
    suspend fun getAISearchMasayelList(
        @Query("query") query: String?,
        @Query("page") pageNumber: String?,
    ): QuestionResponse

    /**
     * query defaults to null, so callers may omit it and no q parameter is sent; unlike the other
     * methods, the return type is nullable.
     */
    @GET("topic/{topic_id}/questions")
    suspend fun getTopicWiseQuestionList(
        @Path("topic_id") topicId: String?,
        @Query("q") query: String? = null,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): QuestionResponse?

    @GET("lectures")
    suspend fun getLectureList(
        @Query("q") query: String?,
        @Query("page") pageNumber: String?,
        @Query("order") orderBy: String?,
        @Query("direction") orderIn: String?
    ): LectureResponse


}
