/*
 * Asks the user to confirm a RAR database download, then runs it behind a progress bar and reports
 * the result through callback. downloadDialog must be called first. Its OK button checks
 * connectivity and only then calls downloadData, which builds the progress bar, creates a
 * RarDataDownloader for dbFolder, dbName and baseUrl, and starts it. The downloader's listener
 * drives the bar. It ends in onProcessComplete after unRarSuccess, or in onProcessCancelled after
 * a dialog cancel, a missing network, a user close, a download error or an unRar error.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.widget.Toast
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_rar.RarDataDownloader
import com.melvolio.core_module.core.util.handlers.ErrorLogHandler
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.isNetworkAvailable

/**
 * DefaultLocale is suppressed because the size strings below are formatted with the default locale
 * before they pass through getLocalizedNumber.
 */
@SuppressLint("DefaultLocale")
class RarDownloaderCallbacks(var activity: Activity,
                             var dbFolder: String,
                             var dbName: String,
                             var baseUrl: String,
                             var dialogTitle: String,
                             var dialogMessage: String,
                             var tag: String,
                             var callback: Callback
) {

    /**
     * Kept as a field so the progress bar's close listener, which is built before the downloader
     * exists, can reach it. It is assigned before startDownload is called.
     */
    private var downloader: RarDataDownloader? = null

    fun downloadDialog(){

        val downloadingDialog = DownloadingDialog(activity, dialogTitle, dialogMessage, Constants.localizedString.cancel, Constants.localizedString.ok)
        val downloadDialog = downloadingDialog.dialog
        downloadDialog.show()
        // Cancel only closes the dialog and reports cancellation, so no network work starts.
        downloadingDialog.cancelButton().setOnClickListener {
            downloadDialog.cancel()
            callback.onProcessCancelled()
        }

        downloadingDialog.okButton().setOnClickListener {
            downloadDialog.cancel()
            // Connectivity is checked only when the user confirms. Without a network the caller
            // still gets onProcessCancelled, so it is not left waiting on a download that never
            // started.
            if(activity.isNetworkAvailable()) {
                downloadData()
            }else{
                Utils.showToast(activity, Constants.localizedString.checkInternet,
                    Toast.LENGTH_SHORT)
                callback.onProcessCancelled()
            }
        }
    }

    private fun downloadData(){

        val downloadProgressBar = DownloadProgressBar.Builder(activity)
            .setCloseListener {
                // The null check covers a close that happens before the downloader is assigned. In
                // that case nothing is cancelled and no callback fires.
                if (downloader != null) {
                    downloader!!.cancelDownload()
                    Utils.showToast(activity, "Download Canceled", Toast.LENGTH_SHORT)
                    callback.onProcessCancelled()
                }
            }
            .build()

        downloader = RarDataDownloader(dbFolder, dbName, baseUrl, object : CoreOnProgressListenerRar {
            override fun startDownload() {
                // The bar is shown only from this callback, so nothing is visible between the OK
                // tap and the downloader's start signal.
                downloadProgressBar.show()
                downloadProgressBar.setLayoutConnectingVisibility(View.GONE)
                downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE)
            }

            override fun downloadProgress(progress: Int, fileSize: Double) {
                downloadProgressBar.updateProgress(progress)
                // progress is treated as a percentage of fileSize. For fileSize 5242880 and
                // progress 40, size gives 5.0, so the text reads "( 2.00 / 5.00 ) MB" and
                // "40/100".
                val downloadedSize =  String.format("%.02f", size(fileSize) * progress / 100)
                val totalSize = String.format("%.02f", size(fileSize))
                downloadProgressBar.setOutOfMbText(DigitConversationJava.getLocalizedNumber("( $downloadedSize / $totalSize ) MB", Constants.localizedString))
                downloadProgressBar.setOutOfText(DigitConversationJava.getLocalizedNumber("$progress/100",Constants.localizedString))
            }

            override fun downloadError(message: String) {
                Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                callback.onProcessCancelled()
            }

            // Completion is reported from unRarSuccess, not here, so the bar stays up while the
            // archive is extracted.
            override fun downloadSuccess() {}

            override fun unRarStart() {}
            override fun unRarError(message: String) {
                // The unRar failure is passed to ErrorLogHandler with the tag, unlike a download
                // failure, which only shows a toast.
                ErrorLogHandler(activity, tag, "error when unRar $tag", message)
                Utils.showToast(activity, "UnRar Error: $message", Toast.LENGTH_SHORT)
                downloadProgressBar.cancel()
                callback.onProcessCancelled()
            }

            override fun unRarSuccess() {
                downloadProgressBar.dismiss()
                Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
                callback.onProcessComplete()
            }
        })

        // Safe to force here because the assignment happens just above on the same path.
        downloader!!.startDownload()
    }

    // bytes to megabytes
    fun size(size: Double): Double {
        // Divides by 1048576, so 1572864 becomes 1.5.
        return size / (1024 * 1024)
    }
}
