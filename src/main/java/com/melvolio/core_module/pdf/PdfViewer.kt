/*
 * Opens PDF files in one of two ways: inside the app or through an external viewer. `openQuranPDF`
 * turns tafsir and sura identifiers into a `PdfModel`. `openPDF` passes that model through
 * `loadPdfModule`, which decides whether the feature module has to be prepared before its callback
 * runs. The callback then picks a viewer. If `PDFActivity` is found, the model travels to it as a
 * Serializable extra under `KEY_PDF_INFOS`. If not, the file is handed to another app through a
 * FileProvider URI.
 */
package com.melvolio.core_module.pdf

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider

import com.melvolio.core_module.AppConfig
import com.melvolio.core_module.R
import com.melvolio.core_module.composable.dynamic_module.FeaturePdfModule
import com.melvolio.core_module.isActivityExists
import com.melvolio.core_module.isMuslimBanglaApp
import com.melvolio.core_module.showLongToast
import com.melvolio.core_module.module.moduleSetup
import com.melvolio.core_module.theme.ColorUtils

import java.io.File

object PdfViewer {
    const val MIME_TYPE_PDF = "application/pdf"
    const val KEY_PDF_INFOS = "key_pdf_infos"
    /**
     * For example, root "/q/", table "ibn" and sura "2" give folder "/q/ibn/", file "tafsir_2.pdf"
     * and bookKey "ibn_2". A null table name is interpolated as the text "null".
     */
    fun ComponentActivity.openQuranPDF(quranPdfRootFolder: String,tafsirTableName: String?,suraId: String,toolbarTitle: String?,toolbarSubTitle: String?) {
        val infos = PdfModel(
            toolbarTitle = toolbarTitle,
            toolbarSubTitle = toolbarSubTitle,
            pdfFolder = "${quranPdfRootFolder}${tafsirTableName}/",
            pdfName = "tafsir_$suraId.pdf",
            bookKey = "${tafsirTableName}_$suraId",
            thumbnail = null
        )
        openPDF(infos)
    }

    fun ComponentActivity.openPDF(pdfModel: PdfModel){
        loadPdfModule(true){
            // The activity is started by class name, so this check gates the in-app path.
            if (isActivityExists("com.melvolio.pdf.PDFActivity")){
                val pdfIntent=Intent().apply { setClassName(this@openPDF,"com.melvolio.pdf.PDFActivity") }
                val extras = Bundle()
                // The receiving activity must read the model back with this same key.
                extras.putSerializable(KEY_PDF_INFOS, pdfModel)
                pdfIntent.putExtras(extras)
                startActivity(pdfIntent)
            }else{
                // Fall back to an external viewer when the in-app PDF screen is unavailable
                val pdfFile = File(pdfModel.pdfFolder,pdfModel.pdfName)
                openPDFWithOtherApps(pdfFile)
            }
        }
    }

    fun Context.openPDFWithOtherApps(pdfFile: File) {
        // When the file is absent, nothing happens and no message is shown.
        if (pdfFile.exists()){
            // The authority must match a FileProvider declared as "<packageName>.fileProvider".
            // getUriForFile throws for files outside that provider's configured paths.
            val intent = Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(this, "${packageName}.fileProvider", pdfFile)).apply {
                // Without this grant, the receiving app cannot read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showLongToast("No application available to view PDF")
            }
        }
    }

    /**
     * Non-MuslimBangla apps and other-store builds run the callback at once. Otherwise, the flag
     * chooses between the progress-showing FeaturePdfModule and moduleSetup, and each of them is
     * given the callback.
     */
    private fun ComponentActivity.loadPdfModule(willShowDownloadProgress :Boolean = false, openPdfModule: () -> Unit = {}) {
        if (!isMuslimBanglaApp()) {
            openPdfModule()
            return
        }

        if (with(AppConfig) { isOtherStoreBuild }) {
            openPdfModule()
            return
        }

        if (willShowDownloadProgress) {
            FeaturePdfModule(
                this,
                ColorUtils().initColorModel(this)!!,
                true
            ) { openPdfModule() }.startPdfModule()
        } else {
            moduleSetup(resources.getString(R.string.pdf_module), false) { openPdfModule() }
        }
    }


}
