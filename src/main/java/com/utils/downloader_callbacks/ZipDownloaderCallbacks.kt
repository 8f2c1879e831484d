/*
 * Downloads and unzips a database file straight away, with no confirmation step, and shows
 * progress on a DownloadProgressBar. downloadData builds the bar, creates a ZipDataDownloader
 * whose listener updates the bar, and starts it. The downloader field lets the bar's close
 * listener cancel that transfer. Download or unzip errors, and closing the bar once a downloader
 * exists, call callback.onProcessCancelled, while only unZipSuccess calls onProcessComplete.
 */
package com.utils.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile as OnProgressListenerFile
import com.utils.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader

public class ZipDownloaderCallbacks(
    var activity: Activity,
    var dbFolder: String,
    var dbName: String,
    var baseUrl: String,
    var tag: String,
    var callback: Callback
) {
    /**
     * Stays null until the first downloader is stored, so pressing close before that skips both
     * the cancel and the callback.
     */
    private var downloader: ZipDataDownloader? =null
    public fun downloadData() {
        val bar = DownloadProgressBar.Builder(activity)
            .setCloseListener {

                downloader?.let {
                    it.cancelDownload()
                    Utils.showToast(activity, "Download Canceled", Toast.LENGTH_SHORT)
                    callback.onProcessCancelled()
                }
            }.build()

        downloader = ZipDataDownloader(
            dbFolder,
            dbName,
            baseUrl,
            object : OnProgressListenerFile {
                override fun startDownload() {
                    bar.show()
                    bar.setLayoutConnectingVisibility(View.GONE)
                    bar.setLayoutDownloadingVisibility(View.VISIBLE)
                }

                // At 50% of a 2097152-byte file the labels read "( 1.00 / 2.00 ) MB" and "50/100",
                // each passed through getLocalizedNumber.
                override fun downloadProgress(progress: Int, fileSize: Double) {
                    bar.updateProgress(progress)
                    val downloadedSize =
                        "%.02f".format(size(fileSize) * progress / 100)
                    val calculatedSize = "%.02f".format(size(fileSize))
                    bar.setOutOfMbText(
                        getLocalizedNumber("( $downloadedSize / $calculatedSize ) MB",
                            Constants.localizedString))
                    bar.setOutOfText(getLocalizedNumber("$progress/100", Constants.localizedString))
                }

                override fun downloadError(message: String) {
                    Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT)
                    bar.cancel()
                    callback.onProcessCancelled()
                }

                override fun unZipStart() {
                }

                override fun unZipSuccess() {
                    bar.dismiss()
                    Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
                    callback.onProcessComplete()
                }

                // Logs the failure with the tag through ErrorLogHandler, then shows the message in
                // a toast and closes the bar with cancel rather than dismiss.
                override fun unZipError(message: String) {
                    ErrorLogHandler(
                        activity,
                        tag,
                        "error when unzipping $tag",
                        message
                    )
                    Utils.showToast(activity, "UnZip Error: $message", Toast.LENGTH_SHORT)
                    bar.cancel()
                    callback.onProcessCancelled()
                }

                // Finishing the download changes nothing on screen, and the bar stays until the
                // unzip result arrives.
                override fun downloadSuccess() {
                }

            }
        ).apply {
            // Because apply's receiver is the downloader, startDownload here resolves to
            // ZipDataDownloader's member, not the listener's.
            startDownload()
        }
    }

    // Converts bytes to megabytes
    public fun size(size: Double): Double {
        // For example, 2097152 bytes give 2.0.
        return (size/1048576)
    }

}
