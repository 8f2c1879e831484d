/*
 * Runs one file download behind a progress bar and reports how it ends to a Callback. downloadData
 * builds the bar first, then a FileDataDownloader whose listener updates the bar, shows toasts and
 * forwards each outcome. The bar's close button reaches that same downloader through a shared
 * field. Download errors, unzip errors and a user cancel call onProcessCancelled; success goes
 * through onProcessComplete.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.widget.Toast
import android.content.Context
import android.view.View
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.digits.DigitConversationJava
import com.melvolio.core_module.core.util.downloads.download_progressBar.DownloadProgressBar
import com.melvolio.core_module.core.util.downloads.downloder_file.FileDataDownloader
import com.melvolio.core_module.core.util.handlers.ErrorLogHandler
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile
import com.melvolio.core_module.localization.Constants

class FileDownloaderCallbacks(
	var context: Context,
	var baseUrl: String,
	var rootFolder: String,
	var fileName: String,
	var extension: String,
	var tag: String,
	var callback: Callback
) {
	/**
	 * Kept as a field so the close listener, which is built before the downloader exists, can
	 * cancel it; the null check there covers a close that happens before the assignment.
	 */
	private var downloader: FileDataDownloader? = null
	fun downloadData() {
		val progressBar = DownloadProgressBar.Builder(context)
			.setCloseListener {
				if (downloader != null) {
					downloader!!.cancelDownload()
					Utils.showToast(context, "Download Canceled", Toast.LENGTH_SHORT)
					callback.onProcessCancelled()
				}
			}.build()
		downloader = FileDataDownloader(
			baseUrl, rootFolder, fileName,
			extension, object : CoreOnProgressListenerFile {
				override fun startDownload() {
					progressBar.show()
					progressBar.setLayoutConnectingVisibility(View.GONE)
					progressBar.setLayoutDownloadingVisibility(View.VISIBLE)
				}

				override fun unZipStart() {}
				// The values are scaled by 100, so progress acts as a percentage, and fileSize is
				// converted to MB by size(). For example, fileSize 5242880 at progress 40 shows "(
				// 2.00 / 5.00 ) MB" and "40/100".
				override fun downloadProgress(progress: Int, fileSize: Double) {
					progressBar.updateProgress(progress)
					val downloaded = String.format("%.02f", size(fileSize) * progress / 100.0)
					val totalSize = String.format("%.02f", size(fileSize))
					progressBar.setOutOfMbText(
						DigitConversationJava.getLocalizedNumber(
							"( $downloaded / $totalSize ) MB",
							Constants.localizedString
						)
					)
					progressBar.setOutOfText(
						DigitConversationJava.getLocalizedNumber(
							"$progress/100", Constants.localizedString
						)
					)
				}

				override fun downloadError(message: String) {
					Utils.showToast(context, "Download Error", Toast.LENGTH_SHORT)
					progressBar.cancel()
					callback.onProcessCancelled()
				}

				// For a .zip extension the bar stays open until unZipSuccess; every other
				// extension completes here.
				override fun downloadSuccess() {
					if (extension != ".zip") {
						onProcessComplete(progressBar)
					}
				}

				// Constructing ErrorLogHandler is the whole logging step, and the tag names the
				// failing download in the log.
				override fun unZipError(message: String) {
					ErrorLogHandler(
						context,
						tag,
						"error when unzipping $tag", message
					)
					Utils.showToast(context, "UnZip Error: $message", Toast.LENGTH_SHORT)
					progressBar.cancel()
					callback.onProcessCancelled()
				}

				override fun unZipSuccess() {
					onProcessComplete(progressBar)
				}
			})
		// Starting comes last, so the listener and the close handler are both wired before any
		// callback can fire.
		downloader!!.startDownload()
	}

	private fun onProcessComplete(progressBar: DownloadProgressBar) {
		progressBar.dismiss()
		Utils.showToast(context, "Downloaded", Toast.LENGTH_SHORT)
		callback.onProcessComplete()
	}

	/**
	 * Divides by 1024 twice, so a byte count becomes megabytes; for example, 1572864 gives 1.5.
	 */
	fun size(size: Double): Double {
		return size / 1024 / 1024
	}
}
