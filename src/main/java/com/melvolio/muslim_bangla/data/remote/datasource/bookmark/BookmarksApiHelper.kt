/*
 * Sends a bookmark model to the restore endpoint with the signed-in user's bearer token, then
 * turns the outcome into a Kotlin Result. A NetworkResult success is parsed into a
 * BookmarkSyncResponse with Gson. An error becomes a failure that carries the server message.
 */
package com.melvolio.muslim_bangla.data.remote.datasource.bookmark

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.NetworkResult
import com.melvolio.core_module.network.safeApiCall
import com.melvolio.core_module.server_backup_restore.BookmarkModel
import com.melvolio.core_module.server_backup_restore.BookmarkSyncResponse
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.core_module.toJson
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit

private const val TAG = "BookmarkRestoreApi"

suspend fun Context.bookmarkRestoreApiCallRetrofit(
    bookmarkModel: BookmarkModel,
): Result<BookmarkSyncResponse> {
    val baseUrl = "https://bookmark-api.example/"

    // A new Retrofit service is built on every call against the fixed base URL.
    val retrofit = NetworkClient.createService(
        NetworkClient.getClient(),
        ApiServiceRetrofit::class.java,
        endPoint = baseUrl
    )

    val gson = Gson()
    // Both branches of the when assign this, so Kotlin's definite-assignment check requires the
    // when to cover every NetworkResult case.
    var bookmarksModel: Result<BookmarkSyncResponse>
    Log.d(TAG, "Starting bookmark restore API call")
    Log.d(TAG, "Bookmark JSON: ${bookmarkModel.toJson}")
    when (val result = safeApiCall {
        val token = getUserBearerToken()

        // The exception is thrown inside the block passed to safeApiCall, so it reaches the caller
        // in whatever form safeApiCall gives it.
        if (token == null) {
            Log.e(TAG, "Bearer token is NULL")
            throw IllegalStateException("User bearer token is null")
        }

        retrofit.postBookmarkRestoreResponse(
            token = token,
            bookmarkJson = bookmarkModel,
        )
    }
    ) {
        is NetworkResult.Success -> {
            Log.d(TAG, "API success response: ${result.data}")
            // A Gson parse failure is caught and returned as Result.failure, so callers handle
            // network and parse errors the same way.
            bookmarksModel = try {
                Result.success(gson.fromJson(result.data, BookmarkSyncResponse::class.java))
            } catch (e: Exception) {
                Result.failure(e)
            }
            Log.d(TAG, "Parsed BookmarkModel: $bookmarksModel")
        }

        is NetworkResult.Error -> {
            Log.e(TAG, "API error → code: ${result.code}, message: ${result.message}")
            // Only the message is kept; the error code is logged above but is not part of the
            // returned failure.
            bookmarksModel = Result.failure(Exception(result.message))
        }
    }

    return bookmarksModel
}
