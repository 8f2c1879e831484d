/*
 * Downloads a zip through ZipDataDownloader and drives a DownloadProgressBar from the listener's
 * events. The bar is built first, and its close action reaches the downloader through a nullable
 * field set just after. On a successful unzip the bar is dismissed and the callback gets
 * onProcessComplete(). On a download error, an unzip error or a user close, the callback gets
 * onProcessCancelled().
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.common.ErrorLogHandler
import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_zip.ZipDataDownloader
import com.melvolio.core_module.localization.Constants

class ZipDownloaderCallbacks(
    var activity: Activity,
    var dbFolder: String,
    var dbName: String,
    var baseUrl: String,
    var tag: String,
    var callback: Callback
) {
    /**
     * Stays null until downloadData() creates the downloader, so the bar's close action can only
     * cancel once the downloader exists.
     */
    private var downloader: ZipDataDownloader? = null
    fun downloadData() {
        val bar = DownloadProgressBar.Builder(activity).setCloseListener {
            // If the downloader is still null, closing the bar neither cancels nor notifies the
            // callback.
            downloader?.let {
                it.cancelDownload()
                com.dorrovia.utils.Utils.showToast(
                    activity,
                    "Download Canceled",
                    Toast.LENGTH_SHORT
                )
                callback.onProcessCancelled()
            }
        }.build()
        downloader = ZipDataDownloader(dbFolder, dbName, baseUrl, object : OnProgressListenerFile {
            override fun downloadProgress(progress: Int, fileSize: Double) {
                bar.updateProgress(progress)
                // fileSize is in bytes, and progress is a percentage. For example, 5242880 bytes
                // at 40 gives 5.0 MB total and 2.0 MB downloaded, shown as "( 2.00 / 5.00 ) MB"
                // before localization.
                val downloaded = size(fileSize) * progress / 100
                val totalSize = size(fileSize)
                bar.setOutOfMbText(
                    Utils.getLocalizedNumber(
                        ("( ${String.format("%.02f", downloaded)} / ${
                            String.format(
                                "%.02f",
                                totalSize
                            )
                        } ) MB"), Constants.localizedString
                    )
                )
                // At 40 percent this shows "40/100", with the digits passed through
                // getLocalizedNumber.
                bar.setOutOfText(
                    Utils.getLocalizedNumber(
                        "$progress/100",
                        Constants.localizedString
                    )
                )

            }

            override fun downloadError(message: String) {
                com.dorrovia.utils.Utils.showToast(
                    activity,
                    "Download Error",
                    Toast.LENGTH_SHORT
                )
                bar.cancel()
                // The message isn't passed on; the caller sees the same cancellation as a user
                // close.
                callback.onProcessCancelled()
            }

            override fun unZipError(message: String) {
                // Logs the failure under tag before telling the user.
                ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                com.dorrovia.utils.Utils.showToast(
                    activity,
                    "UnZip Error: $message",
                    Toast.LENGTH_SHORT
                )
                bar.cancel()
                callback.onProcessCancelled()
            }

            // The process counts as complete only here, once extraction succeeds.
            // downloadSuccess() has an empty body, so a finished transfer alone doesn't end the
            // flow.
            override fun unZipSuccess() {
                bar.dismiss()
                com.dorrovia.utils.Utils.showToast(
                    activity,
                    "Downloaded",
                    Toast.LENGTH_SHORT
                )
                callback.onProcessComplete()
            }


            override fun downloadSuccess() {

            }


            override fun startDownload() {
                // The bar first appears when the downloader reports that the download has started,
                // switching from the connecting layout to the downloading one.
                bar.show()
                bar.setLayoutConnectingVisibility(View.GONE)
                bar.setLayoutDownloadingVisibility(View.VISIBLE)
            }


            override fun unZipStart() {
            }


        })
        downloader?.startDownload()
    }

    // Converts a size in bytes to megabytes
    fun size(size: Double): Double {
        // Divides by 1048576. For example, 3145728.0 bytes gives 3.0.
        return size / (1024 * 1024)
    }
}
