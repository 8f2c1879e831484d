/*
 * Builds Retrofit services backed by an on-disk HTTP cache, delivering callbacks on the main
 * thread. Application interceptors run as added: BackendHost.interceptor, logging, then offline
 * handling. The network interceptor runs only on real server calls and rewrites caching headers so
 * responses stay fresh for 6 hours. Offline, requests accept entries up to 30 days stale. The
 * Cache object is created once and kept in this class's companion, separate from the one in
 * APIServiceAuthorised, although both use the same directory name.
 */
package com.melvolio.webapi

import android.util.Log

import com.melvolio.muslim_bangla.application.MuslimBanglaApp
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

class APIServiceCached() {
    private val cacheSize: Long = 10 * 1024 * 1024 // 10 MB
    private val TAG = "APIService"
    private val HEADER_CACHE_CONTROL = "Cache-Control"
    private val HEADER_PRAGMA = "Pragma"

    fun <T> createService(clazz: Class<T>, endPoint: String): T {
        // Each call builds a new Retrofit and OkHttpClient. Only the Cache object is reused across
        // calls.
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient())
            // Callbacks on the main thread, as Retrofit gives them on Android (not on the JVM under Robolectric).
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            .build().create(clazz)
    }

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder().addInterceptor(com.melvolio.core_module.network.BackendHost.interceptor)
        builder.setTimeout()
        builder.cache(cache())
            .addInterceptor(httpLoggingInterceptor())
            .addNetworkInterceptor(networkInterceptor())
            .addInterceptor(offlineInterceptor())
        return builder.build()
    }

    // Cache
    private fun cache(): Cache {
        // Locking on the companion means that concurrent callers create at most one Cache for this
        // class.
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

            val response = chain.proceed(chain.request())

            // Example: a response fetched at time zero answers every repeat request for the next 6
            // hours without contacting the server. After that, online requests go to the network
            // again and refresh the entry.
            val cacheControl = CacheControl.Builder()
                .maxAge(6, TimeUnit.HOURS)   // responses stay fresh in the cache for 6 hours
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
        // Log.isLoggable returns false for DEBUG unless the APIService tag is enabled, for example
        // through adb setprop log.tag.APIService. By default, nothing at all is logged for HTTP
        // traffic here.
        interceptor.level = if (Log.isLoggable(TAG, Log.DEBUG)) HttpLoggingInterceptor.Level.BODY
        else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }
}
