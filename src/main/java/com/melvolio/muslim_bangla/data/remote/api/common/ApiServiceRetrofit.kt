/*
 * Declares Retrofit suspend endpoints for country settings, notifications, hadith, masayel
 * questions and bookmark upload. Unlike the article and lecture APIs, every method returns a
 * Response wrapper, so callers must check the status and read the body themselves instead of
 * catching an HTTP exception. Several hand back a raw ResponseBody for the caller to parse.
 * Authenticated calls take the full Authorization header value as a string and send it unchanged.
 */
package com.melvolio.muslim_bangla.data.remote.api.common

import com.melvolio.core_module.server_backup_restore.BookmarkModel
import com.melvolio.muslim_bangla.data.model.dto.request.hadith.HadithListRequest
import com.melvolio.muslim_bangla.data.model.dto.request.masayel.MasayelListRequest
import com.melvolio.muslim_bangla.data.model.dto.response.masayel.SingleMasayelResponse
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotificationResponse
import com.melvolio.webapi.questionResponse.QuestionResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceRetrofit {
    /**
     * ðŸ”´  ================= Notification center =====================
     */

    @Headers("Cache-Control: no-cache")
    @GET("country/{countryCode}")
    suspend fun getCountryConfig(
        @Path("countryCode") countryCode: String,
    ): Response<String>

    /**
     * If callers omit paging, the request asks for page 1 with 20 items.
     */
    @GET("notification")
    suspend fun getMyNotifications(
        @Header("Authorization") authToken: String,
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 20
    ): Response<com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotificationResponse>


    /**
     * Retrofit requires FormUrlEncoded for the Field parameter, so the notification id travels as
     * a form field in the PATCH body, and the reply is left unparsed.
     */
    @PATCH("notification/read")
    @FormUrlEncoded
    suspend fun markNotificationAsRead(
        @Header("Authorization") authToken: String,
        @Field("notificationId") notificationId: String
    ): retrofit2.Response<okhttp3.ResponseBody>


    /**
     * Sends a POST with no body, only the Authorization header, and the no-cache header asks
     * intermediate caches not to answer from a stored copy.
     */
    @Headers("Cache-Control: no-cache")
    @POST("notification/clear/all")
    suspend fun clearAllNotifications(
        @Header("Authorization") authToken: String
    ): Response<ResponseBody>



    /**
     * ðŸ”´ Hadith
    * */

    @GET("hadith/{hadith_id}")
    suspend fun getHadithResponse(
        @Path("hadith_id") hadithId: String,
        @Query("audio") audio: Boolean = true
    ): Response<ResponseBody>


    /**
     * The list filter is serialized into the POST body by the configured converter, and the raw
     * reply bytes come back for the caller to decode.
     */
    @POST("hadith/list")
    suspend fun getHadithListResponse(
        @Body request: HadithListRequest
    ): Response<ResponseBody>


    /**
     * ðŸ”´ Masayel
     * */

    @GET("customer/question/{masayel_id}")
    suspend fun getMasayelResponse(
        @Header("Authorization") token: String,
        @Path("masayel_id") masayelId: String
    ): Response<SingleMasayelResponse>

    /**
     * Same endpoint as getMasayelListQuestionResponse. This one leaves the body unparsed.
     */
    @POST("question/list")
    suspend fun getMasayelListResponse(
        @Body request: MasayelListRequest
    ): Response<ResponseBody>


    /**
     * Sends the same request to the same path as getMasayelListResponse, but lets the converter
     * parse the reply into QuestionResponse. Neither list call sends an Authorization header,
     * while the single masayel call under customer/question does.
     */
    @POST("question/list")
    suspend fun getMasayelListQuestionResponse(
        @Body request: MasayelListRequest
    ): Response<QuestionResponse>





    /**
     * Sends the whole BookmarkModel as the request body with the caller's Authorization value, and
     * only the status and raw reply come back.
     */
    @POST("bookmark")
    suspend fun postBookmarkRestoreResponse(
        @Header("Authorization") token: String,
        @Body bookmarkJson: BookmarkModel
    ): Response<ResponseBody>














}
