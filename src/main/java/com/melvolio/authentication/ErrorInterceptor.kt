/*
 * OkHttp interceptor that sends every request with its Authorization header set to the stored
 * bearer token, then passes the response status code, with the context, to reRegistrationException
 * before returning the response as received.
 */
package com.melvolio.authentication

import android.content.Context
import android.util.Log
import com.utils.getUserBearerToken
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.reRegistrationException

class ErrorInterceptor(val context: Context) : Interceptor {

    override public fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        // bearer token added to the request
        val token = context.getUserBearerToken() ?: ""
        // header replaces any existing Authorization value, and with no stored token an empty
        // value is still sent.
        val response: Response = chain.proceed(
            request.newBuilder().header(
                "Authorization",
                token
            ).method(request.method, request.body).build()
        )
        // Failures in the status check are printed and swallowed, so they never fail the HTTP
        // call.
        try {
            Log.d("DREG_CODE", "Code : " + response.code)
            reRegistrationException(context, "retrofit builder", response.code)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }

    /**
     * Sends the request on without a token and logs its status code and message.
     */
    private fun printMessage(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(
            request.newBuilder().method(
                request.method,
                request.body
            ).build()
        )
        response.close()
        try {
            Log.d("DREG_CODE", "Code : " + response.code)
            Log.d("DREG_CODE", "Message : " + response.message)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response
    }

}
