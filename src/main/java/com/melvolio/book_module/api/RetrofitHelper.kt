/*
 * Sends asynchronous Retrofit requests that return the body as a String and forwards the result to
 * optional listeners. getRetrofitResponse and getRetrofitResponseCached build a WebInterface
 * service on the same base URL, differing only in which NetworkClient client they use, then pass
 * it to getRetrofitWithResponse, which enqueues the call. getRetrofitResponseCachedKt adapts plain
 * lambdas to the listener interfaces.
 */
package com.melvolio.book_module.api

import android.app.Activity
import android.content.Context
import android.util.Log
import com.melvolio.core_module.api.NetworkClient
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal fun getRetrofitResponse(
    activity: Activity,
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
) {
    val webInterface = NetworkClient.createService(
        NetworkClient.getClientWithoutAuth(),
        WebInterface::class.java,
        "https://api.book-service.example/quran-hadith/api/"
    )
    getRetrofitWithResponse(webInterface, url, listener, errorListener)
}

internal fun Context.getRetrofitResponseCached(
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
): Call<String> {
    val webInterface = NetworkClient.createService(
        NetworkClient.getClientWithCacheWithoutAuth(),
        WebInterface::class.java,
        "https://api.book-service.example/quran-hadith/api/"
    )
    // Returns the enqueued Call so the caller can cancel it.
    return getRetrofitWithResponse(webInterface, url, listener, errorListener)
}

internal fun Context.getRetrofitResponseCachedKt(
    url: String,
    successListener: ((String) -> Unit)? = null,
    errorListener: ((Throwable) -> Unit)? = null
): Call<String> {
    // A null lambda acts as a no-op through the safe ?.invoke calls.
    return getRetrofitResponseCached(
        url,
        object : SuccessListener {
            override fun onResponse(response: String) {
                successListener?.invoke(response)
            }
        },
        object : ErrorListener {
            override fun onErrorResponse(t: Throwable) {
                errorListener?.invoke(t)
            }
        }
    )
}

fun getRetrofitWithResponse(
    webInterface: WebInterface,
    url: String,
    listener: SuccessListener? = null,
    errorListener: ErrorListener? = null
): Call<String> {
    val data = webInterface.getStringData(url)
    data.enqueue(object : Callback<String?> {
        override fun onResponse(call: Call<String?>, response: Response<String?>) {
            // A non-successful status or a null body reaches neither listener, so the caller gets
            // no callback then.
            if (response.isSuccessful && response.body() != null) {
                val response = response.body()!!
                Log.d("RETROFIT_RESPONSE", "url: $url")
                Log.d("RETROFIT_RESPONSE", "response: $response")
                listener?.onResponse(response)
            }
        }

        override fun onFailure(call: Call<String?>, t: Throwable) {
            // Network and conversion errors land here, as does cancelling the returned Call.
            errorListener?.onErrorResponse(t)
        }
    })
    return data
}

internal fun OkHttpClient.Builder.setTimeout(){
    // Sets 60 seconds for each timeout on the builder in place; build the client after calling
    // this.
    connectTimeout(60, TimeUnit.SECONDS)
    readTimeout(60, TimeUnit.SECONDS)
    writeTimeout(60, TimeUnit.SECONDS)
}
