/*
 * Builds Retrofit service proxies for a given base URL, with no response cache. Each createService
 * call builds a new OkHttpClient whose chain runs BackendHost.interceptor, then request-line
 * logging, then ErrorInterceptor only when withToken is true. The timeout settings from setTimeout
 * are applied last.
 */
package com.melvolio.webapi

import android.content.Context
import android.util.Log

import com.melvolio.authentication.ErrorInterceptor
import com.utils.helpers.setTimeout

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIService(private val context: Context, private var withToken: Boolean = false) {
    private val TAG = "APIService"

    /**
     * Retrofit rejects an endPoint whose path does not end in a slash. Scalars is registered
     * before Gson, so String and primitive bodies use it and all other types fall through to Gson.
     */
    fun <T> createService(clazz: Class<T>, endPoint: String): T {
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient()).build().create(clazz)
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        // Basic-level logging writes only request and response lines to logcat, not bodies.
        builder.addInterceptor(httpLoggingInterceptor())
        if (withToken) {
            builder.addInterceptor(ErrorInterceptor(context))
        }
        builder.setTimeout()
        return builder.build()
    }

    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message ->
            Log.d(TAG, "log: http log: $message")
        }
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }
}
