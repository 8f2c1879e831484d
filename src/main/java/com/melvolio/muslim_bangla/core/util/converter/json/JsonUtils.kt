/*
 * Parses JSON into reified type T with the supplied Gson and returns any thrown exception as
 * Result.failure instead of rethrowing it.
 */
package com.melvolio.muslim_bangla.core.util.converter.json

import com.google.gson.Gson

inline fun <reified T> parseJson(json: String, gson: Gson): Result<T?> {
    return try {
        val data = gson.fromJson(json, T::class.java)
        Result.success(data)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
