/*
 * Reports a download's progress, the finished file path, or a failure reason to the caller.
 */
package com.melvolio.media.domain.util

interface MediaDownloadCallbacks {
    fun onProgress(percent: Int)
    fun onCompleted(filePath: String)
    fun onFailed(reason: String)
}
