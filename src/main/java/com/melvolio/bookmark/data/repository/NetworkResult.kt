package com.melvolio.bookmark.data.repository

/**
 * 네트워크 요청 결과를 나타내는 sealed class
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()
    /**
     * code is optional, so an error can exist without any status code.
     */
    data class Error(val message: String, val code: Int? = null) : NetworkResult<Nothing>()
    data object Loading : NetworkResult<Nothing>()
}
