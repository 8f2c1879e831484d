/*
 * OkHttp interceptor that sets the Authorization header of each request to the stored bearer
 * token, proceeds, and reports the response code to the object reRegistrationCallback returns,
 * then returns the response as received. When that call returns null the report is skipped.
 */
package com.melvolio.book_module.api

import android.content.Context
import android.util.Log
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.book_module.book_params.reRegistrationCallback
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ErrorInterceptor(val context: Context) : Interceptor {

    /**
     * IOException from chain.proceed is outside the try and reaches the caller; only errors from
     * the report are swallowed.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request = chain.request()
        // bearer token added to the request
        val token = context.getUserBearerToken() ?: ""
        val response: Response = chain.proceed(
            request.newBuilder().header(
                "Authorization",
                token
            ).method(request.method, request.body).build()
        )
        try {
            Log.d("DREG_CODE", "Code : " + response.code)
           reRegistrationCallback()?.reRegistrationException(context, "retrofit builder", response.code)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return response

    }

    /**
     * Proceeds with a rebuilt request carrying no token, then logs its code and message.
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
