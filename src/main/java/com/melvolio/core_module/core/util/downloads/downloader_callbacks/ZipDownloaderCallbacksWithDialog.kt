/*
 * Shows a confirmation dialog built from ZipDownloaderParams before a ZIP download, with
 * willShowStyle passed to getDialog. Cancel reports onProcessCancelled. OK closes the dialog and
 * checks connectivity. If the device is online, it hands the params and the unchanged baseUrl to a
 * new ZipDownloaderCallbacks. Otherwise it shows the checkInternet toast and reports cancellation.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.showShortToast

class ZipDownloaderCallbacksWithDialog(private val zipDownloaderParams: ZipDownloaderParams){

    fun downloadDialog() {

        val downloadingDialog = DownloadingDialog(
            zipDownloaderParams.activity,
            zipDownloaderParams.dialogTitle,
            zipDownloaderParams.dialogMessage,
            Constants.localizedString.cancel,
            Constants.localizedString.ok
        )
        val downloadDialog = downloadingDialog.getDialog(zipDownloaderParams.willShowStyle)
        downloadDialog.show()
        downloadingDialog.cancelButton().setOnClickListener {
            downloadDialog.cancel()
            zipDownloaderParams.callback.onProcessCancelled()
        }

        downloadingDialog.okButton().setOnClickListener {
            downloadDialog.cancel()
            download(zipDownloaderParams, zipDownloaderParams.baseUrl )
        }

    }

    private fun download(params: ZipDownloaderParams, zipBaseUrl: String) {
        // Connectivity is checked when the user taps, not when the dialog opens. Each tap builds a
        // fresh ZipDownloaderCallbacks, which has its own progress bar and downloader.
        if (params.activity.isNetworkAvailable()) {
            ZipDownloaderCallbacks(
                activity = params.activity,
                dbFolder = params.dbFolder,
                dbName = params.dbName,
                baseUrl = zipBaseUrl,
               tag= params.tag,
                params.callback
            ).downloadData()
        } else {
            params.activity.showShortToast(Constants.localizedString.checkInternet)
            // Reporting cancellation when offline means the caller gets an outcome on every path
            // that leaves this dialog.
            params.callback.onProcessCancelled()
        }
    }
}
