/*
 * Runs the same FileDataDownloader flow with no UI and passes each event straight to the Callback.
 * Progress percentages go to onProgressUpdate, and download or unzip errors go to
 * onProcessCancelled. Completion comes from the download itself, or from unzipping when extension
 * is ".zip". downloadData must run before cancelDownload, because downloader is only assigned
 * there.
 */
package com.utils.downloader_callbacks

import android.app.Activity

import com.melvolio.common.ErrorLogHandler
import com.utils.complete_listener.OnProgressListenerFile
import com.utils.downloder_file.FileDataDownloader

class FileDownloaderCallbacksBackground (
    var activity: Activity,
    var baseUrl: String,
    var rootFolder: String,
    var fileName: String,
    var extension: String,
    var tag: String,
    var callback: Callback
) {

    private lateinit var downloader: FileDataDownloader
    fun downloadData() {
        downloader = FileDataDownloader(baseUrl, rootFolder, fileName, extension, object: OnProgressListenerFile {
            override fun downloadProgress(progress: Int, fileSize: Double) {
                callback.onProgressUpdate(progress)
            }

            override fun downloadError(message: String) {
                // The error message is dropped here; only unzip failures are logged through
                // ErrorLogHandler.
                callback.onProcessCancelled()
            }

            // A ".zip" download reports nothing at this point and waits for unZipSuccess or
            // unZipError instead.
            override fun downloadSuccess() {
                // Zip archives complete only after unzipping
                if (extension != ".zip")
                    onProcessComplete()
            }

            override fun unZipError(message: String) {
                ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                callback.onProcessCancelled()
            }

            override fun unZipSuccess() {
                onProcessComplete()
            }

            override fun startDownload() {
            }

            override fun unZipStart() {
            }
        })
        downloader.startDownload()
    }

    private fun onProcessComplete() {
        callback.onProcessComplete()
    }
    fun cancelDownload() {
        // Calling this before downloadData throws UninitializedPropertyAccessException, because
        // downloader is lateinit.
        downloader.cancelDownload()
    }

    // Converts bytes to megabytes
    fun size(size: Double): Double {
        return size / (1024 * 1024)
    }
}
