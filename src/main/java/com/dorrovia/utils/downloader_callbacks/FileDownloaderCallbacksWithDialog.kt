/*
 * Asks the user before downloading. Cancel closes the dialog and reports onProcessCancelled. OK
 * closes it and, if a network is available, hands the same URL, folder, name, extension, tag and
 * callback to FileDownloaderCallbacks. Without a network, it shows a toast and cancels instead.
 */
package com.dorrovia.utils.downloader_callbacks

import android.app.Activity
import android.widget.TextView
import android.widget.Toast

import com.dorrovia.tos.quran.necessary.Utils
import com.dorrovia.utils.downloadDialog.DownloadingDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.quranproject.R

class FileDownloaderCallbacksWithDialog(var activity: Activity, var baseUrl: String, var rootFolder: String, var fileName: String, var extension: String, var dialogTitle: String, var dialogMessage: String, var tag: String, var willShowStyle: Boolean = true, var callback: Callback) {

    fun downloadDialog() {
        val dialog = DownloadingDialog(activity, dialogTitle, dialogMessage, Constants.localizedString.cancel, Constants.localizedString.ok).getDialog(willShowStyle)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dialog.cancel()
            callback.onProcessCancelled()
        }
        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener {
            dialog.cancel()
            // Connectivity is checked when OK is pressed, not when the dialog opens.
            if (Utils.isNetworkAvailable(activity)) {
                FileDownloaderCallbacks(activity, baseUrl, rootFolder, fileName, extension,
                    tag, callback).downloadData()

            } else {
                // The app-level Utils is named in full because the imported Utils is the
                // quran.necessary one.
                com.dorrovia.utils.Utils.showToast(activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT)
                callback.onProcessCancelled()
            }
        }
    }
}
