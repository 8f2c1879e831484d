/*
 * Asks the user to confirm a zip download through a DownloadingDialog with localized Cancel and Ok
 * labels, all settings coming from one ZipDownloaderParams. Ok leads to a network check and then
 * ZipDownloaderCallbacks.downloadData(); Cancel, or a missing network, calls onProcessCancelled().
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.widget.Toast
import com.dorrovia.utils.NetworkUtilsKotlin
import com.dorrovia.utils.Utils
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants

class ZipDownloaderCallbacksWithDialog(
    private val zipDownloaderParams: ZipDownloaderParams
) {

    /**
     * The dialog is shown before the button handlers are attached, and each handler closes it
     * first.
     */
    fun downloadDialog() {
        val downloadingDialog = DownloadingDialog(
            zipDownloaderParams.activity,
            zipDownloaderParams.dialogTitle,
            zipDownloaderParams.dialogMessage,
            Constants.localizedString.getCancel(),
            Constants.localizedString.getOk()
        )
        val dialog = downloadingDialog.getDialog(zipDownloaderParams.willShowStyle)
        dialog.show()
        downloadingDialog.cancelButton().setOnClickListener {
            dialog.cancel()
            zipDownloaderParams.callback.onProcessCancelled()
        }
        downloadingDialog.okButton().setOnClickListener {
            dialog.cancel()
            // Always uses the unchanged baseUrl. The separate URL parameter of download() lets the
            // caller pass a different source.
            download(zipDownloaderParams, zipDownloaderParams.baseUrl)
        }
    }

    private fun download(zipDownloaderParams: ZipDownloaderParams, zipBaseUrl: String) {
        // Checked at click time. Without a network, a toast is shown and the callback is told the
        // process was cancelled, so the caller still gets an outcome.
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
