/*
 * One end-to-end test of the hadith book list's offline-hadith tile. It starts the FromHome
 * backend and sets up the global state the screen reads: language `bn`, module parameters, a
 * stored user token and storage permissions. It then lays out the header list, taps the tile and
 * expects a DistViewActivity. After the WebView has loaded a URL, it checks two things: the
 * extracted `hadith` index contains the book title, and the loaded URL is a file URL under that
 * index's path. `@After` closes the backend and sets LANGUAGE_CODE back to `en`.
 */
package com.melvolio.hadith_module

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.FromHome.texts
import com.melvolio.core_module.Constants
import com.melvolio.core_module.setPrefValue
import com.melvolio.hadith_module.books.HadithBookListActivity
import com.melvolio.webview.dist.DistHelper
import com.melvolio.webview.dist.DistViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hadith screen's "offline hadith": its archive is downloaded from the backend stand-in, extracted and opened. */
@RunWith(RobolectricTestRunner::class)
class OfflineHadithDownloadTest {

    /**
     * This runs even after a failure. LANGUAGE_CODE is shared static state, and the test changed
     * it to `bn`.
     */
    @After
    fun stopBackend() {
        FromHome.close()
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = "en"
    }

    @Test
    fun offlineHadithIsDownloadedAndOpened() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // A Bangla user (the screens offer offline hadith with the Bangla books), signed in, who allowed storage;
        // and what the home screen sets up for the hadith module.
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = "bn"
        com.utils.lib_helper.setupHadithModuleParams(app)
        // Stores user data with a token, so the download runs as a signed-in user.
        app.setPrefValue(Constants.KEY_USER_DATA, """{"data":{"token":"t1"}}""")
        shadowOf(app).grantPermissions(*com.utils.Constants.STORAGE_PERMISSIONS)

        val books = Robolectric.buildActivity(HadithBookListActivity::class.java).setup().get()
        val header = books.findViewById<RecyclerView>(R.id.recyclerViewHeader)
        // The header RecyclerView is measured at an exact size and then laid out. Until that
        // happens it has no children, so the search for the tile below would have nothing to look
        // through.
        header.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        // `first { }` throws NoSuchElementException when no laid-out header row has the tile's
        // text.
        header.layout(0, 0, 2400, 400)
        (0 until header.childCount).map { header.getChildAt(it) }.first { "অফলাইন হাদীস" in texts(it) }
            .findViewById<View>(R.id.layoutHeader).performClick()

        // Takes the activity that the tile tap started.
        val screen = FromHome.next(books)
        assertEquals(DistViewActivity::class.java, screen.javaClass)
        val webView = screen.findViewById<WebView>(R.id.webView)
        // The download and extraction happen asynchronously, so the test polls until the WebView
        // has loaded some URL.
        FromHome.waitFor { shadowOf(webView).lastLoadedUrl != null }

        // `!!` fails the test when the `hadith` dist has no index on disk.
        val index = DistHelper(screen).getDistIndex("hadith")!!
        assertTrue(index.readText().contains("সহীহ বুখারী"))
        val loaded = shadowOf(webView).lastLoadedUrl
        // Passing `loaded` as the message shows the actual URL when the check fails.
        assertTrue(loaded, loaded.startsWith("file://" + index.absolutePath))
    }
}
