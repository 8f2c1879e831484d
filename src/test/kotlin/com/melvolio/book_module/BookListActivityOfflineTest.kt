/*
 * Stores one downloaded book, as a record written by Utils.writeOfflineBookData and a small PDF
 * file under STORAGE_DIRECTORY_BOOKS, then opens BookListActivityOffline. The test checks that the
 * list adapter holds exactly that one item and that the toolbar reads R.string.books. The record
 * and the file are written before the activity is set up, so they are in place when the activity
 * reads them. The context initializer prepares the app context, preferences and network client as
 * in the picker tests.
 */
package com.melvolio.book_module

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.melvolio.book_module.utility.Files
import com.melvolio.book_module.utility.Utils
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The downloaded-books list that home opens on older Android versions. */
@RunWith(RobolectricTestRunner::class)
class BookListActivityOfflineTest {

    private val context: Context = RuntimeEnvironment.getApplication().also {
        CoreApp.appContext = it
        com.melvolio.core_module.Utils.initPrefs(it)
        NetworkClient.initialize(it) { }
    }

    @Test
    fun offlineBookListShowsTheStoredBook() {
        // The URL ends in "sirah.pdf", the same name as the file written next, so the record and
        // the file refer to one book.
        Utils.writeOfflineBookData(context, 7, "Author B", "Sirah Notes", "https://cdn.example/books/sirah.pdf", "")
        // mkdirs creates the books folder if it is missing, and the file holds only a PDF header
        // line so that it exists on disk.
        File(Files.Dirs.STORAGE_DIRECTORY_BOOKS + "sirah.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }

        val activity = Robolectric.buildActivity(BookListActivityOffline::class.java,
            Intent(context, BookListActivityOffline::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<PullToRefreshRecyclerView>(R.id.book_pull_refresh_recyclerview).recyclerView
        // An exact 480 by 800 px measure and layout gives the list real bounds before its adapter
        // is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        // One item, for the single stored record and file.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals(context.getString(R.string.books), activity.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }
}
