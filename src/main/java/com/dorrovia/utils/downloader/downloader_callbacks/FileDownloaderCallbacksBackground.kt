/*
 * Runs a FileDataDownloader with no UI and forwards its progress and results to a Callback. Files
 * whose extension is not ".zip" finish at downloadSuccess, while ".zip" files finish only when
 * unZipSuccess fires. Download and unzip errors both end in onProcessCancelled, and unzip errors
 * are also logged through ErrorLogHandler. downloadData must run before cancelDownload.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.content.Context
import com.dorrovia.tos.common.ErrorLogHandler
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.downloder_file.FileDataDownloader

class FileDownloaderCallbacksBackground(var activity: Context, var baseUrl: String,
                                        var rootFolder: String, var fileName: String, var extension: String,
                                        var tag: String, var callback: Callback) {
    private lateinit var downloader: FileDataDownloader

    fun downloadData(){
        downloader = FileDataDownloader(baseUrl, rootFolder, fileName, extension,
            object : OnProgressListenerFile {
                override fun startDownload() {

                }

                override fun downloadProgress(progress: Int, fileSize: Double) {
               // Only the percentage is forwarded; fileSize is dropped.
               callback.onProgressUpdate(progress)
                }

                override fun downloadError(message: String) {
                callback.onProcessCancelled()
                }

                override fun downloadSuccess() {
                    // The comparison is exact, so "zip" or ".ZIP" complete straight after
                    // download.
                    if (extension != ".zip") this@FileDownloaderCallbacksBackground.onProcessComplete()
                }

                override fun unZipError(message: String) {
                    ErrorLogHandler(activity, tag,"error when unzipping $tag",message)
                    callback.onProcessCancelled()
                }

                override fun unZipStart() {

                }
                override fun unZipSuccess() {
                    onProcessComplete()
                }

            })
        downloader.startDownload()
    }
    private fun onProcessComplete() {
        callback.onProcessComplete()
    }
    /**
     * Divides by 1048576 (1024 × 1024), so 5242880 gives 5.0.
     */
    fun size(size: Double): Double {
        return size / 1048576
    }
    fun cancelDownload(){
        // Throws UninitializedPropertyAccessException if downloadData has not been called yet,
        // because downloader is lateinit.
        downloader.cancelDownload()
    }
}
