/*
 * Builds Retrofit services whose OkHttpClient keeps a 10 MB disk cache under the app cache
 * directory and forces responses to be cacheable. The network interceptor replaces each network
 * response's caching headers with a six-hour max-age, and the offline interceptor, when
 * isNetworkAvailable is false, lets requests accept cached entries up to 30 days stale.
 * Application interceptors run in order: BackendHost, logging, then the offline one.
 */
package com.melvolio.book_module.api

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

public class APIServiceCached(private val context: Context) {
    /**
     * 5 * 1024 * 1024 * 2 = 10,485,760 bytes.
     */
    private val cacheSize = (5 * 1024 * 1024 * 2).toLong() // 10 mb
    private val TAG: String = "APIService"
    private val HEADER_CACHE_CONTROL = "Cache-Control"
    private val HEADER_PRAGMA = "Pragma"

    public fun <T> createService(clazz: Class<T>, endPoint: String): T {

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
        // timeout
        builder.setTimeout()

        builder.cache(cache())
            .addInterceptor(httpLoggingInterceptor())
            .addNetworkInterceptor(networkInterceptor())
            .addInterceptor(offlineInterceptor())
        return builder.build()
    }

    private fun cache(): Cache {
        return Cache(File(context.cacheDir, "someIdentifier"), cacheSize)
    }

    /**
     * this interceptor will be called both if the network is available and if the network is not available
     */
    private fun offlineInterceptor(): Interceptor {
        return Interceptor { chain ->
            Log.d(TAG, "offline interceptor: called.")
            var request = chain.request()

            // when offline, allow stale cached responses
            if (!isNetworkAvailable(context)) {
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

    /**
     * this interceptor makes sure that the caching works
     */
    private fun networkInterceptor(): Interceptor {
        // Runs only when a request actually reaches the network, so cache hits skip it.
        return Interceptor { chain ->
            Log.d(TAG, "network interceptor: called.")
            val response = chain.proceed(chain.request())
            // Serializes as max-age=21600, that is 6 * 3600 seconds.
            val cacheControl = CacheControl.Builder()
                .maxAge(6, TimeUnit.HOURS) // 6 hours
                .build()

            response.newBuilder()
                .removeHeader(HEADER_PRAGMA)
                .removeHeader(HEADER_CACHE_CONTROL)
                .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                .build()
        }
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
