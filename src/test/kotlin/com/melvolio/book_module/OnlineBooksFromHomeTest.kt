/*
 * Tests the online books page reached through home's kitab tile, with the backend started before
 * each test and FromHome closed after it. Each test finds the KitabListFragmentNew page, lays its
 * list out and polls with waitFor until served titles appear. After that, one test searches and
 * expects a single zakat title, one turns the network off and taps sync, and one recreates the
 * activity and expects the titles again. The titles are checked in both Bangla and English, so the
 * tests pass in either app language.
 */
package com.melvolio.book_module

import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.core_module.recyclerview.ptrrv.PullToRefreshRecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.laidOut
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home's kitab tile with the backend stand-in: the online list shows the served books, and a search narrows it. */
@RunWith(RobolectricTestRunner::class)
class OnlineBooksFromHomeTest {
    @Before fun start() = FromHome.startBackend().let { }
    @After fun stop() = FromHome.close()

    @Test
    fun onlineListShowsTheBooksAndASearchNarrowsIt() {
        val books = FromHome.tapTile(FromHome.openHome(), "kitab")
        // The tile must open KitabActivity itself, which the cast below relies on.
        assertEquals(KitabActivity::class.java, books.javaClass)
        val page = (books as KitabActivity).supportFragmentManager.fragments.first { it is KitabListFragmentNew }.requireView()
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.book_pull_refresh_recyclerview).recyclerView
        // the books served in the app's language (Bangla: four; English: two), by their titles
        val served = listOf("সালাত শিক্ষা", "রোজার মাসায়েল", "যাকাতের বিধান", "হজ্জ ও উমরাহ", "Hajj and Umrah", "Zakat Made Easy")
        val titles = { texts(laidOut(list, 20_000)).filter { it in served } }
        // At least two titles holds in either language, and on failure the message prints every
        // text in the list.
        assertTrue(texts(laidOut(list, 20_000)).toString(), waitFor { titles().size >= 2 })

        page.findViewById<EditText>(R.id.etSearch).setText("Zakat")
        page.findViewById<android.view.View>(R.id.ivSearch).performClick()
        // Idling runs the search that the click posted before the titles are polled again.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one title must remain, and it must be one of the two zakat titles.
        assertTrue(titles().toString(), waitFor { titles().size == 1 && titles()[0] in listOf("যাকাতের বিধান", "Zakat Made Easy") })
    }

    /** The sync tapped with no network ends the list's loading bar. */
    @Test
    fun syncWithNoNetworkEndsTheLoadingBar() {
        val books = FromHome.tapTile(FromHome.openHome(), "kitab") as KitabActivity
        val page = books.supportFragmentManager.fragments
            .first { it is KitabListFragmentNew }.requireView()
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.book_pull_refresh_recyclerview)
            .recyclerView
        // This waits for the first load, so sync is tapped against a filled list.
        assertTrue(waitFor { texts(laidOut(list, 20_000)).contains("Zakat Made Easy") ||
            texts(laidOut(list, 20_000)).contains("যাকাতের বিধান") })

        val network = books.getSystemService(ConnectivityManager::class.java)
        // The shadow ConnectivityManager now reports no active default network.
        shadowOf(network).setDefaultNetworkActive(false)
        // Laying out gives ivSync a size so that the tap reaches it.
        FromHome.layOut(books.window.decorView)
        FromHome.tap(books.findViewById(R.id.ivSync))
        // Both bars are checked straight after the tap, with no waiting.
        assertFalse(page.findViewById<View>(R.id.progressBarHorizontal).isShown)
        assertFalse(page.findViewById<View>(R.id.progressBar).isShown)
    }

    /** The books turned (the screen re-created) show the served books again. */
    @Test
    fun theBooksShowAgainWhenTurned() {
        val home = FromHome.openHome()
        // The test taps the home row itself and takes the controller from nextController, because
        // recreate() is called on that controller.
        home.findViewById<RecyclerView>(R.id.rvHomeMenu).findViewHolderForAdapterPosition(
            home.homeDatas.indexOfFirst { it.key == "kitab" })!!.itemView.performClick()
        val books = FromHome.nextController(home)
        // After recreate, books.get() returns the rebuilt activity, so the page is looked up on
        // the new instance.
        books.recreate()
        FromHome.idle()
        val page = (books.get() as KitabActivity).supportFragmentManager.fragments
            .first { it is KitabListFragmentNew }.requireView()
        val list = page.findViewById<PullToRefreshRecyclerView>(R.id.book_pull_refresh_recyclerview)
            .recyclerView
        // This waits for a served title to appear on the rebuilt page.
        assertTrue(waitFor { texts(laidOut(list, 20_000)).contains("Zakat Made Easy") ||
            texts(laidOut(list, 20_000)).contains("যাকাতের বিধান") })
    }
}
