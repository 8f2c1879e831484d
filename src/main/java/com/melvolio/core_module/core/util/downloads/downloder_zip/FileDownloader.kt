/*
 * Downloads one file into filePath through the shared TosDownloadManager instance and forwards its
 * events to a CoreOnProgressListenerFile. download() starts the transfer with the private listener
 * and stores the returned id. cancelDownload() pauses the transfer only once that id is set. The
 * listener turns byte counts into a percentage and reports success. For a ".zip" it then passes
 * the file to UnZipper on the thread pool. Cancels and errors go through one shared error report.
 */
package com.melvolio.core_module.core.util.downloads.downloder_zip

import android.os.AsyncTask
import android.util.Log

import com.melvolio.core_module.core.util.downloads.downloader_tos.TosDownloadManager
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.core.util.unZipRar.UnZipper

class FileDownloader(
    private val downloadUrl: String,
    private val filePath: String,
    private val fileName: String,
    private val extension : String,
    private val onProgressListenerFile: CoreOnProgressListenerFile
) {

    private val fileNameWithExtension = fileName + extension
    /**
     * The path is built by plain concatenation, so filePath needs a trailing separator:
     * "/data/db/" + "maps" + ".zip" gives "/data/db/maps.zip".
     */
    private val fullFile = filePath + fileNameWithExtension

    val downloader = TosDownloadManager.getInstance()

    val downloadParams = TosDownloadManager.DownloadParams(downloadUrl, filePath, fileNameWithExtension)

    /**
     * Stays null until download() runs; cancelDownload() treats null as "nothing started" and
     * returns.
     */
    var downloadId: Int? = null
        private set

    fun download() {
        downloadId = downloader.start(downloadParams, listener)

        onProgressListenerFile?.startDownload()
    }

    fun cancelDownload() {
        val downloadId = downloadId ?: return

        downloader.pause(downloadParams)

        afterCancelOrError()
    }

    /**
     * Called by both cancelDownload() and the listener's error callback, so both report the same
     * message.
     */
    private fun afterCancelOrError() {
        onProgressListenerFile?.downloadError("User Cancel Download")
    }

    private val listener = object : TosDownloadManager.DownloadListener {
        override fun connected(
            url: String,
            isResumable: Boolean,
            offset: Long,
            total: Long
        ) {
            super.connected(url, isResumable, offset, total)
        }

        override fun paused(url: String, soFar: Long, total: Long) {
            super.paused(url, soFar, total)
        }

        override fun pending(url: String, soFar: Long, total: Long) {
            super.pending(url, soFar, total)
        }


        override fun started(url: String) {
            super.started(url)
        }

        override fun progress(url: String, soFar: Long, total: Long) {
            // Skips the update when the total is zero or unknown, avoiding a division by zero.
            if (total <= 0) return
            // For example, soFar 2500 and total 10000 give 25.
            val progress = (soFar.toDouble() / total.toDouble() * 100).toInt()
            Log.d("PROGRESS", "totalBytes: " + total)
            Log.d("PROGRESS", "currentBytes: " + soFar)
            Log.d("PROGRESS", "progress: " + progress)

            // Holds the total byte count as is, with no unit conversion.
            var dtMb = total.toDouble()

            onProgressListenerFile?.downloadProgress(progress, dtMb)
        }

        override fun completed(url: String) {
            // Success is reported before any extraction starts.
            onProgressListenerFile?.downloadSuccess()

            // Zip archives are extracted in the background once downloaded
            if (extension == ".zip") {
                UnZipper(
                    fullFile,
                    fileName,
                    filePath,
                    onProgressListenerFile
                ).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
            }
        }

        override fun error(url: String, e: Throwable) {
            afterCancelOrError()
        }
    }
}
