/*
 * Builds the app's OkHttp clients and Retrofit services, with or without a shared disk cache and
 * with or without a token authenticator. initialize must run first: the cached variants throw
 * without its stored context, and the authenticator is attached only once its context and callback
 * are set. Each builder stacks the host interceptor, fixed headers, an optional offline rewrite, a
 * retry loop with backoff and BASIC logging. Cached clients also rewrite each response's
 * Cache-Control at network level and all reuse the single Cache kept in httpCache.
 */
package com.melvolio.core_module.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.network.BackendHost
import com.melvolio.core_module.network.NetworkConstants
import com.melvolio.core_module.sign_in_helper.token_scheduler.TokenAuthenticator
import java.io.File
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object NetworkClient {
    private const val TAG = "NetworkClient"
    private const val CACHE_SIZE = 10L * 1024 * 1024 // 10 MB
    /**
     * Waits between attempts grow by 1.5 and are capped: 500, 750, 1125, 1687, 2530, 3795, 5692,
     * then 8000 ms.
     */
    private const val INITIAL_DELAY = 500L
    private const val MAX_DELAY = 8000L
    private const val BACKOFF_FACTOR = 1.5
    private const val HEADER_CACHE_CONTROL = "Cache-Control"
    private const val HEADER_PRAGMA = "Pragma"

    private var appContext: Context? = null
    private var onReLoginNeeded: ((((Boolean) -> Unit)) -> Unit)? = null
    /**
     * Set only by initialize and never cleared, so it only records that initialize ran at least
     * once.
     */
    private var isInitialized = false
    private var httpCache: Cache? = null

    fun initialize(context: Context, onReLoginNeeded: ((((Boolean) -> Unit)) -> Unit)) {
        // Only the application context is kept, so this object does not hold an Activity passed in
        // by the caller.
        this.appContext = context.applicationContext
        this.onReLoginNeeded = onReLoginNeeded
        this.isInitialized = true
        Log.d(TAG, "NetworkClient initialized")
    }

    /**
     * One logging interceptor is shared by every client built here. BASIC level logs request lines
     * and response codes only, and the Authorization value is masked.
     */
    private val loggingInterceptor by lazy {
        HttpLoggingInterceptor { message ->
            Log.d(TAG, "HTTP: $message")
        }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
            redactHeader("Authorization")
        }
    }

    // === Core API ===

    fun <T : Any> createService(okHttpClient: OkHttpClient, clazz: Class<T>, endPoint: String): T =
        Retrofit.Builder()
            .baseUrl(endPoint)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .callbackExecutor(mainThread)
            .build()
            .create(clazz)

    /**
     * Callbacks run on the main thread: Retrofit's own default on Android, made explicit for a host
     * that Retrofit does not take for Android (the JVM under Robolectric), where they would run on
     * OkHttp's threads and touch the views from there.
     */
    private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

    /**
     * Each call makes a new builder and ConnectionPool. With the default of one attempt, the retry
     * loop tries once and never sleeps.
     */
    fun getClient(totalAttempts: Int = 1): OkHttpClient =
        createBaseBuilder(totalAttempts).apply {
            addAuthenticatorIfNeeded(this)
        }.build()

    /**
     * The defaults keep a response fresh for 21600 seconds (6 hours) and let it be served offline
     * up to 30 days old. Throws if initialize has not stored a context.
     */
    fun getClientWithCache(totalAttempts: Int = 1, maxAgeSeconds: Int = 21600, maxStaleDays: Int = 30): OkHttpClient =
        appContext?.let { context ->
            createCachedClientBuilder(context, totalAttempts, maxAgeSeconds, maxStaleDays).apply {
                addAuthenticatorIfNeeded(this)
            }.build()
        } ?: throw IllegalStateException("NetworkClient not initialized")

    fun getClientWithoutAuth(totalAttempts: Int = 1): OkHttpClient =
        createBaseBuilder(totalAttempts).build()

    fun getClientWithCacheWithoutAuth(totalAttempts: Int = 1, maxAgeSeconds: Int = 21600, maxStaleDays: Int = 30): OkHttpClient =
        appContext?.let { context ->
            createCachedClientBuilder(context, totalAttempts, maxAgeSeconds, maxStaleDays).build()
        } ?: throw IllegalStateException("NetworkClient not initialized")

    /**
     * No retry loop or authenticator here, so a refresh call is one attempt apart from OkHttp's
     * own connection-failure retry.
     */
    fun getClientForTokenRefresh(): OkHttpClient = OkHttpClient.Builder()
        .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
        .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(BackendHost.interceptor)
        .addInterceptor(createTokenRefreshInterceptor())
        .addInterceptor(loggingInterceptor)
        .build()

    // === Builder helpers ===

    private fun createBaseBuilder(totalAttempts: Int): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(BackendHost.interceptor)
            .addInterceptor(createHeaderInterceptor())
            .addInterceptor(createRetryInterceptor(totalAttempts = totalAttempts))
            .addInterceptor(loggingInterceptor)

    /**
     * Application interceptors run in the order added, so the offline rewrite happens before the
     * retry loop, which resends the rewritten request. The network interceptor runs only when a
     * request reaches the network, so responses served from cache are not rewritten.
     */
    private fun createCachedClientBuilder(context: Context, totalAttempts: Int, maxAgeSeconds: Int, maxStaleDays: Int): OkHttpClient.Builder =
        OkHttpClient.Builder()
            .connectionPool(ConnectionPool(5, 5, TimeUnit.MINUTES))
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .cache(createCache(context))
            .addInterceptor(BackendHost.interceptor)
            .addInterceptor(createHeaderInterceptor())
            .addInterceptor(createOfflineInterceptor(maxStaleDays))
            .addInterceptor(createRetryInterceptor(totalAttempts = totalAttempts, supportsOfflineFallback = true))
            .addInterceptor(loggingInterceptor)
            .addNetworkInterceptor(createNetworkCacheInterceptor(maxAgeSeconds))

    private fun addAuthenticatorIfNeeded(builder: OkHttpClient.Builder) {
        if (isInitialized && onReLoginNeeded != null && appContext != null) {
            // The non-null assertions rely on the check just above.
            builder.authenticator(TokenAuthenticator.getInstance(appContext!!, onReLoginNeeded!!))
        }
    }

    /**
     * Synchronized so two threads cannot open two Cache objects on one directory. Once created,
     * the first caller's directory is reused for every later context.
     */
    @Synchronized
    private fun createCache(context: Context): Cache {
        val cacheDir = File(context.cacheDir, "http_cache")
        return httpCache ?: Cache(cacheDir, CACHE_SIZE).also { httpCache = it }
    }

    /**
     * addHeader appends, so if a request already carries one of these headers it ends up with two
     * values.
     */
    private fun createHeaderInterceptor(): Interceptor =
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("User-Agent", NetworkConstants.CHROME_USER_AGENT)
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "application/json")
                    .build()
            )
        }

    private fun createTokenRefreshInterceptor(): Interceptor =
        Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader("User-Agent", NetworkConstants.CHROME_USER_AGENT)
                    .addHeader("Connection", "keep-alive")
                    .addHeader("Accept", "application/json")
                    .build()
            )
        }

    private fun createOfflineInterceptor(maxStaleDays: Int): Interceptor =
        Interceptor { chain ->
            var request = chain.request()
            // The comparison with false makes a missing context count as online, so no rewrite
            // happens before initialize.
            if (appContext?.isNetworkAvailable() == false) {
                Log.d(TAG, "Offline: using cache")
                // only-if-cached makes OkHttp answer from cache or return a 504 with no
                // cacheResponse; max-stale accepts entries up to maxStaleDays past their
                // freshness.
                val cacheControl = CacheControl.Builder()
                    .maxStale(maxStaleDays, TimeUnit.DAYS)
                    .onlyIfCached()
                    .build()
                request = request.newBuilder()
                    .removeHeader(HEADER_PRAGMA)
                    .removeHeader(HEADER_CACHE_CONTROL)
                    .cacheControl(cacheControl)
                    .build()
            }
            chain.proceed(request)
        }

    private fun createNetworkCacheInterceptor(maxAgeSeconds: Int): Interceptor =
        Interceptor { chain ->
            val response = chain.proceed(chain.request())
            // Overrides whatever the server sent, so with 21600 every stored response carries
            // "max-age=21600" and is fresh for 6 hours.
            val cacheControl = CacheControl.Builder()
                .maxAge(maxAgeSeconds, TimeUnit.SECONDS)
                .build()
            response.newBuilder()
                .removeHeader(HEADER_PRAGMA)
                .removeHeader(HEADER_CACHE_CONTROL)
                .header(HEADER_CACHE_CONTROL, cacheControl.toString())
                .build()
        }

    /**
     * Tries up to totalAttempts times, returning the first success or, with offline fallback, any
     * response that came from the cache. A non-success response, 4xx included, counts as a failure
     * and is retried.
     */
    private fun createRetryInterceptor(
        totalAttempts: Int,
        supportsOfflineFallback: Boolean = false
    ): Interceptor = Interceptor { chain ->
        val request = chain.request()
        var lastIOException: IOException? = null
        var lastResponse: Response? = null
        var delay = INITIAL_DELAY

        repeat(totalAttempts) { attempt ->
            try {
                // The previous failed response is closed before the next attempt so its connection
                // is released.
                lastResponse?.close()
                lastResponse = chain.proceed(request)

                if (supportsOfflineFallback) {
                    if (lastResponse.isSuccessful || lastResponse.cacheResponse != null) {
                        return@Interceptor lastResponse
                    }
                } else {
                    if (lastResponse.isSuccessful) return@Interceptor lastResponse
                }
            } catch (e: IOException) {
                lastIOException = e
                Log.e(TAG, "Attempt ${attempt + 1}/$totalAttempts failed: ${e.message}")

                if (supportsOfflineFallback && appContext?.isNetworkAvailable() == false) {
                    Log.d(TAG, "Offline detected, skipping retry")
                    return@repeat
                }
            }

            if (attempt < totalAttempts - 1) {
                // Blocks the thread running the call for the whole wait.
                Thread.sleep(delay)
                delay = (delay * BACKOFF_FACTOR).toLong().coerceAtMost(MAX_DELAY)
            }
        }

        if (supportsOfflineFallback && lastResponse?.cacheResponse != null) {
            return@Interceptor lastResponse!!
        }

        // Example: offline with no cached entry and three attempts. Each try gets a 504 with no
        // cacheResponse, the loop sleeps 500 then 750 ms, and this closes the last 504 and throws
        // "Failed after 3 attempts". The HTTP status never reaches the caller.
        lastResponse?.close()
        throw lastIOException ?: IOException("Failed after $totalAttempts attempts")
    }
}
