/*
 * Fetches one hadith or a batch of hadiths from the hadith v2 service and returns the decoded
 * model wrapped in Kotlin's Result. Both functions take the same path: get a client from
 * getClientWithCacheWithoutAuth using totalAttempts, create an ApiServiceRetrofit on it, run the
 * call through safeApiCall, then parse the success payload with Gson. Network errors and parse
 * exceptions both come back as Result.failure instead of being thrown.
 */
package com.melvolio.bookmark.data.remote.api.hadith

import com.google.gson.Gson
import com.melvolio.bookmark.data.model.dto.request.hadith.HadithListRequest
import com.melvolio.bookmark.data.remote.api.common.ApiServiceRetrofit
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.NetworkResult
import com.melvolio.core_module.network.safeApiCall
import com.melvolio.hadith_module.hadiths.model.HadithResponse
import com.melvolio.hadith_module.hadiths.model.SingleHadithResponse

suspend fun hadithApiCallRetrofit(
    hadithId: String,
    totalAttempts: Int = 3
): Result<SingleHadithResponse> {
    val client = NetworkClient.getClientWithCacheWithoutAuth(totalAttempts = totalAttempts)
    val service = NetworkClient.createService(
        okHttpClient = client,
        clazz = ApiServiceRetrofit::class.java,
        endPoint = "https://api.bookmark-app.example/hadith/api/v2/"
    )
    val gson = Gson()
    // The audio query parameter keeps its default of true here.
    return when (val result = safeApiCall { service.getHadithResponse(hadithId) }) {
        is NetworkResult.Success -> {
            try {
                // result.data is passed to Gson as the JSON payload; a malformed body throws, and
                // the catch below turns that into a failure.
                val responseModel: SingleHadithResponse =
                    gson.fromJson(result.data, SingleHadithResponse::class.java)
                Result.success(responseModel)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        is NetworkResult.Error -> {
            // The error is rewrapped as a plain Exception that carries only its message.
            Result.failure(Exception(result.message))
        }
    }
}

suspend fun hadithListApiCallRetrofit(
    hadithIdList: List<String>,
    totalAttempts: Int = 3
): Result<HadithResponse> {
    val client = NetworkClient.getClientWithCacheWithoutAuth(totalAttempts = totalAttempts)
    val service = NetworkClient.createService(
        okHttpClient = client,
        clazz = ApiServiceRetrofit::class.java,
        endPoint = "https://api.bookmark-app.example/hadith/api/v2/"
    )
    val gson = Gson()
    // The id list is wrapped in a HadithListRequest body; no check skips the request when the list
    // is empty.
    return when (val result =
        safeApiCall { service.getHadithListResponse(HadithListRequest(hadithIdList)) }) {
        is NetworkResult.Success -> {
            try {
                val responseModel: HadithResponse =
                    gson.fromJson(result.data, HadithResponse::class.java)
                Result.success(responseModel)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        is NetworkResult.Error -> {
            Result.failure(Exception(result.message))
        }
    }
}
