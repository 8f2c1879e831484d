/*
 * Downloads a ZIP database behind a progress bar, with no confirmation dialog, and reports the
 * result through callback. downloadData builds the bar, creates a ZipDataDownloader for dbFolder,
 * dbName and baseUrl, and starts it. The listener switches the bar from its connecting layout to
 * its downloading layout on start and updates size and percent text on progress. It ends in
 * onProcessComplete after unZipSuccess, or in onProcessCancelled on a user close, a download error
 * or an unzip error. No connectivity check happens here; the dialog wrappers do it before calling
 * downloadData.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.widget.Toast
import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.View
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.core.util.handlers.ErrorLogHandler
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.localization.Constants

@SuppressLint("DefaultLocale")
class ZipDownloaderCallbacks(var activity: Activity,
                             var dbFolder: String,
                             var dbName: String,
                             var baseUrl: String,
                             var tag: String,
                             var callback: Callback
) {

    /**
     * Kept as a field so the close listener can cancel the running download. It is assigned before
     * startDownload.
     */
    private var downloader: ZipDataDownloader? = null

    fun downloadData(){

        val downloadProgressBar = DownloadProgressBar.Builder(activity)
            .setCloseListener {
                // A close that comes before assignment does nothing, including no callback.
                if (downloader != null) {
                    downloader!!.cancelDownload()
                    Utils.showToast(activity, "Download Canceled", Toast.LENGTH_SHORT)
                    callback.onProcessCancelled()
                }
            }
            .build()

        downloader = ZipDataDownloader(dbFolder, dbName, baseUrl, object : CoreOnProgressListenerFile {
            override fun startDownload() {
                downloadProgressBar.show()
                downloadProgressBar.setLayoutConnectingVisibility(View.GONE)
                downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE)
            }

            override fun downloadProgress(progress: Int, fileSize: Double) {
                downloadProgressBar.updateProgress(progress)
                // For example, fileSize 10485760 and progress 25 give "( 2.50 / 10.00 ) MB" and
                // "25/100".
                val downloadedSize =  String.format("%.02f", size(fileSize) * progress / 100)
                val totalSize = String.format("%.02f", size(fileSize))
                downloadProgressBar.setOutOfMbText(DigitConversationJava.getLocalizedNumber("( $downloadedSize / $totalSize ) MB", Constants.localizedString))
                downloadProgressBar.setOutOfText(DigitConversationJava.getLocalizedNumber("$progress/100",Constants.localizedString))
            }

            override fun downloadError(message: String) {
                // Log download errors in Logcat for debugging
                Log.e("DownloadDuaDB", "=== DOWNLOAD ERROR ===")
                Log.e("DownloadDuaDB", "Error Message: $message")
                Log.e("DownloadDuaDB", "Download URL: $baseUrl")
                // The new Exception records the call stack at the point this listener runs, not
                // the cause of the failure, which arrives only as message.
                Log.e("DownloadDuaDB", "Stack trace:", Exception())
                
                Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                callback.onProcessCancelled()
            }

            // Success is signalled after extraction in unZipSuccess, so the bar stays visible
            // while unzipping.
            override fun downloadSuccess() {}

            override fun unZipStart() {}

            override fun unZipError(message: String) {
                ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                Utils.showToast(activity, "UnZip Error: $message", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                callback.onProcessCancelled()
            }

            override fun unZipSuccess() {
                downloadProgressBar.dismiss()
                Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
                callback.onProcessComplete()
            }
        })

        downloader!!.startDownload()
    }

    // bytes to megabytes
    fun size(size: Double): Double {
        // Uses 1048576 bytes per megabyte, so 524288 gives 0.5.
        return size / (1024 * 1024)
    }
}
