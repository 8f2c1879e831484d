/*
 * Opens a PDF for a URL, first downloading it into a fixed local folder when no file with the same
 * name is already there. The check extension reports whether it handled the URL, so callers can
 * fall back for non-PDF links. The download path splits the URL into base, name and extension for
 * a dialog-driven downloader. That downloader's completion callback opens the viewer.
 */
package com.melvolio.book_module.utility.pdf

import android.app.Activity
import androidx.activity.ComponentActivity
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer
import java.io.File

/**
 * Only strings ending in lowercase ".pdf" are handled. Null and any other value return false
 * without logging or downloading.
 */
fun String?.downloadOrOpenPdf(activity: Activity, pdfModel: PdfModel): Boolean {
    if (this != null && this.endsWith(".pdf")) {
        Log.d("DREG_DOWNLOAD_BOOK", "url: $this")
        downloadAndOpenPdfFile(activity, pdfModel)
        return true
    }
    return false
}

fun String.downloadAndOpenPdfFile(activity: Activity, pdfModel :PdfModel) {
    val fullUrl = this
    // For "x/y/b.pdf" the base becomes "x/y/", the name "b" and the extension ".pdf", with the dot
    // kept.
    val baseUrl = this.replaceAfterLast("/", "")
    val fileParts = this.substringAfterLast("/")

    val fileName = fileParts.substringBeforeLast(".")
    val extension = fileParts.replaceBeforeLast(".", "")
    val rootFolder = Constants.KITAB_PDF_FOLDER

    Log.d("DREG_DOWNLOAD_BOOK", "fullUrl: $fullUrl")
    Log.d("DREG_DOWNLOAD_BOOK", "baseUrl: $baseUrl")
    Log.d("DREG_DOWNLOAD_BOOK", "rootFolder: $rootFolder")
    Log.d("DREG_DOWNLOAD_BOOK", "fileNameWithExtension: $fileParts")
    Log.d("DREG_DOWNLOAD_BOOK", "fileName: $fileName")
    Log.d("DREG_DOWNLOAD_BOOK", "extension: $extension")
    // Existence is checked by file name alone in the root folder, so two URLs that end in the same
    // name share one local file.
    val file = File(rootFolder, fileParts)
    if (file.exists()) {
        activity.openPdfFile(pdfModel)
    } else {
        //download and open
        val callbackRandomAyah = object :
            Callback {

            override fun onExists() {
            }

            override fun onProgressUpdate(progress: Int) {
            }

            // Only completion opens the viewer. The exists, progress and cancel notices do nothing
            // here.
            override fun onProcessComplete() {
                activity.openPdfFile(pdfModel)
            }

            override fun onProcessCancelled() {
            }
        }
        // The downloader gets the split base URL, folder, name and extension from above, with
        // cancelable passed as false. Its downloadDialog is called right after construction.
        FileDownloaderCallbacksWithDialog(
            activity,
            baseUrl,
            rootFolder,
            fileName,
            extension,
            com.melvolio.core_module.localization.Constants.localizedString.download,
            com.melvolio.core_module.localization.Constants.localizedString.download_message,
            null,
            null,
            "PDF",
            cancelable = false,
            callbackRandomAyah
        ).downloadDialog()
    }
}

/**
 * Requires the activity to be a ComponentActivity. The unchecked cast throws ClassCastException
 * otherwise.
 */
private fun Activity.openPdfFile(model : PdfModel) {
    with(PdfViewer) { (this@openPdfFile as ComponentActivity).openPDF(model) }
}
