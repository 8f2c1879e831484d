/*
 * Offers a low or high quality zip download through a DownloadingDialogLowHigh and starts
 * ZipDownloaderCallbacks with the matching base URL. High uses baseUrl as given, and low appends
 * "low/". Cancel, or either choice without a network, ends in onProcessCancelled().
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.widget.Toast
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialogLowHigh
import com.melvolio.core_module.localization.Constants

class ZipDownloaderCallbacksWithLowHighDialog(
    private val zipDownloaderParams: ZipDownloaderParams
) {

    fun downloadDialog() {
        val downloadingDialog = DownloadingDialogLowHigh(
            zipDownloaderParams.activity,
            zipDownloaderParams.dialogTitle,
            zipDownloaderParams.dialogMessage
        )
        val dialog = downloadingDialog.getDialog(zipDownloaderParams.willShowStyle)
        dialog.show()
        // Cancelling only closes the dialog and reports cancellation; no download starts.
        downloadingDialog.cancelButton().setOnClickListener {
            dialog.cancel()
            zipDownloaderParams.callback.onProcessCancelled()
        }
        // The low quality variant lives in a "low/" subfolder of the base URL
        downloadingDialog.lowDownloadButton().setOnClickListener {
            dialog.cancel()
            // Plain string concatenation, so baseUrl needs a trailing slash. For example, "files/"
            // gives "files/low/", while "files" would give "fileslow/".
            download(zipDownloaderParams, zipDownloaderParams.baseUrl+"low/")
        }
        downloadingDialog.highDownloadButton().setOnClickListener {
            dialog.cancel()
            // High quality is read from baseUrl itself, with dbFolder and dbName the same as for
            // low, so both choices write to the same place.
            download(zipDownloaderParams, zipDownloaderParams.baseUrl)
        }
    }

    private fun download(zipDownloaderParams: ZipDownloaderParams, zipBaseUrl: String) {
        // The network is checked only after a quality is chosen. Without one, a toast is shown and
        // the process is reported as cancelled.
        if (NetworkUtilsKotlin.isNetworkAvailable(zipDownloaderParams.activity))
            ZipDownloaderCallbacks(
                zipDownloaderParams.activity,
                zipDownloaderParams.dbFolder,
                zipDownloaderParams.dbName,
                zipBaseUrl,
                zipDownloaderParams.tag,
                zipDownloaderParams.callback
            ).downloadData()
        else {
            Utils.showToast(
                zipDownloaderParams.activity,
                Constants.localizedString.getCheckInternet(),
                Toast.LENGTH_SHORT
            )
            zipDownloaderParams.callback.onProcessCancelled()
        }
    }
}
