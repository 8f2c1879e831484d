/*
 * Asks the user to confirm a download in a DownloadingDialog, then passes the work to
 * FileDownloaderCallbacks. Cancel closes the dialog and reports onProcessCancelled. OK closes the
 * dialog and checks the network. If the network is available, the download starts with the same
 * callback. If not, a toast is shown and the request is reported as cancelled.
 */
package com.utils.downloader_callbacks

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import android.widget.Toast

import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.utils.downloadDialog.DownloadingDialog

class FileDownloaderCallbacksWithDialog (
    var activity: Activity,
    var baseUrl: String,
    var rootFolder: String,
    var fileName: String,
    var extension: String,
    var dialogTitle: String,
    var dialogMessage: String,
    var tag: String,
    var callback: Callback
) {

    fun downloadDialog() {
        val dialog: Dialog = DownloadingDialog(
            activity, dialogTitle, dialogMessage,
            Constants.localizedString.cancel, Constants.localizedString.ok
        ).dialog

        dialog.show()
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.cancel()
            callback.onProcessCancelled()
        }
        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog.cancel()
            if (Utils.isNetworkAvailable(activity)) {
                // A new downloader instance is created for each confirmation. dialogTitle and
                // dialogMessage are not passed on, and the same callback receives the later
                // completion or cancellation.
                FileDownloaderCallbacks(activity, baseUrl, rootFolder, fileName, extension, tag, callback).downloadData()

            } else {
                Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
                // Reporting the offline case as a cancellation means the caller still gets a
                // result when no download starts.
                callback.onProcessCancelled()
            }
        }
    }

}
