/*
 * Creates Retrofit service implementations for a given base URL, each on its own freshly built
 * OkHttpClient. Requests pass BackendHost's interceptor, then body-level logging, then, when
 * withToken is true, ErrorInterceptor, which adds the bearer token; timeouts come from setTimeout.
 */
package com.melvolio.book_module.api

import android.content.Context
import android.util.Log
import com.dorrovia.utils.helpers.setTimeout
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

public class APIService(private val context: Context, private var withToken: Boolean = false) {
    private val TAG: String = "APIService"

    fun <T> createService(clazz: Class<T>, endPoint: String): T {

        // Retrofit tries converters in order, so scalar and String types go to the scalars
        // converter before Gson.
        val retrofit = Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            .build()
        return retrofit.create(clazz)
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        // Added ahead of ErrorInterceptor, so logged requests do not show the Authorization header
        // it sets.
        builder.addInterceptor(httpLoggingInterceptor())

        if (withToken) {
            builder.addInterceptor(ErrorInterceptor(context = context))
        }
        // timeout
        builder.setTimeout()
        return builder.build()
    }

    /**
     * setting up HttpLoggingInterceptor
     */
    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor { message -> Log.d(TAG, "log: http log: $message") }
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        return logging
    }

}
