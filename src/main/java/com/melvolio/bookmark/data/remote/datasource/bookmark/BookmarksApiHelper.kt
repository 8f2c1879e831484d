/*
 * Sends a bookmark backup to the server for restore and turns the reply into a Kotlin Result. It
 * builds a Retrofit service from NetworkClient, gets the user's bearer token from the receiver
 * Context inside safeApiCall, and posts the BookmarkModel. It then maps the NetworkResult. A
 * success body is parsed with Gson into BookmarkSyncResponse, and an error becomes a failure that
 * carries the server message.
 */
package com.melvolio.bookmark.data.remote.datasource.bookmark

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.melvolio.bookmark.data.remote.api.common.ApiServiceRetrofit
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.NetworkResult
import com.melvolio.core_module.network.safeApiCall
import com.melvolio.core_module.server_backup_restore.BookmarkModel
import com.melvolio.core_module.server_backup_restore.BookmarkSyncResponse
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.toJson

private const val TAG = "BookmarkRestoreApi"

suspend fun Context.bookmarkRestoreApiCallRetrofit(
    bookmarkModel: BookmarkModel,
): Result<BookmarkSyncResponse?> {

    // The service is created on every call, with the base URL passed in directly.
    val retrofit = NetworkClient.createService(
        NetworkClient.getClient(),
        ApiServiceRetrofit::class.java,
        "https://bookmark-api.app.example/"
    )

    val gson = Gson()

    Log.d(TAG, "Starting bookmark restore API call")
    Log.d(TAG, "Bookmark JSON: ${bookmarkModel.toJson}")

    return safeApiCall {
        // The token is read inside the safeApiCall block, so a missing token becomes an exception
        // thrown there and no request is sent without one.
        val userBearerToken = this@bookmarkRestoreApiCallRetrofit.getUserBearerToken()
        if (userBearerToken == null) {
            Log.e(TAG, "Bearer token is NULL")
            throw IllegalStateException("User bearer token is null")
        }
        retrofit.postBookmarkRestoreResponse(userBearerToken, bookmarkModel)
    }.let { result ->

        when (result) {

            is NetworkResult.Success -> {
                Log.d(TAG, "API success response: ${result.data}")

                // A parse failure is caught and returned as Result.failure, so malformed JSON in a
                // successful reply does not escape this function as an exception.
                val parsed = try {
                    Result.success(gson.fromJson(result.data, BookmarkSyncResponse::class.java))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                Log.d(TAG, "Parsed BookmarkModel: $parsed")
                parsed
            }

            is NetworkResult.Error -> {
                Log.e(TAG, "API error → code: ${result.code}, message: ${result.message}")

                // The HTTP code is only logged, and the returned failure carries just the message
                // text.
                Result.failure(Exception(result.message))
            }
        }
    }
}
