/*
 * Warms up two things ahead of use: a WebView on the main thread, and HTTP connections to a fixed
 * list of hosts through OkHttp. The two functions don't depend on each other. The WebView warm-up
 * is fire-and-forget on a shared scope, while the network warm-up suspends its caller until every
 * HEAD request has finished or failed. Failures in either are only logged.
 */
package com.melvolio.webview

import android.content.Context
import android.util.Log
import android.webkit.WebView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * SupervisorJob keeps one failed child from cancelling the scope, and the Main dispatcher puts
 * WebView construction on the UI thread.
 */
private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

fun Context.backgroundWebViewWarmUp() {
    // Returns at once; the warm-up runs later as a coroutine on the main thread.
    applicationScope.launch {
        try {
            // Built from applicationContext, so the WebView holds no Activity reference even when
            // the receiver is an Activity.
            val webView = WebView(applicationContext)
            // Enable JavaScript
            webView.settings.javaScriptEnabled = true

            // about:blank exercises the rendering engine without a network request.
            webView.loadUrl("about:blank")
            Log.d("WARMUP", "WebView warmed up")
        } catch (e: Exception) {
            Log.e("WARMUP", "WebView warm-up failed, Error: $e")
        }
    }
}

/**
 * Switches to the IO dispatcher because execute() blocks, and returns only after all six requests
 * end, each bounded by the connect and read timeouts.
 */
suspend fun prepareNetworkConnections() = withContext(Dispatchers.IO) {

    val urlsToWarm = listOf(
        "https://portal.example",
        "https://article.portal.example",
        "https://marriage.portal.example",
        "https://portal.example/products",
        "https://portal.example/user/products",
        "https://portal.example/land-purchase"
    )

    val client = OkHttpClient.Builder()
        // CONFIGURATION:
        // up to 5 idle connections, kept alive for 2 minutes
        .connectionPool(ConnectionPool(5, 2, TimeUnit.MINUTES))
        // Fail fast if server is unresponsive (15s)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        // Retry on connection failure
        .retryOnConnectionFailure(true)
        // Follow redirects
        .followRedirects(true)
        .build()

    // Launch all requests in parallel
    val jobs = urlsToWarm.map { url ->
        async {
            // Catching inside each async keeps one failing host from failing withContext and
            // cancelling the other requests.
            try {
                val request = Request.Builder()
                    .url(url)
                    // HEAD is lighter than GET
                    .head()
                    // Explicitly ask for keep-alive
                    .addHeader("Connection", "keep-alive")
                    .addHeader("User-Agent", "Mozilla/5.0 (Linux; Android) Chrome/120.0.0.0 Mobile Safari/537.36")
                    .build()

                // use closes the response, so its connection goes back to the pool.
                client.newCall(request).execute().use { response ->
                    Log.d("PREFETCH", "Ready: ${request.url.host}")
                }
            } catch (e: Exception) {
                // Prefetch failures are only logged
                Log.e("PREFETCH", "Failed: $url - ${e.message}")
            }
        }
    }

    // Wait for all prefetch operations to finish
    jobs.awaitAll()
}
