/*
 * Builds Retrofit services that always pass through ErrorInterceptor and an on-disk HTTP cache.
 * Application interceptors run as added: BackendHost.interceptor, logging, offline handling, then
 * ErrorInterceptor. The network interceptor runs only when a request actually reaches the server,
 * and it rewrites the response caching headers before the cache stores the response. Online,
 * cached responses are reused for 30 seconds. Offline, requests accept cached responses up to 30
 * days stale.
 */
package com.melvolio.webapi

import android.app.Activity
import android.util.Log

import com.melvolio.muslim_bangla.application.MuslimBanglaApp
import com.melvolio.authentication.ErrorInterceptor
import com.utils.Utils
import com.utils.helpers.setTimeout

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class APIServiceAuthorised(private val activity: Activity) {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. Past this size, OkHttp evicts the least recently used
     * entries.
     */
    private val cacheSize: Long = 10 * 1024 * 1024 // 10 MB
    private val TAG = "APIService"
    private val HEADER_CACHE_CONTROL = "Cache-Control"
    private val HEADER_PRAGMA = "Pragma"

    fun <T> createService(clazz: Class<T>, endPoint: String): T {
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient()).build().create(clazz)
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        // The cache is consulted after every application interceptor, so the headers set by
        // offlineInterceptor are in place when the lookup happens.
        builder.cache(cache())
            .addInterceptor(httpLoggingInterceptor())
            .addNetworkInterceptor(networkInterceptor())
            .addInterceptor(offlineInterceptor())
        builder.addInterceptor(ErrorInterceptor(activity))
        builder.setTimeout()
        return builder.build()
    }

    // Cache
    private fun cache(): Cache {
        // Locking on the companion means that concurrent calls create at most one Cache for this
        // class per process.
        synchronized(Companion) {
            sharedCache?.let { return it }
            // This throws NullPointerException if the application instance has not been set yet.
            val cacheDir = MuslimBanglaApp.muslimBanglaApp!!.cacheDir
            val cacheFile = File(cacheDir, "someIdentifier")
            return Cache(cacheFile, cacheSize).also { sharedCache = it }
        }
    }

    private companion object {
        private var sharedCache: Cache? = null
    }

    // OFFLINE INTERCEPTOR
    private fun offlineInterceptor(): okhttp3.Interceptor {
        return Interceptor { chain ->
            Log.d(TAG, "offline interceptor: called.")
            var request = chain.request()

            // Only when offline: allow stale cached responses. Online responses are handled by the "networkInterceptor"
            if (!Utils.isNetworkAvailable(MuslimBanglaApp.muslimBanglaApp)) {
                val cacheControl = CacheControl.Builder()
                    .maxStale(30, TimeUnit.DAYS)    // tolerate 30 days stale
                    .build()

                request = request.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .cacheControl(cacheControl)
                    .build()
            }
            chain.proceed(request)
        }
    }

    // NETWORK INTERCEPTOR
    private fun networkInterceptor(): okhttp3.Interceptor {
        return Interceptor { chain ->
            Log.d(TAG, "network interceptor: called.")

            // The server's own caching headers are discarded. A cacheable response is therefore
            // fresh for 30 seconds: a repeat request at 20 s is answered from the cache, while one
            // at 40 s goes back to the server.
            val response = chain.proceed(chain.request())

            val cacheControl = CacheControl.Builder()
                .maxAge(30, TimeUnit.SECONDS)   // responses stay fresh in the cache for 30 seconds
                .build()

            response.newBuilder()
                .removeHeader(HEADER_PRAGMA)
                .removeHeader(HEADER_CACHE_CONTROL)
                .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                .build()
        }
    }

    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message ->
            Log.d(TAG, "log: http log: $message")
        }
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        return interceptor
    }
}
