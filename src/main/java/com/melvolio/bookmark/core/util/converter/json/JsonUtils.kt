/*
 * Wraps Gson parsing in a Result, so callers handle malformed JSON without a try/catch.
 */
package com.melvolio.bookmark.core.util.converter.json

import com.google.gson.Gson

inline fun <reified T> parseJson(json: String, gson: Gson): Result<T> {
    return try {
        Result.success(gson.fromJson(json, T::class.java))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
