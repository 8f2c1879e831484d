/*
 * Builds a Retrofit implementation of any service interface against a given base url. A new
 * OkHttpClient is built on every call, with the shared BackendHost interceptor and 30-second
 * connect and read timeouts. Scalars is registered before Gson, so Retrofit tries it first and
 * plain String bodies skip JSON parsing.
 */
package com.melvolio.webapi

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/** Retrofit services for the lecture (boyan) API, which needs no user token. */
object APIServiceBoyan {
    @JvmStatic
    fun <T> createService(clazz: Class<T>, endPoint: String): T {
        val client = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client).build().create(clazz)
    }
}
