package com.melvolio.question

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home's masayala entry: the latest questions (from the backend stand-in) under the masail title, with the ask menu below. */
@RunWith(RobolectricTestRunner::class)
class QuestionListActivityTest {

    @After fun stop() = FromHome.close()

    @Test
    fun latestQuestionsOpenWithTheAskMenu() {
        FromHome.startBackend()
        val activity = FromHome.tapTile(FromHome.openHome(), "masayala")

        val title = activity.findViewById<View>(R.id.app_bar).findViewById<TextView>(R.id.tvTitle)
        assertEquals("মাসাইল", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.askMasayelMenuLayout).visibility)

        // The answered questions, newest first, as the backend serves them.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        FromHome.waitFor { (list.adapter?.itemCount ?: 0) >= 3 }
        val shown = FromHome.texts(FromHome.laidOut(list, 2400))
        assertTrue(shown.toString(), shown.any { it.contains("যাকাতের নিসাব কত?") })
    }
}
