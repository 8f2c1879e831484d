/*
 * Builds a Retrofit service for any interface and base URL, decoding JSON with Gson. Every service
 * built here shares one OkHttp client.
 */
package com.dorrovia.utils.webapi

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** Retrofit services of the reciter list (WebInterface), JSON through Gson. */
object ApiServiceForReciter {
    /**
     * The client is built on first use and is then reused. It carries the BackendHost interceptor
     * and 30-second connect and read timeouts.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Lets Java call this as a static method.
     */
    @JvmStatic
    fun <S> createService(serviceClass: Class<S>, baseUrl: String): S =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(serviceClass)
}
