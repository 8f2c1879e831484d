/*
 * Two suspend functions fetch hadith data from a remote service and return it as a Kotlin Result.
 * Each builds a Retrofit service on a cached, unauthenticated client, passing totalAttempts into
 * it. It runs the request through safeApiCall and parses a successful body with Gson. Gson
 * exceptions and NetworkResult.Error both become Result.failure.
 */
package com.utils.api

import com.google.gson.Gson
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.NetworkResult
import com.melvolio.core_module.network.safeApiCall
import com.melvolio.hadith_module.hadiths.model.HadithResponse
import com.melvolio.hadith_module.hadiths.model.SingleHadithResponse
import com.melvolio.muslim_bangla.data.model.dto.request.hadith.HadithListRequest
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit

suspend fun articleApiCallRetrofit(articleId: String, totalAttempts: Int = 3): Result<SingleHadithResponse> {
    // A fresh client and service are created on every call, so no connection state is shared
    // between calls.
    val apiServiceRetrofit = NetworkClient.createService(
        okHttpClient = NetworkClient.getClientWithCacheWithoutAuth(totalAttempts = totalAttempts),
        clazz = ApiServiceRetrofit::class.java,
        endPoint = "https://api.content-service.example/hadith/api/v2/"
    )
    val gson = Gson()

    return when (val result = safeApiCall { apiServiceRetrofit.getHadithResponse(articleId) }) {
        is NetworkResult.Success -> {
            // Any exception Gson throws here, such as from malformed JSON, is returned as a
            // failure rather than propagated.
            try {
                val data = gson.fromJson(result.data, SingleHadithResponse::class.java)
                Result.success(data)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
        is NetworkResult.Error -> {
            // Only the error message survives; it is wrapped in a plain Exception, so callers
            // cannot tell error kinds apart by type.
            Result.failure(Exception(result.message))
        }
    }
}

suspend fun articleListApiCallRetrofit(articleIdList: List<String>, totalAttempts: Int = 3): Result<HadithResponse> {
    val apiServiceRetrofit = NetworkClient.createService(
        okHttpClient = NetworkClient.getClientWithCacheWithoutAuth(totalAttempts = totalAttempts),
        clazz = ApiServiceRetrofit::class.java,
        endPoint = "https://api.content-service.example/hadith/api/v2/"
    )
    val gson = Gson()

    return when (val result = safeApiCall {
        // All ids go in one request body, and an empty list is still sent as-is.
        apiServiceRetrofit.getHadithListResponse(HadithListRequest(articleIdList))
    }) {
        is NetworkResult.Success -> {
            try {
                val data = gson.fromJson(result.data, HadithResponse::class.java)
                Result.success(data)
            } catch (ex: Exception) {
                Result.failure(ex)
            }
        }
        is NetworkResult.Error -> {
            Result.failure(Exception(result.message))
        }
    }
}
