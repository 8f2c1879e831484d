/*
 * Opens PDFActivity on a one-page PDF written under the app's files directory, with a PdfModel
 * passed as a serialized extra. It checks the toolbar, splash and reader views, and the bookmark
 * preference kept under the model's book key. Both tests go through openPdf, so each one writes
 * the file again before the activity starts.
 */
package com.melvolio.pdf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melvolio.core_module.getStringPrefValue
import com.melvolio.core_module.pdf.PdfModel
import com.melvolio.core_module.pdf.PdfViewer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PDFActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /** A one-page PDF with a valid cross-reference table. */
    private fun writePdf(file: File) {
        // Objects are numbered from 1 in list order. The catalog is therefore object 1, the page
        // tree 2 and the page 3, which matches the 2 0 R and 3 0 R references.
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>"
        )
        val out = StringBuilder("%PDF-1.4\n")
        // Each offset is the buffer length just before its object is appended. The text is ASCII,
        // so character counts equal the byte offsets the cross-reference table needs.
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        // Entry 0 is the free-list head, so the table and /Size count one more than the objects: 4
        // here.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        file.parentFile!!.mkdirs()
        file.writeBytes(out.toString().toByteArray(Charsets.US_ASCII))
    }

    /** The Intent that PdfViewer.openPDF builds. */
    private fun openPdf(): PDFActivity {
        val folder = File(context.filesDir, "books").path + "/"
        writePdf(File(folder, "dua_book.pdf"))
        val model = PdfModel(toolbarTitle = "Dua Book", toolbarSubTitle = "Morning", pdfFolder = folder,
            pdfName = "dua_book.pdf", bookKey = "book_7")
        val intent = Intent().setClassName(context, "com.melvolio.pdf.PDFActivity")
            .putExtras(Bundle().apply { putSerializable(PdfViewer.KEY_PDF_INFOS, model) })
        val activity = Robolectric.buildActivity(PDFActivity::class.java, intent).setup().get()
        // Drains the main looper so that work posted during setup has run before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun opensThePdfWithItsTitleAndReaderLayout() {
        val activity = openPdf()

        assertEquals("Dua Book", activity.findViewById<TextView>(R.id.toolbar_title)!!.text.toString())
        assertEquals("Morning", activity.findViewById<TextView>(R.id.toolbar_subtitle)!!.text.toString())
        // The splash shows the title while the document loads in the vertical reader.
        assertEquals("Dua Book", activity.findViewById<TextView>(R.id.tvSplash)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.relProgress)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pdfViewVertical)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pdfViewHorizontal)!!.visibility)
    }

    @Test
    fun bookmarkIsKeptForTheBook() {
        val activity = openPdf()

        shadowOf(activity).clickMenuItem(R.id.action_bookmark)
        // The first tap stores page 0 as "|0|" under the book key plus "_bookmarks".
        assertEquals("|0|", context.getStringPrefValue("book_7_bookmarks"))

        // A second tap on the same page removes its mark again.
        shadowOf(activity).clickMenuItem(R.id.action_bookmark)
        assertEquals("", context.getStringPrefValue("book_7_bookmarks"))
    }
}
