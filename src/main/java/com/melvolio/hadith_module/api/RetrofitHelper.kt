/*
 * Sends asynchronous string requests through a WebInterface built by NetworkClient and reports
 * results to optional listeners. Each entry point builds the service with a NetworkClient client
 * and a fixed base URL. It then hands off to getRetrofitWithResponse, which enqueues the call and
 * routes a successful non-null body to SuccessListener and a transport failure to ErrorListener.
 * The lambda variant only wraps its lambdas into those interfaces.
 */
package com.melvolio.hadith_module.api

import android.app.Activity
import android.content.Context
import android.util.Log

import com.melvolio.core_module.api.NetworkClient

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun getRetrofitResponse(
    activity: Activity,
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
) {
    val retrofit = NetworkClient.createService(
        NetworkClient.getClientWithoutAuth(),
        WebInterface::class.java,
        "https://api.books-service.example/quran-hadith/api/"
    )
    getRetrofitWithResponse(retrofit, url, listener, errorListener)
}

/**
 * Wraps each lambda in a listener object; a null lambda yields a listener whose call does nothing.
 */
fun Context.getRetrofitResponseCachedKt(
    url: String,
    successListener: ((response: String) -> Unit)? = null,
    errorListener: ((t: Throwable) -> Unit)? = null,
): Call<String> {
    return this.getRetrofitResponseCached(url, object : SuccessListener {
        override fun onResponse(response: String) {
            successListener?.invoke(response)
        }
    }, object : ErrorListener {
        override fun onErrorResponse(t: Throwable) {
            errorListener?.invoke(t)
        }
    })
}

/**
 * Same flow as getRetrofitResponse, but uses NetworkClient.getClientWithCacheWithoutAuth and
 * returns the Call so the caller can cancel it.
 */
fun Context.getRetrofitResponseCached(
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
): Call<String> {
    val retrofit = NetworkClient.createService(
        NetworkClient.getClientWithCacheWithoutAuth(),
        WebInterface::class.java,
        "https://api.books-service.example/quran-hadith/api/"
    )
    return getRetrofitWithResponse(retrofit, url, listener, errorListener)
}

fun getRetrofitWithResponse(
    webInterface: WebInterface,
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
): Call<String> {
    val call = webInterface.getStringData(url)

    // enqueue returns at once and the request runs off the calling thread, so the Call is returned
    // before any callback fires.
    call.enqueue(object : Callback<String> {
        override fun onResponse(
            call: Call<String>,
            response: Response<String>
        ) {
            // Unsuccessful responses are silently ignored
            if (response.isSuccessful && response.body() != null) {
                val jsonResponse: String = response.body()!!

                Log.d("RETROFIT_RESPONSE", "url: $url")
                Log.d("RETROFIT_RESPONSE", "response: $jsonResponse")

                listener?.onResponse(jsonResponse)
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            // Only failures that reach onFailure, such as I/O errors, are reported here; HTTP
            // error codes arrive in onResponse instead.
            errorListener?.onErrorResponse(t)
        }
    })

    return call
}

/**
 * Sets connect, read and write timeouts to 60 seconds each on this builder.
 */
fun OkHttpClient.Builder.setTimeout() {
    connectTimeout(60L, TimeUnit.SECONDS)
    readTimeout(60L, TimeUnit.SECONDS)
    writeTimeout(60L, TimeUnit.SECONDS)
}
