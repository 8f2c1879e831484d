/*
 * Downloads one file with PRDownloader into a given directory and, when the extension is ".zip",
 * passes the finished archive to UnZipper on the AsyncTask thread pool. The caller builds the
 * object with the target name and extension, calls download(), and may later call
 * cancelDownload(). Every outcome goes to the OnProgressListenerFile passed in, which gets
 * startDownload, percentage progress, downloadSuccess and downloadError.
 */
package com.dorrovia.utils.downloder_zip

import android.os.AsyncTask
import android.util.Log
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dorrovia.utils.completeListener.OnProgressListenerFile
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
     * Path and name are joined with no separator, so filePath must end with one; for example
     * "/data/books/" + "book" + ".zip" gives "/data/books/book.zip", the file PRDownloader writes
     * and UnZipper reads.
     */
    private val fullFile: String = filePath + fileNameWithExtension
    /**
     * Holds the id PRDownloader returns in startDownload; it stays null until download() runs, and
     * while it is null cancelDownload does nothing.
     */
    var downloadId: Int? = null
        private set

    fun download() {
        startDownload()
        onProgressListenerFile.startDownload()
    }

    private fun startDownload() {
        downloadId = PRDownloader.download(
            downloadUrl,
            filePath + "",
            fileNameWithExtension
        )
            .build()
            .setOnStartOrResumeListener {

            }
            .setOnPauseListener {

            }
            .setOnCancelListener {
                afterCancelOrError()
            }
            .setOnProgressListener { progress ->
                if (progress != null) {
                    val current: Double = progress.currentBytes.toDouble()
                    val total: Double = progress.totalBytes.toDouble()
                    // Example: 512 of 2048 bytes gives 25. When totalBytes is 0, the division
                    // gives NaN or Infinity, and toInt turns these into 0 or Int.MAX_VALUE.
                    val percent = (current / total * 100.0).toInt()
                    Log.d("DREG_PROGRESS", "totalBytes: ${progress.totalBytes}")
                    Log.d("DREG_PROGRESS", "currentBytes: ${progress.currentBytes}")
                    Log.d("DREG_PROGRESS", "progress: $percent")
                    onProgressListenerFile.downloadProgress(percent, progress.totalBytes.toDouble())
                }
            }
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // Success is reported before extraction is even started, and for any other
                    // extension nothing follows it.
                    onProgressListenerFile.downloadSuccess()
                    if (extension == ".zip") {
                        val unZip =
                            UnZipper(fullFile, fileName, filePath, onProgressListenerFile)
                        unZip.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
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

    fun cancelDownload() {
        downloadId?.let {
            PRDownloader.pause(it)
            afterCancelOrError()
        }
    }
}
