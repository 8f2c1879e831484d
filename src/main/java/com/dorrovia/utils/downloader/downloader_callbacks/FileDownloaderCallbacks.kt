package com.dorrovia.utils.downloader.downloader_callbacks

import android.content.Context
import android.view.View
import android.widget.Toast
import com.dorrovia.tos.common.ErrorLogHandler
import com.dorrovia.utils.Utils
import com.dorrovia.utils.completeListener.OnProgressListenerFile
import com.dorrovia.utils.downloader.download_progressBar.DownloadProgressBar
import com.dorrovia.utils.downloader.downloder_file.FileDataDownloader
import com.melvolio.core_module.localization.Constants

class FileDownloaderCallbacks(var context: Context, var baseUrl: String, var rootFolder: String, var fileName: String, var extension: String, var tag: String, var callback: Callback) {

    /**
     * this class has two phase
     * 1. download the file from the given source URL
     * 2. unzip the folder into the target location
     * using the progress listener we get the download and unzipping status
     * **/
    private var downloader: FileDataDownloader? = null

    /**
     * initializing file downloader class for downloading files
     * **/
    fun downloadData(){
        // Closing the bar cancels the download only if the downloader exists, then reports
        // onProcessCancelled; downloadError may still call it for the same run.
        val downloadProgressBar = DownloadProgressBar.Builder(context).setCloseListener {
            downloader?.let {
                it.cancelDownload()
                Utils.showToast(context,"Download Canceled", Toast.LENGTH_SHORT)
                callback.onProcessCancelled()
            }
        }.build()
        downloader = FileDataDownloader(baseUrl, rootFolder, fileName, extension,
            object : OnProgressListenerFile {
                /**
                 * start downloading and initializing progress bar and its properties
                 * **/
                override fun startDownload() {
                    downloadProgressBar.show()
                    downloadProgressBar.setLayoutConnectingVisibility(View.GONE)
                    downloadProgressBar.setLayoutDownloadingVisibility(View.VISIBLE)
                }

                /**
                 * on receive update for downloading percentage from source
                 * **/
                override fun downloadProgress(progress: Int, fileSize: Double) {
                    downloadProgressBar.updateProgress(progress)
                    // fileSize is in bytes; with 10485760 bytes at 40%, this shows "( 4.00 / 10.00
                    // ) MB".
                    val totalSizeString = String.format("%.02f", (size(fileSize) * progress) / 100)
                    val sizeString = String.format("%.02f", size(fileSize))

                    val appendString = "( $totalSizeString / $sizeString ) MB"

                    downloadProgressBar.setOutOfMbText(
                        com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                            appendString,
                            Constants.localizedString!!
                        )
                    )
                    downloadProgressBar.setOutOfText(
                        com.dorrovia.tos.quran.necessary.Utils.getLocalizedNumber(
                            "$progress/100",
                            Constants.localizedString!!
                        )
                    )
                }
                /**
                 * on download error cancel the process show toast
                 * **/
                override fun downloadError(message: String) {
                    Utils.showToast(context,"Download Error", Toast.LENGTH_SHORT)
                    downloadProgressBar.cancel()
                    callback.onProcessCancelled()
                }
                /**
                 * success callback from the download request
                 * **/
                override fun downloadSuccess() {
                    // Zip files finish only after unZipSuccess, so completing here as well would
                    // fire twice.
                    if (extension != ".zip") onProcessComplete(downloadProgressBar)
                }
                /**
                 * on unzip error cancel progress bar and show an error message
                 * **/
                override fun unZipError(message: String) {
                    // Logs the failure with the tag before telling the user and the callback.
                    ErrorLogHandler(context, tag,"error when unzipping $tag",message)
                    Utils.showToast(context,"UnZip Error: $message", Toast.LENGTH_SHORT)
                    downloadProgressBar.cancel()
                    callback.onProcessCancelled()
                }
                /**
                 * on unzip start
                 * **/
                override fun unZipStart() {

                }
                /**
                 * on unzip end success
                 * **/
                override fun unZipSuccess() {
                    onProcessComplete(downloadProgressBar)
                }
            })

        downloader?.startDownload()
    }

    /**
     * Dismisses the progress bar before notifying the callback.
     */
    internal fun onProcessComplete(progressBar: DownloadProgressBar) {
        progressBar.dismiss()
        Utils.showToast(context, "Downloaded", Toast.LENGTH_SHORT)

        callback.onProcessComplete()
    }
    /**
     * Converts bytes to MiB by dividing by 1024 * 1024.
     */
    fun size(size: Double): Double {
        return size / 1048576
    }
}
