/*
 * Sets one timeout, in seconds, for connect, read and write on an OkHttp builder, in place.
 */
package com.utils.helpers

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@JvmOverloads
fun OkHttpClient.Builder.setTimeout(timeoutInSeconds: Long = 60L) {
    connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
    readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
    writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
}
