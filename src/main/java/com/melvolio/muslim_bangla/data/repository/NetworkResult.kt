/*
 * Outcome of a network call: success with data, error with message and optional code, or loading.
 */
package com.melvolio.muslim_bangla.data.repository

sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()
    data class Error(val message: String, val code: Int? = null) : NetworkResult<Nothing>()
    data object Loading : NetworkResult<Nothing>()
}
