/*
 * Runs the same FileDataDownloader flow with no UI and forwards raw progress and outcomes to a
 * Callback. downloadData creates and starts the downloader. cancelDownload reaches it through the
 * lateinit field, so it must only be called after downloadData; otherwise it throws
 * UninitializedPropertyAccessException.
 */
package com.melvolio.core_module.core.util.downloads.downloader_callbacks

import android.content.Context
import com.melvolio.core_module.core.util.downloads.downloder_file.FileDataDownloader
import com.melvolio.core_module.core.util.handlers.ErrorLogHandler
import com.melvolio.core_module.core.util.listener.CoreOnProgressListenerFile

class FileDownloaderCallbacksBackground(
	var activity: Context,
	var baseUrl: String,
	var rootFolder: String,
	var fileName: String,
	var extension: String,
	var tag: String,
	var callback: Callback
) {

	private lateinit var downloader: FileDataDownloader

	fun downloadData() {
		downloader = FileDataDownloader(
			baseUrl, rootFolder, fileName, extension,
			object : CoreOnProgressListenerFile {
				override fun startDownload() {}
				override fun unZipStart() {
				}

				override fun downloadProgress(progress: Int, fileSize: Double) {
					callback.onProgressUpdate(progress)
				}

				override fun downloadError(message: String) {
					callback.onProcessCancelled()
				}

				// A .zip download completes only through unZipSuccess; other extensions complete
				// here.
				override fun downloadSuccess() {
					if (extension != ".zip") {
						onProcessComplete()
					}
				}

				// Unlike download errors, unzip failures are also logged under tag before the
				// cancellation is reported.
				override fun unZipError(message: String) {
					ErrorLogHandler(
						activity,
						tag,
						"error when unzipping $tag", message
					)
					callback.onProcessCancelled()
				}

				override fun unZipSuccess() {
					onProcessComplete()
				}
			})

		downloader.startDownload()
	}

	private fun onProcessComplete() {
		callback.onProcessComplete()
	}

	fun cancelDownload() {
		downloader.cancelDownload()
	}

	fun size(size: Double): Double {
		return size / 1024 / 1024
	}

}
