/*
 * Creates Retrofit service proxies for a caller-given base URL, and builds a new OkHttp client on
 * every call. Requests pass through the BackendHost interceptor, then a request-line logger, and
 * then ErrorInterceptor when withToken is true. ErrorInterceptor adds the bearer token and reports
 * each status code. setTimeout is applied to the builder last.
 */
package com.melvolio.hadith_module.api

import android.content.Context
import android.util.Log
import com.dorrovia.utils.helpers.setTimeout
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIService(private val context: Context, private var withToken: Boolean = false) {
    private val TAG: String = "APIService"

    fun <T> createService(clazz: Class<T>?, endPoint:String): T {
        // Retrofit tries converters in the order they are registered, so the scalars converter
        // handles String and primitive bodies before Gson takes the rest.
        val retrofit = Retrofit.Builder()
                .baseUrl(endPoint)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient())
                .build()
        return retrofit.create(clazz)
    }

    private fun okHttpClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        okHttpClient.addInterceptor(httpLoggingInterceptor())
        if (withToken)
            okHttpClient.addInterceptor(ErrorInterceptor(context))
        okHttpClient.setTimeout()
        return okHttpClient.build()
    }

    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message -> Log.d(TAG, "log: http log: $message") }
        // BASIC level logs only the request and response lines, not headers or bodies.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }

}
