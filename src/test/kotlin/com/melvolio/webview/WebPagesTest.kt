package com.melvolio.webview

import android.webkit.WebView
import android.widget.TextView
import com.melvolio.R
import com.melvolio.core_module.Constants
import com.melvolio.webview.dist.DistViewActivity
import com.utils.KotlinUtils.Companion.getWebViewIntent
import com.utils.openSunnahActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Web pages: a page opened through KotlinUtils' intent, and the sunnah dist opened offline from its extracted files. */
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
        assertEquals(url, shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun sunnahOpensItsExtractedDist() {
        val app = RuntimeEnvironment.getApplication()
        val index = File(Constants.ISLAMIC_ROOT_DIRECTORY + "dist/sunnah/index.html")
        index.parentFile!!.mkdirs()
        index.writeText("<html><body>sunnah</body></html>")
        val home = Robolectric.buildActivity(DistViewActivity::class.java).setup().get()

        openSunnahActivity(home)
        val screen = Robolectric.buildActivity(DistViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val loaded = shadowOf(screen.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("file://" + index.absolutePath))
    }
}
