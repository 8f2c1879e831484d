/*
 * Declares the Retrofit endpoints for renewing and ending a customer session. Both are suspend
 * functions that send form-encoded POST bodies with caching disabled. Both return the raw
 * Response, so callers must check the status code and body themselves.
 */
package com.melvolio.core_module.sign_in_helper.token_scheduler

import com.melvolio.core_module.sign_in_helper.UserResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface TokenRefreshApiService {
    @POST("customer/token/refresh")
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    suspend fun refreshToken(
        @Field("refreshToken") refreshToken: String,
        @Field("email") email: String
    ): Response<UserResponse>

    /**
     * With the default null refreshToken, Retrofit leaves that field out of the form body.
     */
    @POST("customer/logout")
    @FormUrlEncoded
    @Headers("Cache-Control: no-cache")
    suspend fun logout(
        @Header("Authorization") authorization: String,
        @Field("refreshToken") refreshToken: String? = null
    ): Response<ResponseBody>
}
