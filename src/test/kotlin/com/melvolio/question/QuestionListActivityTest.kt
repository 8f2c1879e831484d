package com.melvolio.question

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf

/** Home's masayala entry: the latest questions (from the backend stand-in) under the masail title, with the ask menu below. */
@RunWith(RobolectricTestRunner::class)
class QuestionListActivityTest {

    @After fun stop() = FromHome.close()

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun latestQuestionsOpenWithTheAskMenu() {
        FromHome.startBackend()
        val activity = FromHome.tapTile(FromHome.openHome(), "masayala")

        val title = activity.findViewById<View>(R.id.app_bar).findViewById<TextView>(R.id.tvTitle)
        assertEquals("মাসাইল", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.askMasayelMenuLayout).visibility)

        // The answered questions, newest first, as the backend serves them.
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val deadline = System.currentTimeMillis() + 20_000
        while ((list.adapter?.itemCount ?: 0) < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2400)
        val shown = texts(list)
        assertTrue(shown.toString(), shown.any { it.contains("যাকাতের নিসাব কত?") })
    }
}
