/*
 * Downloads a file from a URL into a directory with PRDownloader and reports start, whole-percent
 * progress, success and failure to a progress listener. A completed download with the ".zip"
 * extension is then handed to UnZipper on the AsyncTask thread pool executor. download() starts
 * the request and then signals the start. The id it stores is what cancelDownload() needs to pause
 * the transfer. Cancel events, download errors and manual cancels all report the same error
 * message.
 */
package com.utils.downloder_zip

import android.os.AsyncTask
import android.util.Log

import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile as OnProgressListenerFile
import com.melvolio.core_module.core.util.unZipRar.UnZipper

class FileDownloader(
        private val downloadUrl: String,
        private val filePath: String,
        private val fileName: String,
        private val extension: String,
        private val onProgressListenerFile: OnProgressListenerFile
) {

    private val fileNameWithExtension = fileName + extension
    /**
     * filePath is joined directly to the name, so it has to end with a path separator for this to
     * match the file PRDownloader writes.
     */
    private val fullFile = filePath + fileNameWithExtension
    /**
     * This stays null until download() runs, and cancelDownload() does nothing while it is null.
     */
    var downloadId: Int? = null
        private set

    fun download() {
        startDownload()
        onProgressListenerFile.startDownload()
    }

    private fun startDownload() {
        downloadId = PRDownloader.download(downloadUrl, filePath, fileNameWithExtension)
                .build()
                .setOnStartOrResumeListener {
                }.setOnPauseListener {
                }.setOnCancelListener {
                    afterCancelOrError()
                }.setOnProgressListener {
                    it?.let { progress ->
                        val progressPercent = progress.currentBytes / progress.totalBytes.toDouble() * 100
                        Log.d("DREG_PROGRESS", "totalBytes: ${progress.totalBytes}")
                        Log.d("DREG_PROGRESS", "currentBytes: ${progress.currentBytes}")
                        Log.d("DREG_PROGRESS", "progress: ${progressPercent.toInt()}")
                        onProgressListenerFile.downloadProgress(progressPercent.toInt(), progress.totalBytes.toDouble())
                    }
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        onProgressListenerFile.downloadSuccess()
                        // The match is exact and includes the dot, so ".ZIP" or "zip" is not
                        // extracted.
                        if (extension == ".zip") {
                            UnZipper(fullFile, fileName, filePath, onProgressListenerFile).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
                        }
                    }

                    override fun onError(error: Error?) {
                        afterCancelOrError()
                    }
                })
    }

    private fun afterCancelOrError() {
        onProgressListenerFile.downloadError("User Cancel Download")
    }

    /**
     * The transfer is paused rather than cancelled. Because the pause listener is empty, the error
     * is reported here directly.
     */
    fun cancelDownload() {
        downloadId?.let {
            PRDownloader.pause(it)
            afterCancelOrError()
        }
    }

}
