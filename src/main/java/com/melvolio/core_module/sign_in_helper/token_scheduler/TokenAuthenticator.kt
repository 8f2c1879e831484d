package com.melvolio.core_module.sign_in_helper.token_scheduler

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 of an authorised request: the access token is refreshed (or, when that fails,
 * the app signs the user in again) and the request is sent once more with the new token.
 */
class TokenAuthenticator private constructor(
    private val context: Context,
    private val onReLoginNeeded: ((Boolean) -> Unit) -> Unit
) : Authenticator {

    companion object {
        private const val HEADER_AUTHORIZATION = "Authorization"
        private const val RE_LOGIN_TIMEOUT_SECONDS = 60L

        @Volatile
        private var instance: TokenAuthenticator? = null

        fun getInstance(context: Context, onReLoginNeeded: ((Boolean) -> Unit) -> Unit): TokenAuthenticator =
            instance ?: synchronized(this) {
                instance ?: TokenAuthenticator(context.applicationContext, onReLoginNeeded).also { instance = it }
            }
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        val request = response.request
        val sentAuthorization = request.header(HEADER_AUTHORIZATION) ?: return null
        // One retry only: a second 401 for the same call gives up.
        if (response.priorResponse != null) return null

        synchronized(this) {
            // Another call may have refreshed the token while this one waited.
            val stored = context.getUserBearerToken()
            if (!stored.isNullOrBlank() && !sentAuthorization.endsWith(stored)) {
                return request.withToken(stored)
            }
            if (runBlocking { TokenRefreshManager.refreshAccessToken() }) {
                context.getUserBearerToken()?.let { return request.withToken(it) }
            }
            if (reLogin()) {
                context.getUserBearerToken()?.let { return request.withToken(it) }
            }
        }
        return null
    }

    /** Asks the app to sign the user in again and waits for the outcome. */
    private fun reLogin(): Boolean {
        val latch = CountDownLatch(1)
        var success = false
        Handler(Looper.getMainLooper()).post {
            onReLoginNeeded { result ->
                success = result
                latch.countDown()
            }
        }
        latch.await(RE_LOGIN_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return success
    }

    private fun Request.withToken(token: String): Request =
        newBuilder().header(HEADER_AUTHORIZATION, "Bearer $token").build()
}
