/*
 * Runs the same FileDataDownloader flow as the dialog version but with no UI. Percent progress
 * goes to callback.onProgressUpdate. Download and unzip errors end in onProcessCancelled, and
 * unzip errors are also logged. Completion for ".zip" waits for unZipSuccess, and other extensions
 * complete on downloadSuccess.
 */
package com.dorrovia.utils.downloader_callbacks

import android.app.Activity

import com.dorrovia.tos.common.ErrorLogHandler
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloder_file.FileDataDownloader

class FileDownloaderCallbacksBackground(var activity: Activity, var baseUrl: String, var rootFolder: String, var fileName: String, var extension: String, var tag: String, var callback: Callback) {
    private lateinit var downloader: FileDataDownloader
    fun downloadData() {

        downloader = FileDataDownloader(
            baseUrl,
            rootFolder,
            fileName,
            extension,
            object : OnProgressListenerFile {
                override fun startDownload() {
                }

                override fun downloadProgress(progress: Int, fileSize: Double) {
                    callback.onProgressUpdate(progress)
                }

                override fun downloadError(message: String) {
                    callback.onProcessCancelled()
                }

                // The extension match is exact, so ".ZIP" or "zip" would complete here without
                // waiting for extraction.
                override fun downloadSuccess() {
                    if (extension != ".zip") {
                        onProcessComplete()
                    }


                }

                override fun unZipError(message: String) {
                    ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                    callback.onProcessCancelled()
                }

                override fun unZipSuccess() {
                    onProcessComplete()
                }

                override fun unZipStart() {
                }
            })

        downloader.startDownload()
    }

    fun size(size: Double): Double {
        return (size / (1024 * 1024).toDouble())
    }

    private fun onProcessComplete() {
        callback.onProcessComplete()
    }

    /**
     * downloader is lateinit, so this must follow downloadData. Otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    fun cancelDownload() {
        downloader.cancelDownload()
    }
}
