/*
 * Downloads one file through FileDataDownloader while a DownloadProgressBar shows its progress,
 * and reports the outcome to a Callback. downloadData builds the bar first, so that its close
 * listener can cancel the downloader. It then creates the downloader with a listener that shows,
 * updates and closes that same bar. User cancel, download errors and unzip errors all end in
 * onProcessCancelled. Completion goes through onProcessComplete, right after the download for most
 * files, but only after a successful unzip when extension is ".zip".
 */
package com.utils.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast

import com.dorrovia.tos.quran.necessary.Utils as QuranUtils
import com.melvolio.common.ErrorLogHandler
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.utils.complete_listener.OnProgressListenerFile
import com.utils.download_progressBar.DownloadProgressBar
import com.utils.downloder_file.FileDataDownloader

class FileDownloaderCallbacks (
    var activity: Activity,
    var baseUrl: String,
    var rootFolder: String,
    var fileName: String,
    var extension: String,
    var tag: String,
    var callback: Callback
) {

    private lateinit var downloader: FileDataDownloader

    fun downloadData() {
        val bar = DownloadProgressBar.Builder(activity)
            .setCloseListener {
                // The listener is registered before downloader is assigned, so this check stops a
                // close from touching the lateinit field before it is set, which would throw.
                if (this::downloader.isInitialized) {
                    downloader.cancelDownload()
                    Utils.showToast(activity, "Download Canceled", Toast.LENGTH_SHORT)
                    callback.onProcessCancelled()
                }
            }
            .build()

        downloader = FileDataDownloader(baseUrl, rootFolder, fileName, extension, object: OnProgressListenerFile {
            override fun startDownload() {
                bar.show()
                bar.setLayoutConnectingVisibility(View.GONE)
                bar.setLayoutDownloadingVisibility(View.VISIBLE)
            }

            override fun downloadProgress(progress: Int, fileSize: Double) {
                bar.updateProgress(progress)
                // Example: fileSize 10485760 bytes gives size 10.0 MB, and progress 25 gives
                // "2.50" downloaded against "10.00" in total.
                var downloadedSize = String.format("%.02f", size(fileSize) * progress / 100)
                var calculatedSize = String.format("%.02f", size(fileSize))
                bar.setOutOfMbText(
                    QuranUtils.getLocalizedNumber(
                        "( " + downloadedSize + " / " + calculatedSize + " ) MB",
                        Constants.localizedString
                    )
                )
                bar.setOutOfText(
                    QuranUtils.getLocalizedNumber(
                        "" + progress + "/" + 100,
                        Constants.localizedString
                    )
                )
            }

            override fun downloadError(message: String) {
                Utils.showToast(activity, "Download Error", Toast.LENGTH_SHORT)
                // A failed download is reported as a cancellation, so the callback cannot tell it
                // apart from the user closing the bar.
                bar.cancel()
                callback.onProcessCancelled()
            }

            override fun downloadSuccess() {
                // Zip archives complete only after unzipping
                if (extension != ".zip")
                    onProcessComplete(bar)
            }

            override fun unZipStart() {

            }

            override fun unZipError(message: String) {
                ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                Utils.showToast(activity, "UnZip Error: $message", Toast.LENGTH_SHORT)
                bar.cancel()
                callback.onProcessCancelled()
            }

            override fun unZipSuccess() {
                onProcessComplete(bar)
            }
        })
        downloader.startDownload()

    }

    /**
     * This is the single completion path for both a finished non-zip download and a finished
     * unzip: it closes the bar, shows a toast and notifies the callback.
     */
    internal fun onProcessComplete(progressBar: DownloadProgressBar) {
        progressBar.dismiss()
        Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
        callback.onProcessComplete()
    }

    // Converts bytes to megabytes
    fun size(size: Double): Double {
        // 1024 * 1024 is the integer 1048576, which is widened to Double for the division, so
        // 2097152.0 bytes gives 2.0.
        return size / (1024 * 1024)
    }
}
