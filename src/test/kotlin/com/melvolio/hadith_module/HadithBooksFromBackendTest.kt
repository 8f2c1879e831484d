package com.melvolio.hadith_module

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.core_module.CoreApp
import com.melvolio.core_module.api.NetworkClient
import com.melvolio.core_module.network.BackendHost
import com.melvolio.hadith_module.books.HadithBookListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The hadith book list with the setting backend.url on: the books come from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HadithBooksFromBackendTest {

    @After
    fun stopBackend() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookListShowsTheServedBooksInSequence() {
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        val app = RuntimeEnvironment.getApplication()
        CoreApp.appContext = app
        NetworkClient.initialize(app) { }
        com.melvolio.core_module.localization.Constants.localizedString = null
        com.melvolio.core_module.localization.Constants.localizedString =
            com.melvolio.core_module.Utils.getLocalizedStringEmptyCheck(app)

        // A fresh process: the shared book-row LiveData holds no observer of an earlier screen.
        com.melvolio.hadith_module.hadiths.hadithBookRowsLiveData = androidx.lifecycle.MutableLiveData(null)
        val controller = Robolectric.buildActivity(HadithBookListActivity::class.java).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 20_000
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2400)

        // The app asks for order=sequence&direction=asc: Bukhari (1), Muslim (2), Abu Dawud (3).
        val books = listOf("Sahih Bukhari", "Sahih Muslim", "Sunan Abu Dawud")
        assertEquals(books, texts(list).filter { it in books })
        // Closed as the user leaves it, which also takes its observer off the shared book-row LiveData.
        controller.pause().stop().destroy()
    }
}
