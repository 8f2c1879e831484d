package com.melvolio.core_module.sign_in_helper.logout_manager

import android.content.Context
import android.util.Log
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenRefreshApiService
import com.melvolio.core_module.tosApiBaseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ends the signed-in user's session on the server (the access token and the refresh token stop
 * working). The caller clears the stored user afterwards, whatever the result.
 */
object LogoutHelper {
    private const val TAG = "LogoutHelper"

    /** True when the server confirmed the logout. */
    suspend fun logout(context: Context): Boolean = withContext(Dispatchers.IO) {
        val data = context.getUserResponse()?.data ?: return@withContext false
        val token = data.token
        if (token.isNullOrBlank()) return@withContext false
        try {
            NetworkClient.createService(
                NetworkClient.getClientForTokenRefresh(),
                TokenRefreshApiService::class.java,
                tosApiBaseUrl
            ).logout("Bearer $token", data.refreshToken).isSuccessful
        } catch (e: Exception) {
            Log.e(TAG, "logout failed: ${e.message}")
            false
        }
    }
}
