/*
 * Opens a book's PDF in the shared viewer after first passing the book to
 * Utils.editOrAddOfflineBookData.
 */
package com.melvolio.book_module.utility.pdf

import androidx.appcompat.app.AppCompatActivity
import com.melvolio.book_module.Book
import com.melvolio.book_module.utility.Files
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.core.util.file.getFileNameFromDownloadUrl
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer

fun AppCompatActivity.openKitabPDF(
    book: Book
) {
    Utils.editOrAddOfflineBookData(this, book)
    // Falls back to the whole download URL when no name is extracted, then to an empty string; the
    // result names the file and also serves as bookKey.
    val pdfFileName = getFileNameFromDownloadUrl(book.downloadUrl) ?: book.downloadUrl ?: ""
    val pdfModel = PdfModel(
        toolbarTitle = book.title,
        toolbarSubTitle = book.author,
        pdfFolder = Files.Dirs.STORAGE_DIRECTORY_BOOKS!!,
        pdfName = pdfFileName,
        bookKey = pdfFileName,
        thumbnail = book.thumbnail,
    )
    with(PdfViewer) { openPDF(pdfModel) }
}
