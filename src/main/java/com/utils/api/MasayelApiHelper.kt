/*
 * Fetches question details for a list of masayel ids and turns every outcome into a Kotlin Result.
 * Callers get either the parsed QuestionResponse or a failure holding the cause.
 */
package com.utils.api

import com.google.gson.Gson
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.NetworkResult
import com.melvolio.core_module.network.safeApiCall
import com.melvolio.muslim_bangla.data.model.dto.request.masayel.MasayelListRequest
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit
import com.melvolio.webapi.questionResponse.QuestionResponse

suspend fun masayelApiCallRetrofit(
    masayelIdList: List<String>,
    totalAttempts: Int = 3
): Result<QuestionResponse> {
    // A new service is built on each call, with totalAttempts passed to the client builder.
    val apiService = NetworkClient.createService(
        okHttpClient = NetworkClient.getClientWithCacheWithoutAuth(totalAttempts),
        clazz = ApiServiceRetrofit::class.java,
        endPoint = "https://api.provider.example/quran-hadith/api/v2/"
    )
    val gson: Gson = Gson()
    return when (val result = safeApiCall {
        apiService.getMasayelListResponse(MasayelListRequest(ids = masayelIdList))
    }) {
        is NetworkResult.Success -> {
            try {
                // Gson parsing errors become failures instead of escaping the suspend function.
                val response = gson.fromJson(result.data, QuestionResponse::class.java)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

        is NetworkResult.Error -> {
            Result.failure(Exception(result.message))
        }
    }
}
