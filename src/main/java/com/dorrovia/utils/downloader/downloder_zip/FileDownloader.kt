/*
 * Wraps one PRDownloader request that saves a remote file into a local folder and reports its
 * lifecycle to an OnProgressListenerFile. download() starts the request and stores its id, then
 * signals the listener. PRDownloader then drives the progress, completion, error and cancel
 * callbacks. When a file with the ".zip" extension completes, an UnZipper task runs on the
 * AsyncTask thread pool to extract it. Errors, cancellations and cancelDownload all report through
 * the same downloadError message.
 */
package com.dorrovia.utils.downloader.downloder_zip

import android.os.AsyncTask
import android.util.Log

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.melvolio.core_module.core.util.unZipRar.UnZipper

/**
 * Downloads a file with PRDownloader and unzips it when it is a zip archive
 */
class FileDownloader(
    private val downloadUrl: String,
    private val filePath: String,
    private val fileName: String,
    private val extension: String,
    private val onProgressListenerFile: OnProgressListenerFile
) {
    private val fileNameWithExtension: String = "$fileName$extension"
    /**
     * filePath is joined without a separator, so it must end with one: "/data/db/" + "items" +
     * ".zip" gives "/data/db/items.zip", the path UnZipper reads.
     */
    private val fullFile: String = "$filePath$fileNameWithExtension"

    /**
     * Stays null until download() runs, and cancelDownload does nothing while it is null.
     */
    var downloadId: Int? = null
        private set

    fun download() {
        startDownload()
        onProgressListenerFile.startDownload()
    }

    private fun startDownload() {
        Log.d("PRDOWNLOAD", "startDownload: \n${
            """
            $downloadUrl
            $filePath
            $fileNameWithExtension
        """.trimIndent()
        }")
        downloadId = PRDownloader.download(com.melvolio.core_module.network.BackendHost.url(downloadUrl), filePath, fileNameWithExtension)
            .build()
            .setOnStartOrResumeListener {}
            .setOnPauseListener {}
            .setOnCancelListener {
                afterCancelOrError()
            }
            .setOnProgressListener { progress ->
                progress?.let {
                    // Integer percent of bytes received, for example 512 of 2048 bytes gives 0.25
                    // * 100 = 25.
                    val progressPercent: Int = (progress.currentBytes.toDouble() / progress.totalBytes * 100).toInt()
                    Log.d("DREG_PROGRESS", "totalBytes: ${it.totalBytes}")
                    Log.d("DREG_PROGRESS", "currentBytes: ${it.currentBytes}")
                    Log.d("DREG_PROGRESS", "progress: $progressPercent")
                    onProgressListenerFile.downloadProgress(progressPercent, progress.totalBytes.toDouble())
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Success is reported before any extraction starts.
                    onProgressListenerFile.downloadSuccess()
                    // extract zip file
                    if (extension == ".zip") {
                        UnZipper(fullFile, fileName, filePath, onProgressListenerFile)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                    }
                }

                override fun onError(error: Error?) {
                    Log.d("FileDownloader", "onError: \n ${
                        """
                        ${error?.isConnectionError}
                        ${error?.isServerError}
                        ${error?.connectionException}
                        ${error?.serverErrorMessage}
                    """.trimIndent()
                    }")
                    afterCancelOrError()
                }
            })
    }

    private fun afterCancelOrError() {
        onProgressListenerFile.downloadError("User Cancel Download")
    }

    fun cancelDownload() {
        downloadId?.let {
            // Pauses the request by its id and reports the error message directly, without waiting
            // for PRDownloader's cancel listener.
            PRDownloader.pause(it)
            afterCancelOrError()
        }
    }


}
