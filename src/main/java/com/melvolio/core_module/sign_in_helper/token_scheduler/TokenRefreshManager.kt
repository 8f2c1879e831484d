package com.melvolio.core_module.sign_in_helper.token_scheduler

import android.content.Context
import android.util.Log
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.getLongPrefValue
import com.melvolio.core_module.setPrefValue
import com.melvolio.core_module.sign_in_helper.UserResponse
import com.melvolio.core_module.sign_in_helper.getUserResponse
import com.melvolio.core_module.sign_in_helper.updateUserResponse
import com.melvolio.core_module.tosApiBaseUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Keeps the signed-in user's access token fresh: after a sign-in (and at app start) it refreshes
 * the token through the refresh token shortly before it expires. When the server refuses the
 * refresh token, the app is asked to sign the user in again.
 */
object TokenRefreshManager {
    private const val TAG = "TokenRefreshManager"
    /** The token is refreshed this long before it runs out. */
    private const val REFRESH_MARGIN_MS = 60_000L
    /** After a network failure the refresh is tried again this much later. */
    private const val RETRY_DELAY_MS = 5 * 60_000L
    /** When the stored access token runs out (epoch ms); 0 when unknown. */
    private const val KEY_TOKEN_EXPIRES_AT = "key_token_expires_at"

    private var appContext: Context? = null
    private var onReLoginNeeded: (() -> Unit)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val refreshMutex = Mutex()
    private var refreshJob: Job? = null

    fun initialize(context: Context, onReLoginNeeded: () -> Unit) {
        appContext = context.applicationContext
        this.onReLoginNeeded = onReLoginNeeded
        // A token that ran out while the app was closed (or of unknown age) is refreshed now.
        if (!context.getUserResponse()?.data?.refreshToken.isNullOrBlank()) {
            val expiresAt = context.getLongPrefValue(KEY_TOKEN_EXPIRES_AT)
            scheduleRefresh(expiresAt - REFRESH_MARGIN_MS - System.currentTimeMillis())
        }
    }

    fun onLoginSuccess() {
        val context = appContext ?: return
        val expiresInSeconds = context.getUserResponse()?.data?.expiresIn ?: return
        scheduleRefreshBeforeExpiry(context, expiresInSeconds)
    }

    private fun scheduleRefreshBeforeExpiry(context: Context, expiresInSeconds: Long) {
        context.setPrefValue(KEY_TOKEN_EXPIRES_AT, System.currentTimeMillis() + expiresInSeconds * 1000)
        scheduleRefresh(expiresInSeconds * 1000 - REFRESH_MARGIN_MS)
    }

    fun stop() {
        refreshJob?.cancel()
        refreshJob = null
    }

    private fun scheduleRefresh(delayMs: Long) {
        refreshJob?.cancel()
        refreshJob = scope.launch {
            delay(delayMs.coerceAtLeast(0L))
            refreshAccessToken()
        }
    }

    /**
     * Exchanges the stored refresh token for a new access token and stores it; true when the
     * user now holds a fresh token.
     */
    suspend fun refreshAccessToken(): Boolean = refreshMutex.withLock {
        val context = appContext ?: return false
        val data = context.getUserResponse()?.data ?: return false
        val refreshToken = data.refreshToken
        val email = data.customer?.email
        if (refreshToken.isNullOrBlank() || email.isNullOrBlank()) return false

        val response = try {
            NetworkClient.createService(
                NetworkClient.getClientForTokenRefresh(),
                TokenRefreshApiService::class.java,
                tosApiBaseUrl
            ).refreshToken(refreshToken, email)
        } catch (e: Exception) {
            Log.e(TAG, "refresh failed: ${e.message}")
            scheduleRefresh(RETRY_DELAY_MS)
            return false
        }

        val newData = response.body()?.data
        if (response.isSuccessful && !newData?.token.isNullOrBlank()) {
            // A refresh answer may leave out the customer and subscription; the stored ones stay.
            val merged = data.copy(
                token = newData!!.token,
                refreshToken = newData.refreshToken ?: data.refreshToken,
                expiresIn = newData.expiresIn ?: data.expiresIn,
                customer = newData.customer ?: data.customer,
                subscription = newData.subscription ?: data.subscription,
                accessRules = newData.accessRules ?: data.accessRules
            )
            withContext(Dispatchers.Main) { context.updateUserResponse(UserResponse(merged)) }
            merged.expiresIn?.let { scheduleRefreshBeforeExpiry(context, it) }
            return true
        }
        if (response.code() == 401 || response.code() == 403) {
            Log.d(TAG, "refresh token refused, sign-in needed")
            withContext(Dispatchers.Main) { onReLoginNeeded?.invoke() }
        } else {
            scheduleRefresh(RETRY_DELAY_MS)
        }
        return false
    }
}
