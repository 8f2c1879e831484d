/*
 * Checks whether a URL points to a PDF, then opens it in the PDF viewer, first downloading it
 * behind a dialog when it is not yet in the PDF folder. downloadOrOpenPdf is the gate and hands
 * accepted URLs to downloadAndOpenPdfFile. That function splits the URL, looks for the file under
 * pdfModel.pdfFolder, and sends both the already-present case and the download-complete case
 * through openPdfFile.
 */
package com.utils.pdf

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.Callback
import com.melvolio.core_module.core.util.downloads.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.melvolio.core_module.localization.Constants
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer
import java.io.File

/**
 * Accepts only a non-null string ending in ".pdf", and the match is case-sensitive; true means the
 * download-or-open flow has started.
 */
fun String?.downloadOrOpenPdf(activity: AppCompatActivity, pdfModel: PdfModel): Boolean {
    if (this != null && this.endsWith(".pdf")) {
        Log.d("DOWNLOAD_BOOK", "url: $this")

        this.downloadAndOpenPdfFile(activity, pdfModel)

        return true
    } else {
        return false
    }
}

fun String.downloadAndOpenPdfFile(activity: AppCompatActivity, pdfModel: PdfModel) {
    val fileUrl = this
    val baseUrl = fileUrl.replaceAfterLast("/", "")
    val fileNameWithExtension = fileUrl.substringAfterLast("/")
    val fileName = fileNameWithExtension.substringBeforeLast(".")
    val extension = fileNameWithExtension.replaceBeforeLast(".", "")
    val rootFolder = pdfModel.pdfFolder

    Log.d("DOWNLOAD_BOOK", "fullUrl: $fileUrl")
    Log.d("DOWNLOAD_BOOK", "baseUrl: $baseUrl")
    Log.d("DOWNLOAD_BOOK", "rootFolder: $rootFolder")
    Log.d("DOWNLOAD_BOOK", "fileNameWithExtension: $fileNameWithExtension")
    Log.d("DOWNLOAD_BOOK", "fileName: $fileName")
    Log.d("DOWNLOAD_BOOK", "extension: $extension")


    // The existence check uses the full name with extension inside the same folder the downloader
    // is given.
    val isFileExists = File(rootFolder, fileNameWithExtension).exists()

    if (isFileExists) {
        openPdfFile(activity, pdfModel)
    } else {
        FileDownloaderCallbacksWithDialog(activity,
            baseUrl = baseUrl,
            rootFolder = rootFolder,
            fileName = fileName,
            extension = extension,
            dialogTitle = Constants.localizedString.download,
            dialogMessage = Constants.localizedString.download_message,
            tag = "PDF",
            callback = object : Callback {
                // Only completion opens the viewer; the exists, progress and cancel callbacks do
                // nothing.
                override fun onProcessComplete() {
                    openPdfFile(activity, pdfModel)
                }

                override fun onExists() {}

                override fun onProgressUpdate(progress: Int) {}

                override fun onProcessCancelled() {}
            }).downloadDialog()
    }

}

private fun openPdfFile(
    activity: AppCompatActivity,
    model: PdfModel
) {
    // The viewer is given the model, not the local file path.
    with(PdfViewer) { activity.openPDF(model) }
}
