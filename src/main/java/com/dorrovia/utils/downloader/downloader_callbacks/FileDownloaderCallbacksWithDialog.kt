/*
 * Shows a confirmation dialog and, only after the user presses Ok, starts a plain file download
 * through FileDownloaderCallbacks with the same location, name, tag and callback. Pressing Cancel,
 * or pressing Ok without a network, ends in callback.onProcessCancelled(), so the caller always
 * gets an outcome.
 */
package com.dorrovia.utils.downloader.downloader_callbacks

import android.app.Activity
import android.widget.TextView
import android.widget.Toast
import com.dorrovia.tos.quran.necessary.Utils
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R

class FileDownloaderCallbacksWithDialog(
    var activity: Activity,
    var baseUrl: String,
    var rootFolder: String,
    var fileName: String,
    var extension: String,
    var dialogTitle: String,
    var dialogMessage: String,
    var cancelButtonText: String? = Constants.localizedString.getCancel(),
    var okButtonText: String? = Constants.localizedString.getOk(),
    var tag: String,
    var cancelable: Boolean = false,
    var callback: Callback,
    var willShowStyle: Boolean = true
) {

    /**
     * Builds the dialog, shows it, then finds its Cancel and Ok text views by id to attach the
     * handlers. Each handler closes the dialog before doing anything else.
     */
    fun downloadDialog() {
        val downloadingDialog =
            DownloadingDialog(activity, dialogTitle, dialogMessage, cancelButtonText, okButtonText)
        downloadingDialog.setCancelable(cancelable)
        val dialog = downloadingDialog.getDialog(willShowStyle)
        dialog.show()


        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.cancel()
            callback.onProcessCancelled()
        }

        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog.cancel()
            // Network state is checked when Ok is pressed, not when the dialog opens.
            if (Utils.isNetworkAvailable(activity))
                FileDownloaderCallbacks(
                    activity,
                    baseUrl,
                    rootFolder,
                    fileName,
                    extension,
                    tag,
                    callback
                ).downloadData()
            else {
                // Written in full because the imported Utils is the
                // com.dorrovia.tos.quran.necessary one, which is used here only for the network
                // check.
                com.dorrovia.utils.Utils.showToast(
                    activity,
                    Constants.localizedString.getCheckInternet(),
                    Toast.LENGTH_SHORT
                )
                callback.onProcessCancelled()
            }
        }
    }
}
