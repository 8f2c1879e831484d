package com.melvolio.hadith_module

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.core_module.Constants
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.BackendHost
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

    @After
    fun stopBackend() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = "en"
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun offlineHadithIsDownloadedAndOpened() {
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        com.melvolio.core_module.Utils.initPrefs(app)
        NetworkClient.initialize(app) { }
        com.melvolio.core_module.localization.Constants.localizedString =
            com.melvolio.core_module.Utils.getLocalizedStringEmptyCheck(app)
        com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData = androidx.lifecycle.MutableLiveData(null)
        // A Bangla user (the screens offer offline hadith with the Bangla books), signed in, who allowed storage;
        // and what the home screen sets up for the hadith module.
        com.melvolio.core_module.localization.Constants.LANGUAGE_CODE = "bn"
        com.utils.lib_helper.setupHadithModuleParams(app)
        app.setPrefValue(Constants.KEY_USER_DATA, """{"data":{"token":"t1"}}""")
        shadowOf(app).grantPermissions(*com.utils.Constants.STORAGE_PERMISSIONS)

        val books = Robolectric.buildActivity(HadithBookListActivity::class.java).setup().get()
        val header = books.findViewById<RecyclerView>(R.id.recyclerViewHeader)
        header.measure(View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        header.layout(0, 0, 2400, 400)
        (0 until header.childCount).map { header.getChildAt(it) }.first { "অফলাইন হাদীস" in texts(it) }
            .findViewById<View>(R.id.layoutHeader).performClick()

        val started = shadowOf(books).nextStartedActivity
        assertEquals(DistViewActivity::class.java.name, started.component!!.className)
        val screen = Robolectric.buildActivity(DistViewActivity::class.java, started).setup().get()
        val webView = screen.findViewById<WebView>(R.id.webView)
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(webView).lastLoadedUrl == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }

        val index = DistHelper(screen).getDistIndex("hadith")!!
        assertTrue(index.readText().contains("সহীহ বুখারী"))
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("file://" + index.absolutePath))
    }
}
