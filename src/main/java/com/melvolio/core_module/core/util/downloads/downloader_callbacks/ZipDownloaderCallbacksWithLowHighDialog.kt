/*
 * Offers low- and high-quality downloads of the same ZIP database from one dialog. Both buttons
 * close the dialog and call download with a different base URL. download checks connectivity and
 * either starts a new ZipDownloaderCallbacks with that URL, or shows the checkInternet toast and
 * reports onProcessCancelled. Cancel reports onProcessCancelled without downloading. dbFolder and
 * dbName are the same for both choices.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialogLowHigh
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.showShortToast

class ZipDownloaderCallbacksWithLowHighDialog(private val zipDownloaderParams: ZipDownloaderParams){


    fun downloadDialog() {
        val downloadingDialog = DownloadingDialogLowHigh(
            zipDownloaderParams.activity, zipDownloaderParams.dialogTitle, zipDownloaderParams.dialogMessage,
        )
        val downloadDialog = downloadingDialog.getDialog(zipDownloaderParams.willShowStyle)
        downloadDialog.show()

        downloadingDialog.cancelButton().setOnClickListener {
            downloadDialog.cancel()
            zipDownloaderParams.callback.onProcessCancelled()
        }

        downloadingDialog.lowDownloadButton().setOnClickListener {
            downloadDialog.cancel()
            // The low variant is fetched from a "low/" subpath, which assumes baseUrl ends with a
            // slash; for example, "files/" becomes "files/low/".
            download(zipDownloaderParams, zipDownloaderParams.baseUrl + "low/")
        }

        downloadingDialog.highDownloadButton().setOnClickListener {
            downloadDialog.cancel()
            // High quality uses baseUrl exactly as given.
            download(zipDownloaderParams, zipDownloaderParams.baseUrl)
        }
    }

    private fun download(params: ZipDownloaderParams, zipBaseUrl: String) {
        // This is the same check as in the single-button dialog. An offline tap ends in
        // onProcessCancelled, so the caller is not left waiting.
        if (params.activity.isNetworkAvailable()) {
            ZipDownloaderCallbacks(
                activity = params.activity,
                dbFolder = params.dbFolder,
                dbName = params.dbName,
                baseUrl = zipBaseUrl,
                tag = params.tag,
                params.callback
            ).downloadData()
        } else {
            params.activity.showShortToast(Constants.localizedString.checkInternet)
            params.callback.onProcessCancelled()
        }
    }
}
