/*
 * Fetches hadiths from a remote API, either one by id or several by a list of ids, and turns each
 * call into a Kotlin Result. Each function builds its own Retrofit service on a cached client
 * without auth, runs the request inside safeApiCall, then parses the returned data with Gson into
 * the response model.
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

suspend fun hadithApiCallRetrofit(
    hadithId: String?,
    totalAttempts: Int = 3,

): Result<SingleHadithResponse> {

    // A new service and client are built on every call, and totalAttempts is handed to the client
    // builder, so the attempt count is chosen per call.
    val api = NetworkClient.createService(
        NetworkClient.getClientWithCacheWithoutAuth(totalAttempts),
        ApiServiceRetrofit::class.java,
        "https://api.vendor-apps.example/hadith/api/v2/"
    )
    val gson = Gson()
    return when (val result = safeApiCall {
        api.getHadithResponse(hadithId.orEmpty())
    }) {
        is NetworkResult.Success ->
            try {
                // Any exception thrown while Gson parses the data is caught below and returned as
                // a failure instead of reaching the caller.
                val response = gson.fromJson(result.data, SingleHadithResponse::class.java)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }

        is NetworkResult.Error ->
            Result.failure(Exception(result.message))
    }
}

suspend fun hadithListApiCallRetrofit(
    hadithIdList : List<String>?,
    totalAttempts: Int = 3,

): Result<HadithResponse?> {

    val api = NetworkClient.createService(
        NetworkClient.getClientWithCacheWithoutAuth(totalAttempts),
        ApiServiceRetrofit::class.java,
        "https://api.vendor-apps.example/hadith/api/v2/"
    )
    val gson = Gson()
    // The request object is built inside safeApiCall, and a null id list is sent as an empty list
    // of ids.
    return when (val result = safeApiCall {
        val request = HadithListRequest(
            ids = hadithIdList.orEmpty()
        )
        api.getHadithListResponse(request)
    }) {
        is NetworkResult.Success ->
            try {
                val response = gson.fromJson(result.data, HadithResponse::class.java)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }

        is NetworkResult.Error ->
            Result.failure(Exception(result.message))
    }
}
