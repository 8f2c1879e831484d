package com.dorrovia.utils.pdf

import android.app.Activity
import androidx.activity.ComponentActivity
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer.openPDF
import com.melvolio.core_module.pdf.PdfViewer.openPDFWithOtherApps
import java.io.File

/** Opens a downloaded PDF in the app's PDF screen (core_module's PdfViewer), named by the file. */
object PdfViewer {
    @JvmStatic
    fun openPdfActivity(activity: Activity, file: File) {
        if (activity is ComponentActivity) {
            activity.openPDF(
                PdfModel(
                    toolbarTitle = file.nameWithoutExtension,
                    toolbarSubTitle = null,
                    pdfFolder = file.parent + "/",
                    pdfName = file.name,
                    bookKey = file.nameWithoutExtension,
                    thumbnail = null
                )
            )
        } else {
            activity.openPDFWithOtherApps(file)
        }
    }
}
