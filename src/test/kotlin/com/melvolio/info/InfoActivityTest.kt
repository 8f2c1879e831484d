/*
 * Tests that InfoActivity puts its `header_title` extra into `tvTitle` and its `details` text into
 * `tvInfo`. The first test launches it directly with extras. The second reaches it from the home
 * learn_quran tile through the course's trainer row and recreates it. The third reaches it from
 * the hadith books' info button and turns it to landscape. The class has no `@After`, so the two
 * tests that start the backend wrap their work in try/finally to close it.
 */
package com.melvolio.info

import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import com.melvolio.hadith_module.openFromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The info screen, opened as the learn-Quran course opens it: the title and the text it is given. */
@RunWith(RobolectricTestRunner::class)
class InfoActivityTest {
    @Test
    fun showsTitleAndText() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, InfoActivity::class.java)
            .putExtra("header_title", "প্রশিক্ষক পরিচিতি")
            .putExtra("details", "কুরআন শিক্ষার প্রশিক্ষক")
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        // Runs any work the activity posted while it was being created, before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("প্রশিক্ষক পরিচিতি", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("কুরআন শিক্ষার প্রশিক্ষক", activity.findViewById<TextView>(R.id.tvInfo).text.toString())
    }

    /** Home's learn_quran tile, the course's trainer row, the page re-created: its text stays. */
    @Test
    fun trainersPageKeepsItsTextWhenRecreated() {
        FromHome.startBackend()
        // `finally` closes the backend even when an assertion throws.
        try {
            val hub = FromHome.tapTile(FromHome.openHome(), "learn_quran")
            FromHome.tap(hub.findViewById(R.id.cvPureLearnQuran))
            val course = FromHome.next(hub)
            val rows = FromHome.laidOut(course.findViewById<RecyclerView>(R.id.recyclerView))
            // The row at index 2 is the trainer row; `LearnQuranFromHomeTest` opens it in the same
            // way.
            FromHome.tap(rows.getChildAt(2))
            // The activity starts only after the backend answers, so the test polls for the
            // started intent.
            assertTrue(FromHome.waitFor { shadowOf(course).peekNextStartedActivity() != null })
            // `recreate()` destroys the activity and builds a new instance; the assertions must
            // read that new instance.
            val page = FromHome.nextController(course).recreate()
            FromHome.idle()
            // `page.get()` is called on every read, so the text always comes from the current,
            // recreated activity.
            val shown = { id: Int -> page.get().findViewById<TextView>(id).text.toString() }
            assertEquals("আবদুল করিম", shown(R.id.tvTitle))
            val text = shown(R.id.tvInfo)
            assertTrue(text, "মাখরাজ, তাজবীদ ও তিলাওয়াত শেখান।" in text)
        } finally {
            FromHome.close()
        }
    }

    /** Home's hadith tile, the toolbar's ⓘ, the phone turned: the questions stay, titled. */
    @Test
    fun hadithQuestionsStayWhenThePhoneTurns() {
        FromHome.startBackend()
        try {
            val books = openFromHome("hadith")
            FromHome.tap(books.findViewById(R.id.info))
            val screen = FromHome.nextController(books)
            val title = screen.get().findViewById<TextView>(R.id.tvTitle).text.toString()
            // A copy of the current configuration in which only the orientation changes.
            val landscape = Configuration(screen.get().resources.configuration)
                .apply { orientation = Configuration.ORIENTATION_LANDSCAPE }
            // If the activity does not handle the change itself, Robolectric recreates it; `get()`
            // returns whichever instance is current.
            val turned = screen.configurationChange(landscape).get()
            // The view tree is laid out before reading, so views that exist only after layout are
            // included in `texts`.
            FromHome.layOut(turned.window.decorView)
            assertEquals(title, turned.findViewById<TextView>(R.id.tvTitle).text.toString())
            val shown = FromHome.texts(turned.window.decorView)
            assertTrue(shown.toString(), "হাদীস কীভাবে পড়ব?" in shown)
        } finally {
            FromHome.close()
        }
    }
}
