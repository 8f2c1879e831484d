/*
 * Checks web screens under Robolectric. A WebviewActivity built from KotlinUtils' getWebViewIntent
 * must show the given title and load the given URL. Home's sunnah, Islamic-name and quiz tiles
 * must each fetch a dist under ISLAMIC_ROOT_DIRECTORY and open its index.html from the file
 * system. The second test starts FromHome's backend and signs in first, and closes FromHome in
 * finally, even when an assertion fails.
 */
package com.melvolio.webview

import android.webkit.WebView
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.webview.dist.DistViewActivity
import com.utils.KotlinUtils.Companion.getWebViewIntent
import com.melvolio.FromHome
import com.melvolio.question.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Web pages: a page opened through KotlinUtils' intent, and the sunnah and Islamic-name dists downloaded and opened offline. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun webPageShowsItsTitleAndLoadsItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://portal.example/page"
        val screen = Robolectric.buildActivity(
            WebviewActivity::class.java, app.getWebViewIntent(title = "প্রবন্ধ", url = url)
        ).setup().get()

        assertEquals("প্রবন্ধ", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The shadow WebView records the URL passed to it as lastLoadedUrl, which is compared
        // without any page actually loading.
        assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    /**
     * The sunnah, Islamic-name and quiz tiles (the quiz for a signed-in user): each dist downloads
     * from the backend stand-in, is extracted and opened offline.
     */
    @Test
    fun sunnahAndIslamicNamesDownloadAndOpen() {
        FromHome.startBackend()
        signIn(RuntimeEnvironment.getApplication())
        try {
            // Each pair maps home's tile key to its dist folder; the Islamic-name tile uses an
            // underscore, and its folder a hyphen.
            val dists = listOf("sunnah" to "sunnah", "islamic_name" to "islamic-name",
                "quiz" to "quiz")
            for ((tile, dist) in dists) {
                val index = File(Constants.ISLAMIC_ROOT_DIRECTORY + "dist/$dist/index.html")
                // Deleting the folder makes each tile fetch and extract the dist again, rather
                // than reuse one left by an earlier run.
                index.parentFile!!.deleteRecursively()
                val screen = FromHome.tapTile(FromHome.openHome(), tile)
                assertEquals(DistViewActivity::class.java, screen.javaClass)
                val webView = shadowOf(screen.findViewById<WebView>(R.id.webView))
                assertTrue(tile, FromHome.waitFor { webView.lastLoadedUrl?.startsWith("file://" + index.absolutePath) == true })
                assertTrue(index.readText().contains("<html"))
            }
        } finally {
            FromHome.close()
        }
    }
}
