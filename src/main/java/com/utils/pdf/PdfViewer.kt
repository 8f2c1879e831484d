/*
 * Opens PDFs for books and Quran tafsir. It uses an in-app viewer activity found by class name, or
 * another installed app when that class is not present. openKitabPDF and openQuranPDF turn their
 * inputs into a PdfModel holding the folder, the file name and a key. openPDF and openQuranPDF
 * send that model serialized to the viewer. If the viewer is missing, they fall back to
 * openPDFWithOtherApps with folder and name joined into one File. That fallback does nothing for a
 * missing file and shows a toast when no app can open it.
 */
package com.utils.pdf

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.core.content.FileProvider

import com.dorrovia.tos.quran.model.Tafsir
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.book_module.Book
import com.melvolio.book_module.utility.Constants
import com.melvolio.book_module.utility.Files
import com.melvolio.book_module.utility.Utils

import java.io.File

fun openKitabPDF(activity: Activity, book: Book) {
    // A book with no download URL throws here.
    val downloadUrl = book.downloadUrl!!
    // The substring starts at the last slash, so the slash is kept: ".../books/abc.pdf" gives
    // "/abc.pdf", which is then appended to the books directory. A URL with no slash gives index
    // -1 and throws.
    val fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/"))
    val pdfModel = PdfModel(
        toolbarTitle = book.title,
        toolbarSubTitle = book.author,
        pdfFolder = Files.Dirs.STORAGE_DIRECTORY_BOOKS,
        pdfName = fileName,
        bookKey = fileName,
        thumbnail = book.thumbnail
    )
    openPDF(activity, pdfModel)
}

fun openPDF(activity: Activity, pdfModel: PdfModel) {
    // The viewer is found only by its class name string, and the model goes to it serialized under
    // key_pdf_infos, which the viewer must read back.
    if (Utils.isClassAvailable("com.melvolio.pdf.PDFActivity")) {
        val intent = Intent()
        intent.setClassName(activity, "com.melvolio.pdf.PDFActivity")
        val args = Bundle()
        args.putSerializable("key_pdf_infos", pdfModel)
        intent.putExtras(args)
        activity.startActivity(intent)
    } else {
        // The fallback opens the file described by the given PdfModel.
        openPDFWithOtherApps(activity, File(pdfModel.pdfFolder + pdfModel.pdfName))
    }
}

fun openQuranPDF(
    activity: Activity,
    itemTafsir: Tafsir,
    suraId: String,
    toolbarTitle:String?,
    toolbarSubTitle: String?
) {
    // For table name "x" and suraId "2", the file is QURAN_PDF_FOLDER + "x/tafsir_2.pdf" and the
    // book key is "x_2", so each tafsir and sura pair gets its own key.
    val pdfPath =
        com.dorrovia.tos.common.Constants.QURAN_PDF_FOLDER + itemTafsir.tableName + "/"
    val pdfFileName =
        "tafsir_$suraId.pdf"

    val pdfModel =
        PdfModel(
            toolbarTitle = toolbarTitle,
            toolbarSubTitle = toolbarSubTitle,
            pdfFolder = pdfPath,
            pdfName = pdfFileName,
            bookKey = "${itemTafsir.tableName}_$suraId",
            thumbnail = null
        )
    if (Utils.isClassAvailable("com.melvolio.pdf.PDFActivity")) {
        val intent = Intent()
        intent.setClassName(activity, "com.melvolio.pdf.PDFActivity")
        val args = Bundle()
        args.putSerializable("key_pdf_infos", pdfModel)
        intent.putExtras(args)
        activity.startActivity(intent)
    } else {
        openPDFWithOtherApps(activity, File(pdfPath + pdfFileName))
    }
}


fun openKitabPDFWithOtherApps(context: Context, fileName: String) {
    // No separator is added between the directory and fileName, so fileName must supply it, as the
    // names built in openKitabPDF do.
    val myFile = File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + fileName)
    openPDFWithOtherApps(context, myFile)
}

fun openPDFWithOtherApps(context: Context, pdfFile: File) {
    // A missing file returns without any message to the user.
    if (pdfFile.exists()) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileProvider",
                pdfFile
            )
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Without this grant, the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "No application available to view PDF",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Older versions pass the plain file URI and set the PDF MIME type explicitly.
            val uri = Uri.fromFile(pdfFile)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            Log.i("DREG", "path pdf: $uri")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    context,
                    "No application available to view PDF",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
