package com.melvolio.core_module.core.util.download2

/**
 * Outcome of a download operation: the data, or an error code (see DownloadConstants.ErrorCode)
 * with its message.
 */
sealed class DownloadResult<out T> {
    data class Success<out T>(val data: T) : DownloadResult<T>()

    data class Error(
        val code: Int,
        val message: String,
        val exception: Throwable? = null
    ) : DownloadResult<Nothing>()
}

object DownloadResultFactory {
    fun <T> success(data: T): DownloadResult<T> = DownloadResult.Success(data)

    fun error(code: Int, message: String, exception: Throwable? = null): DownloadResult<Nothing> =
        DownloadResult.Error(code, message, exception)
}
