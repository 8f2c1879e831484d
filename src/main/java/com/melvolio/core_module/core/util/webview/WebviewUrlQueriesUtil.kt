package com.melvolio.core_module.core.util.webview

import android.net.Uri

/**
 * Add a single query parameter to this URL, skipped when the value is null or blank.
 */
fun String.addSingleQuery(key: String, value: String?): String {
    // Returns the string unchanged rather than appending an empty parameter.
    if (value.isNullOrBlank()) return this

    val uri = Uri.parse(this)
        .buildUpon()
        .appendQueryParameter(key, value)
        .build()

    return uri.toString()
}


/**
 * Add multiple query parameters to this URL, skipping null or blank values.
 */
fun String.addMultipleQueries(params: Map<String, String?>): String {
    val builder = Uri.parse(this).buildUpon()

    params.forEach { (key, value) ->
        if (!value.isNullOrBlank()) {
            // Appends rather than replaces, so an existing key in the URL ends up duplicated.
            builder.appendQueryParameter(key, value)
        }
    }

    return builder.build().toString()
}
