/*
 * Serves fixed bytes from a local HTTP server, points a FileDownloaderCallbacksWithDialog at it,
 * and taps the dialog's OK. It then waits for the Callback's onProcessComplete and compares the
 * saved file with the served bytes. Prefs are initialised on the activity before the downloader is
 * built.
 */
package com.dorrovia.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dorrovia.utils.downloader.downloader_callbacks.Callback
import com.dorrovia.utils.downloader.downloader_callbacks.FileDownloaderCallbacksWithDialog
import com.melvolio.FromHome
import com.melvolio.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.InetSocketAddress

/** A file offered for download (a book's PDF): the dialog's OK fetches it into its folder and reports completion. */
@RunWith(RobolectricTestRunner::class)
class FileDownloadDialogTest {
    @Test
    fun okDownloadsTheFile() {
        val body = "%PDF-1.4 kitab".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/books/") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            // The declared length equals body.size, and `use` closes the stream, which ends the
            // exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            com.melvolio.core_module.Utils.initPrefs(activity)
            // The expected file path is built from this folder plus "kitab.pdf", matching the name
            // and ".pdf" passed separately below.
            val folder = File(activity.filesDir, "books").path + "/"
            var completed = false
            FileDownloaderCallbacksWithDialog(
                activity, "http://127.0.0.1:${server.address.port}/books/", folder, "kitab", ".pdf",
                "Download", "Download this book?", "Cancel", "Download", "PDF", false,
                object : Callback {
                    override fun onExists() {}
                    override fun onProgressUpdate(progress: Int) {}
                    override fun onProcessComplete() { completed = true }
                    override fun onProcessCancelled() {}
                }
            ).downloadDialog()

            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
            // Runs the main looper in 50 ms steps for at most 20 s; it returns false on timeout,
            // hence the assert below.
            FromHome.waitFor { completed }

            assertTrue(completed)
            assertArrayEquals(body, File(folder, "kitab.pdf").readBytes())
        } finally {
            // Stopping in finally releases the port even when an assertion throws.
            server.stop(0)
        }
    }
}
