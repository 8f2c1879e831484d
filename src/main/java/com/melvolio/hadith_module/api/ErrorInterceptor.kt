/*
 * Adds the user's bearer token as the Authorization header and sends the request. It then passes
 * the response status code to the re-registration callback and returns the response unchanged.
 */
package com.melvolio.hadith_module.api

import android.content.Context
import android.util.Log
import com.melvolio.core_module.sign_in_helper.getUserBearerToken
import com.melvolio.hadith_module.hadith_params.reRegistrationCallback
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // If there is no token, the header is still sent, with an empty value.
        val token = context.getUserBearerToken() ?: ""

        val builder = originalRequest.newBuilder()
                .header("Authorization", token)
                .method(originalRequest.method, originalRequest.body)

        val response = chain.proceed(builder.build())
        try {
            Log.d("DREG_CODE","Code : ${response.code}")
            // Every status code is reported, success codes included. The safe call skips reporting
            // when no callback is returned, and any exception is caught so the response still
            // reaches the caller.
            reRegistrationCallback()?.reRegistrationException(context, "retrofit builder", response.code)
        } catch (e: Exception){
            e.printStackTrace()
        }

        return response
    }

    private fun printMessage(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val newRequest = originalRequest.newBuilder()
                .method(originalRequest.method, originalRequest.body)
                .build()
        val response = chain.proceed(newRequest)
        response.close()
        try {
            Log.d("DREG_CODE","Code : ${response.code}")
            Log.d("DREG_CODE","Message : ${response.message}")
        } catch (e: Exception){
            e.printStackTrace()
        }
        return response
    }


}
