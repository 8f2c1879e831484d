/*
 * Turns a URL string into an opened PDF. downloadOrOpenPdf acts only on URLs ending in ".pdf" and
 * hands them to downloadAndOpenPdfFile. That function splits the URL into a base link, a file name
 * and an extension, and looks for the file by its last path segment in Constants.KITAB_PDF_FOLDER.
 * If the file is there, it opens it in PdfViewer at once. If not, a dialog-driven downloader
 * fetches it, and the callback opens it once the download completes.
 */
package com.dorrovia.utils.pdf

import android.app.Activity
import android.util.Log
import com.dorrovia.tos.common.Constants
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksWithDialog
import java.io.File

fun String?.downloadOrOpenPdf(activity: Activity): Boolean {
    // The suffix check is case-sensitive, so a URL ending in ".PDF" returns false and nothing
    // happens.
    if (this != null && this.endsWith(".pdf")) {
        Log.d("DREG_DOWNLOAD_BOOK", "url: $this")
        this.downloadAndOpenPdfFile(activity)
        return true
    }
    return false
}

fun String.downloadAndOpenPdfFile(activity: Activity) {

    // Keeps everything up to and including the last slash, so "x/books/a.pdf" becomes "x/books/".
    val baseLink = this.replaceAfterLast("/", "")
    val rootFolder = Constants.KITAB_PDF_FOLDER
    val fileNameWithExtension = this.substringAfterLast("/")
    val fileName = fileNameWithExtension.substringBeforeLast(".")
    // Keeps the dot, so "a.pdf" gives ".pdf" here and "a" as fileName.
    val fileExtension = fileNameWithExtension.replaceBeforeLast(".", "")
    Log.d("DREG_DOWNLOAD_BOOK", "fullUrl: $this")
    Log.d("DREG_DOWNLOAD_BOOK", "baseUrl: $baseLink")
    Log.d("DREG_DOWNLOAD_BOOK", "rootFolder: $rootFolder")
    Log.d("DREG_DOWNLOAD_BOOK", "fileNameWithExtension: $fileNameWithExtension")
    Log.d("DREG_DOWNLOAD_BOOK", "fileName: $fileName")
    Log.d("DREG_DOWNLOAD_BOOK", "extension: $fileExtension")
    val pdfFile = File(
        rootFolder,
        fileNameWithExtension
    )

    // A file already saved under the same name is opened as it is, with no new download.
    if (pdfFile.exists()) {
        openPdfFile(activity, pdfFile)
    } else {
        // Only completion opens the file; an existing file, progress updates and cancellation do
        // nothing.
        val callback: Callback = object : Callback {
            override fun onExists() {}
            override fun onProgressUpdate(lastProgress: Int) {}
            override fun onProcessCancelled() {}
            override fun onProcessComplete() {
                openPdfFile(activity, pdfFile)
            }
        }
        val fileDownloader = FileDownloaderCallbacksWithDialog(
            activity,
            baseLink,
            rootFolder!!,
            fileName,
            fileExtension,
            com.melvolio.core_module.localization.Constants.localizedString.download,
            com.melvolio.core_module.localization.Constants.localizedString.download_message,
            com.melvolio.core_module.localization.Constants.localizedString.cancel,
            com.melvolio.core_module.localization.Constants.localizedString.download,
            "PDF", callback = callback
        )
        fileDownloader.downloadDialog()
    }
}

private fun openPdfFile(activity: Activity, file: File) {
    PdfViewer.openPdfActivity(activity, file)
}
