/*
 * Shows a confirmation dialog and, on OK with a network available, hands the work to a new
 * ZipDownloaderCallbacks built from the same fields. Both buttons close the dialog first.
 * Cancelling, or having no network, calls callback.onProcessCancelled. Otherwise the callback is
 * passed on and receives the download result.
 */
package com.utils.downloader_callbacks

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.melvolio.R
import com.melvolio.core_module.localization.Constants
import com.utils.Utils
import com.utils.downloadDialog.DownloadingDialog

public class ZipDownloaderCallbacksWithDialog(
    var activity: Activity,
    var dbFolder: String,
    var dbName: String,
    var baseUrl: String,
    var dialogTitle: String,
    var dialogMessage: String,
    var tag: String,
    var callback: Callback
) {

    public fun downloadDialog() {

        val downloadingDialog = DownloadingDialog(
            activity,
            dialogTitle,
            dialogMessage,
            Constants.localizedString.cancel,
            Constants.localizedString.ok
        )
        val dialog = downloadingDialog.dialog
        dialog.show()
        // The buttons are looked up by view id in the dialog, not through DownloadingDialog's
        // button accessors.
        dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener(View.OnClickListener {
            dialog.cancel()
            callback.onProcessCancelled()
        })
        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListener(View.OnClickListener {
            dialog.cancel()
            if (Utils.isNetworkAvailable(activity)) {
                // Each OK press builds a fresh instance, so its downloader field and progress bar
                // are never shared with an earlier attempt.
                ZipDownloaderCallbacks(
                    activity,
                    dbFolder,
                    dbName,
                    baseUrl,
                    tag,
                    callback
                ).downloadData()
            } else {
                Utils.showToast(
                    activity, Constants.localizedString.checkInternet, Toast.LENGTH_SHORT
                )
                callback.onProcessCancelled()
            }
        })
    }
}
