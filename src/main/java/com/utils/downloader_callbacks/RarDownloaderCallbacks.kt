/*
 * Asks the user to confirm a RAR database download, then downloads and extracts it while a
 * progress bar shows the percentage and megabytes. downloadDialog is the entry point. Its OK
 * button checks the network and calls downloadData, which builds the bar, creates a
 * RarDataDownloader whose listener drives the bar, and starts it. The downloader field is shared
 * between downloadData and the bar's close listener, so closing the bar can cancel the running
 * transfer. Cancelling, a missing network and download or extraction errors end in
 * callback.onProcessCancelled, and only unRarSuccess calls onProcessComplete.
 */
package com.utils.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerRar as OnProgressListenerRar
import com.utils.downloadDialog.DownloadingDialog
import com.utils.download_progressBar.DownloadProgressBar
import com.utils.downloder_rar.RarDataDownloader

public class RarDownloaderCallbacks(
    var activity: Activity,
    var dbFolder: String,
    var dbName: String,
    var baseUrl: String,
    var dialogTitle: String,
    var dialogMessage: String,
    var tag: String,
    var callback: Callback
) {
    /**
     * Stays null until downloadData has stored a downloader. The close listener reads this field
     * only when pressed, so closing the bar before then cancels nothing and tells the callback
     * nothing.
     */
    private var downloader : RarDataDownloader? = null

    public fun downloadDialog() {
        val downloadingDialog = DownloadingDialog(
            activity,
            dialogTitle,
            dialogMessage,
            Constants.localizedString.cancel,
            Constants.localizedString.ok
        )
        val dialog = downloadingDialog.dialog
        dialog.show()
        downloadingDialog.cancelButton().setOnClickListener(View.OnClickListener {
            dialog.cancel()
            callback.onProcessCancelled()
        })
        downloadingDialog.okButton().setOnClickListener(View.OnClickListener {
            dialog.cancel()
            // The dialog is already closed here, so with no network the user sees only a toast and
            // the caller receives a cancel.
            if (Utils.isNetworkAvailable(activity)) {
                downloadData()
            } else {
                Utils.showToast(
                    activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT
                )
                callback.onProcessCancelled()
            }
        })
    }

    private fun downloadData() {
        val bar = DownloadProgressBar.Builder(activity).setCloseListener {
            downloader?.let {
                it.cancelDownload()
                Utils.showToast(activity, "Download Canceled", Toast.LENGTH_SHORT)
                callback.onProcessCancelled()
            }
        }.build()

        downloader = RarDataDownloader(
            dbFolder,
            dbName,
            baseUrl,
            object : OnProgressListenerRar {
                override fun startDownload() {
                    bar.show()
                    bar.setLayoutConnectingVisibility(View.GONE)
                    bar.setLayoutDownloadingVisibility(View.VISIBLE)
                }
                override fun downloadProgress(progress: Int, fileSize: Double) {
                    bar.updateProgress(progress)
                    // If fileSize is 10485760 bytes and progress is 25, size() gives 10.0, so
                    // downloadedSize is "2.50" and calculatedSize is "10.00". Both go through
                    // getLocalizedNumber as "( 2.50 / 10.00 ) MB", and the second label reads
                    // "25/100".
                    val downloadedSize = "%.02f".format(size(fileSize) * progress / 100)
                    val calculatedSize = "%.02f".format(size(fileSize))
                    bar.setOutOfMbText(getLocalizedNumber("( $downloadedSize / $calculatedSize ) MB", Constants.localizedString))
                    bar.setOutOfText(getLocalizedNumber("$progress/100",Constants.localizedString))
                }
                // Nothing changes on screen when the download ends, and the bar stays up until
                // extraction reports its outcome.
                override fun downloadSuccess() {
                }
                override fun downloadError(message: String) {
                    Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT)
                    bar.cancel()
                    callback.onProcessCancelled()
                }
                override fun unRarStart() {
                }
                override fun unRarSuccess() {
                    bar.dismiss()
                    Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
                    callback.onProcessComplete()
                }

                override fun unRarError(message: String) {
                    // The failure is passed to ErrorLogHandler with the tag before the bar is
                    // cancelled and the caller is told.
                    ErrorLogHandler(
                        activity,
                        tag,
                        "error when unRar $tag",
                        message
                    )
                    Utils.showToast(activity, "UnRar Error: $message", Toast.LENGTH_SHORT)
                    bar.cancel()
                    callback.onProcessCancelled()
                }
            }
        ).apply {
            // Inside apply this calls the downloader's own startDownload, not the listener's, and
            // the field is assigned only after that call returns.
            startDownload()
        }
    }

    // Converts bytes to megabytes
    public fun size(size: Double): Double {
        // For example, 5242880 / 1048576 = 5.0.
        return (size/1048576)
    }

}
