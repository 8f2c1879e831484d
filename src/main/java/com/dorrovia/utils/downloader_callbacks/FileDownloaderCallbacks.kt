/*
 * Downloads one file through FileDataDownloader while a progress dialog shows bytes and percent,
 * then reports to the caller's Callback. The dialog is built first and shown only when the
 * downloader signals start. Closing it cancels the download. For non-zip files, completion comes
 * from downloadSuccess. For ".zip", completion waits for unZipSuccess. Download or unzip errors
 * cancel the dialog and call onProcessCancelled, and unzip errors are also logged through
 * ErrorLogHandler.
 */
package com.dorrovia.utils.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.Toast

import com.dorrovia.tos.common.ErrorLogHandler
import com.dorrovia.utils.Utils
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.download_progressBar.DownloadProgressBar
import com.dorrovia.utils.downloder_file.FileDataDownloader
import com.melvolio.core_module.localization.Constants

class FileDownloaderCallbacks(var activity: Activity, var baseUrl: String, var rootFolder: String, var fileName: String, var extension: String, var tag: String, var callback: Callback) {
    private var downloader: FileDataDownloader? = null
    fun downloadData() {
        val pigeonLoadingView = DownloadProgressBar.Builder(activity)
            .setCloseListener {
                // The close listener is created before downloader is assigned, so it checks for
                // null and reads whichever downloader the field holds when closed.
                if (downloader != null) {
                    downloader!!.cancelDownload()
                    Utils.showToast(
                        activity,
                        "Download Canceled",
                        Toast.LENGTH_SHORT
                    )
                    callback.onProcessCancelled()

                }
            }
            .build()


        downloader = FileDataDownloader(baseUrl, rootFolder, fileName, extension, object : OnProgressListenerFile {
            override fun startDownload() {
                pigeonLoadingView.show()
                pigeonLoadingView.setLayoutConnectingVisibility(View.GONE)
                pigeonLoadingView.setLayoutDownloadingVisibility(View.VISIBLE)
            }

            override fun downloadProgress(progress: Int, fileSize: Double) {
                pigeonLoadingView.updateProgress(progress)
                // fileSize is treated as bytes by size(). For 5,242,880 bytes at 40 percent, size
                // gives 5.0 MB and 5.0 × 40 / 100 = 2.0, giving "( 2.00 / 5.00 ) MB".
                val becouse = size(fileSize)*progress
                val downloadedMb = String.format("%.02f", becouse.div(100))
                val bmBecouse = String.format("%.02f", size(fileSize))
                pigeonLoadingView.setOutOfMbText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("( $downloadedMb / $bmBecouse ) MB",  Constants.localizedString));
                pigeonLoadingView.setOutOfText(com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber("$progress/100",  Constants.localizedString));
            }

            override fun downloadError(message: String) {
                Utils.showToast(
                    activity, "Download Error",
                    Toast.LENGTH_SHORT
                )
                pigeonLoadingView.cancel()
                callback.onProcessCancelled()

            }

            override fun downloadSuccess() {
                // The extension is compared exactly, dot included. A zip's completion is left to
                // unZipSuccess, so callers are not told before extraction ends.
                if (extension != ".zip") {
                    onProcessComplete(pigeonLoadingView)
                }
            }

            override fun unZipError(message: String) {
                ErrorLogHandler(activity, tag, "error when unzipping $tag", message)
                Utils.showToast(
                    activity,
                    "UnZip Error: $message",
                    Toast.LENGTH_SHORT
                )
                pigeonLoadingView.cancel()
                callback.onProcessCancelled()
            }

            override fun unZipSuccess() {
                onProcessComplete(pigeonLoadingView)
            }

            override fun unZipStart() {
            }
        })

        downloader!!.startDownload()

    }

    /**
     * Converts bytes to mebibytes, so 1,048,576 becomes 1.0.
     */
    fun size(size: Double): Double {
        return (size / (1024 * 1024).toDouble())
    }

    /**
     * Dismisses the dialog and shows the toast before calling onProcessComplete.
     */
    internal fun onProcessComplete(progressBar: DownloadProgressBar) {
        progressBar.dismiss()
        Utils.showToast(activity, "Downloaded", Toast.LENGTH_SHORT)
        callback.onProcessComplete()
    }
}
