/*
 * Creates Retrofit service proxies whose OkHttp client stores responses in a disk cache shared by
 * every instance. The network interceptor gives each response fetched from the server a six-hour
 * max-age, so the cache keeps and reuses it. When no network is available, the offline interceptor
 * lets a request accept cached copies up to 30 days stale. Logging runs at BODY level, so full
 * request and response bodies reach logcat.
 */
package com.melvolio.hadith_module.api

import android.content.Context
import android.util.Log
import com.dorrovia.utils.helpers.setTimeout
import com.melvolio.core_module.isNetworkAvailable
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

class APIServiceCached(private val context: Context) {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk space for cached responses.
     */
    private val cacheSize = (10 * 1024 * 1024).toLong()
    private val TAG: String = "APIService"
    private val HEADER_CACHE_CONTROL = "Cache-Control"
    private val HEADER_PRAGMA = "Pragma"

    fun <T> createService(clazz: Class<T>, endPoint: String): T {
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
        okHttpClient.setTimeout()

        // Application interceptors run in the order they are added, so the logger sees the request
        // before offlineInterceptor rewrites its cache headers.
        okHttpClient.cache(cache())
                .addInterceptor(httpLoggingInterceptor())
                .addNetworkInterceptor(networkInterceptor())
                .addInterceptor(offlineInterceptor())
        return okHttpClient.build()
    }

    private fun cache(): Cache {
        // All clients built here share one Cache over the same directory.
        return synchronized(APIServiceCached::class.java) {
            // The first caller's context picks the cache directory, and every later call gets that
            // same Cache back under the class lock.
            sharedCache ?: Cache(File(context.cacheDir, "someIdentifier"), cacheSize).also { sharedCache = it }
        }
    }

    companion object {
        private var sharedCache: Cache? = null
    }

    private fun offlineInterceptor(): Interceptor {
        return Interceptor { chain ->
            Log.d(TAG, "offline interceptor: called.")
            var request = chain.request()

            // prevent caching when network is on. For that we use the "networkInterceptor"
            if (!context.isNetworkAvailable()) {
                // Example: a response fetched 10 days ago had a max-age of six hours, so it is
                // about nine and three-quarter days stale. That is within the 30-day allowance, so
                // it is served from the cache.
                val cacheControl = CacheControl.Builder()
                        .maxStale(30, TimeUnit.DAYS)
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

    private fun networkInterceptor(): Interceptor {
        return Interceptor { chain ->
            Log.d(TAG, "network interceptor: called.")
            // Network interceptors run only when a request actually reaches the server, so cache
            // hits skip this rewrite.
            val response = chain.proceed(chain.request())
            val cacheControl = CacheControl.Builder()
                    .maxAge(6, TimeUnit.HOURS) // can be configured
                    .build()
            response.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                    .build()
        }
    }

    private fun httpLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message -> Log.d(TAG, "log: http log: $message") }
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        return interceptor
    }

}
