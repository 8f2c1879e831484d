/*
 * Asks the user to confirm a download in a DownloadingDialog before handing off to
 * FileDownloaderCallbacks. Pressing cancel, or pressing OK without a network, ends in
 * onProcessCancelled. Pressing OK with a network starts the progress-bar download with the same
 * arguments, minus the dialog text.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.widget.Toast
import android.app.Activity
import android.widget.TextView
import com.melvolio.core_module.R
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.downloads.downloadDialog.DownloadingDialog
import com.melvolio.core_module.isNetworkAvailable
import com.melvolio.core_module.localization.Constants

class FileDownloaderCallbacksWithDialog(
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
		val dialog = DownloadingDialog(
			activity,
			dialogTitle,
			dialogMessage,
			Constants.localizedString.cancel,
			Constants.localizedString.ok
		).dialog!!
		dialog.show()
		// The !! makes a layout that lacks tvCancel or tvOk throw here.
		dialog.findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
			dialog.cancel()
			callback.onProcessCancelled()
		}
		dialog.findViewById<TextView>(R.id.tvOk)!!.setOnClickListener {
			dialog.cancel()
			// The network is checked only when OK is pressed; after that, the download and its
			// error reporting belong to FileDownloaderCallbacks.
			if (isNetworkAvailable(activity)) {
				FileDownloaderCallbacks(
					activity, baseUrl, rootFolder, fileName, extension, tag, callback
				).downloadData()
			} else {
				Utils.showToast(activity, Constants.localizedString.checkInternet,
						Toast.LENGTH_SHORT)
				callback.onProcessCancelled()
			}
		}
	}
}
