/*
 * Sets 60-second connect, read and write timeouts on an OkHttp client builder.
 */
package com.dorrovia.utils.helpers

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

fun OkHttpClient.Builder.setTimeout() {
    connectTimeout(60, TimeUnit.SECONDS)
    readTimeout(60, TimeUnit.SECONDS)
    writeTimeout(60, TimeUnit.SECONDS)
}
