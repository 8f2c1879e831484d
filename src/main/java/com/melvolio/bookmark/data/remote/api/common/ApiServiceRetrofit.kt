/*
 * Declares raw Retrofit calls for hadith lookups and bookmark backup; each returns the unparsed
 * Response<ResponseBody>, leaving JSON decoding to callers such as the hadith helper functions.
 */
package com.melvolio.bookmark.data.remote.api.common

import com.melvolio.bookmark.data.model.dto.request.hadith.HadithListRequest
import com.melvolio.core_module.server_backup_restore.BookmarkModel
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServiceRetrofit {
    // Hadith
    @GET("hadith/{hadith_id}")
    suspend fun getHadithResponse(
        @Path("hadith_id") hadithId: String,
        @Query("audio") audio: Boolean = true
    ): Response<ResponseBody>

    /**
     * The hadith ids travel in the POST body as a HadithListRequest rather than as query
     * parameters.
     */
    @POST("hadith/list")
    suspend fun getHadithListResponse(@Body request: HadithListRequest): Response<ResponseBody>

    // Api for server restore and backup
    @POST("bookmark")
    suspend fun postBookmarkRestoreResponse(@Header("Authorization") authorization: String, @Body bookmarkJson: BookmarkModel): Response<ResponseBody>
}
