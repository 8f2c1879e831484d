/*
 * Starts a zip download for a Quran through the core module's downloader dialogs and reports the
 * outcome through the cancelled and completed lambdas. download splits quran.downloadUrl into a
 * base URL and a file name, then builds ZipDownloaderParams with localized dialog text and the
 * destination folder. It chooses the dialog variant from quran.type.
 */
package com.dorrovia.utils.helpers

import android.app.Activity
import android.util.Log

import com.dorrovia.tos.hafizi_quran.data.model.Quran
import com.melvolio.core_module.Utils
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderCallbacksWithDialog
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderCallbacksWithLowHighDialog
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.ZipDownloaderParams
import com.melvolio.core_module.localization.Constants

class QuranPagesDownload(
    private val activity: Activity,
    private val quran: Quran,
    private val cancelled: () -> Unit,
    private val completed: () -> Unit,
) {
    fun download() {
        // Localized strings are loaded on demand, because the dialog title and message below read
        // them with non-null assertions.
        if (Constants.localizedString?.download == null) {
            Utils.initLocalizedString(activity)
        }
        val fullUrl = quran.downloadUrl

        // Example: for x/y/pages.zip, baseUrl is x/y/, fileNameWithExtension is pages.zip and
        // fileName is pages. If the URL has no slash, baseUrl is the whole URL.
        val baseUrl = fullUrl.replaceAfterLast("/", "")
        val rootFolder = quran.destinationFolder
        val fileNameWithExtension: String = fullUrl.substringAfterLast("/")
        val fileName: String = fileNameWithExtension.substringBeforeLast(".")
        Log.d(
            "wow",
            "download: " + """
                fullUrl: $fullUrl
                baseUrl: $baseUrl
                rootFolder: $rootFolder
                fileNameWithExtension: $fileNameWithExtension
                fileName: $fileName
            """.trimIndent(),
        )

        // The completed lambda runs both when the download finishes and when the data already
        // exists, so callers get the same signal either way. Progress updates are ignored.
        val callback = object : Callback {
            override fun onProcessComplete() {
                completed()
            }

            override fun onProcessCancelled() {
                cancelled()
            }

            override fun onProgressUpdate(progress: Int) {
            }

            override fun onExists() {
                completed()
            }
        }
        val params = ZipDownloaderParams(
            activity = activity, dbFolder = rootFolder, dbName = fileName, baseUrl = baseUrl,
            dialogTitle = Constants.localizedString!!.download,
            dialogMessage = Constants.localizedString!!.download_message,
            tag = "QuranPages",
            callback = callback,
        )
        // Only the type "hafizi" uses the plain dialog; every other type value gets the low/high
        // dialog.
        if (quran.type == "hafizi") {
            ZipDownloaderCallbacksWithDialog(params).downloadDialog()
        }
        else {
            ZipDownloaderCallbacksWithLowHighDialog(params).downloadDialog()
        }
    }
}
