package com.melvolio.core_module.network

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The outcome of one API call: the body text on success, or the error message (and the HTTP code
 * when the server answered).
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()
    data class Error(val message: String, val code: Int? = null) : NetworkResult<Nothing>()
}

/**
 * Runs the call and never throws: a successful response gives its body as text, an unsuccessful one
 * its error body (or the status message) with the code, and an exception its message.
 */
suspend fun safeApiCall(apiCall: suspend () -> Response<ResponseBody>): NetworkResult<String> {
    return try {
        val response = apiCall()
        if (response.isSuccessful) {
            NetworkResult.Success(response.body()?.string().orEmpty())
        } else {
            val error = response.errorBody()?.string()?.takeIf { it.isNotBlank() } ?: response.message()
            NetworkResult.Error(error, response.code())
        }
    } catch (e: Exception) {
        NetworkResult.Error(e.message ?: e.javaClass.simpleName)
    }
}
