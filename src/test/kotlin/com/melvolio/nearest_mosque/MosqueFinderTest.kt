package com.melvolio.nearest_mosque

import android.app.Activity
import android.webkit.WebView
import com.melvolio.R
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Home's mosque entry: the finder opens and searches for mosques around the saved place. */
@RunWith(RobolectricTestRunner::class)
class MosqueFinderTest {
    @Test
    fun searchesAroundTheSavedPlace() {
        val app = RuntimeEnvironment.getApplication()
        Utils.putFloat(app, "lat", 23.81f)
        Utils.putFloat(app, "lng", 90.41f)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        home.startMosqueFinderActivity()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(MosqueFinderActivity::class.java.name, next.component!!.className)

        val finder = Robolectric.buildActivity(MosqueFinderActivity::class.java, next).setup().get()
        val url = shadowOf(finder.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(url, url.contains("mosque") && url.contains("23.81") && url.contains("90.41"))
    }
}
