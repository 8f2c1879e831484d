/*
 * Fetches, clears and marks the user's notifications and loads a single masayel entry through a
 * Retrofit service, running each call on the IO dispatcher. Every method wraps its work in
 * try/catch and turns the outcome into a NetworkResult, so exceptions raised inside the calls come
 * back as an Error instead of propagating. Non-2xx responses carry the HTTP status code in the
 * Error, while body checks and exceptions give a message only. Notification calls go through api,
 * and masayel lookups go through cachedApi, choosing a POST list query or a GET single query by
 * connectivity.
 */
package com.melvolio.muslim_bangla.data.repository.notification_center.my_notification

import android.content.Context
import android.util.Log
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.muslim_bangla.data.model.dto.response.masayel.SingleMasayelResponse
import com.melvolio.muslim_bangla.data.model.dto.response.notification_center.my_notification.MyNotificationResponse
import com.melvolio.muslim_bangla.data.remote.api.common.ApiServiceRetrofit
import com.melvolio.muslim_bangla.data.repository.NetworkResult
import com.melvolio.muslim_bangla.domain.repository.notification_center.my_notification.MyNotificationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * api and cachedApi share one service type; only the masayel methods use cachedApi, and context
 * serves only the connectivity check.
 */
class MyNotificationRepositoryImpl(
    private val context: Context,
    private val api: ApiServiceRetrofit,
    private val cachedApi: ApiServiceRetrofit,
) : MyNotificationRepository {

    override suspend fun getMyNotifications(
        token: String,
        page: Int,
        limit: Int
    ): NetworkResult<MyNotificationResponse> = withContext(Dispatchers.IO) {
        try {
            val response = api.getMyNotifications(token, page, limit)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // A 2xx reply whose body has success set to false is still an Error, and it
                    // carries no status code.
                    if (body.success) {
                        NetworkResult.Success(body)
                    } else {
                        NetworkResult.Error("API returned success=false")
                    }
                } else {
                    NetworkResult.Error("Empty response body")
                }
            } else {
                // A non-2xx reply, for example a 401, becomes an Error holding the response
                // message and that status code.
                NetworkResult.Error(response.message() ?: "Unknown error", response.code())
            }
        } catch (e: Exception) {
            // Exceptions thrown by the call, such as I/O failures, produce an Error with no status
            // code.
            NetworkResult.Error(e.message ?: "Network error occurred")
        }
    }

    override suspend fun clearAllNotifications(token: String): NetworkResult<ResponseBody> =
        withContext(Dispatchers.IO) {
            try {
                val response = api.clearAllNotifications(token)
                if (response.isSuccessful) {
                    // On a 2xx reply with no body, the !! throws inside the try, so the catch
                    // below turns it into an Error.
                    NetworkResult.Success(response.body()!!)
                } else {
                    NetworkResult.Error(
                        response.message() ?: "Unknown error",
                        response.code()
                    )
                }
            } catch (e: Exception) {
                NetworkResult.Error(e.message ?: "Network error occurred")
            }
        }

    override suspend fun myNotificationMarkAsRead(
        token: String,
        notificationId: String
    ): NetworkResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            val response = api.markNotificationAsRead(authToken = token, notificationId = notificationId)

            if (response.isSuccessful) {
                // Only the status is checked and the body is ignored, so any 2xx reply yields
                // true.
                NetworkResult.Success(true)
            } else {
                NetworkResult.Error(
                    response.message() ?: "Failed to mark as read",
                    response.code()
                )
            }
        } catch (e: Exception) {
            Log.e("MuslimBanglaRepo", "Mark read error: ${e.message}")
            NetworkResult.Error(e.message ?: "Network error occurred")
        }
    }

    override suspend fun getMasayelById(
        token: String,
        masayelId: String
    ): NetworkResult<SingleMasayelResponse> = withContext(Dispatchers.IO) {
        // The branch depends only on the connectivity check, and both paths use cachedApi. Online,
        // the id goes to the list POST endpoint; offline, the token-based GET endpoint is used.
        if (isNetworkAvailable(context)) {
            singleMasayelResponseFromPostApi(masayelId)
        } else {
            singleMasayelResponseFromGetApi(token, masayelId)
        }
    }

    private suspend fun singleMasayelResponseFromPostApi(masayelId: String): NetworkResult<SingleMasayelResponse> {
        return try {
            Log.d("MuslimBanglaRepo", "getMasayelById: $masayelId")
            val request =
                com.melvolio.muslim_bangla.data.model.dto.request.masayel.MasayelListRequest(ids = listOf(masayelId))
            val response = cachedApi.getMasayelListQuestionResponse(request)
            Log.d("MuslimBanglaRepo", "getMasayel response: ${response.code()}")

            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // Takes the first row only. If data or rows is null or empty, masayel is null,
                    // and the result is still a Success whose data is null.
                    val masayel = data.data?.rows?.getOrNull(0)
                    NetworkResult.Success(SingleMasayelResponse(data = masayel))
                } else {
                    NetworkResult.Error("Empty response")
                }
            } else {
                NetworkResult.Error(
                    response.message() ?: "Failed to load masayel",
                    response.code()
                )
            }
        } catch (e: Exception) {
            Log.e("MuslimBanglaRepo", "getMasayel error: ${e.message}")
            NetworkResult.Error(e.message ?: "Error loading masayel")
        }
    }

    private suspend fun singleMasayelResponseFromGetApi(
        token: String,
        masayelId: String
    ): NetworkResult<SingleMasayelResponse> {
        return try {
            val response = cachedApi.getMasayelResponse(token, masayelId)
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // The GET endpoint already returns a SingleMasayelResponse, so the body is
                    // passed through unchanged.
                    NetworkResult.Success(data)
                } else {
                    NetworkResult.Error("Empty response")
                }
            } else {
                NetworkResult.Error(
                    response.message() ?: "Failed to load masayel",
                    response.code()
                )
            }
        } catch (e: Exception) {
            Log.e("MuslimBanglaRepo", "getMasayel error: ${e.message}")
            NetworkResult.Error(e.message ?: "Error loading masayel")
        }
    }
}
