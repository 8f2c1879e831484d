package com.melvolio.question

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import com.utils.bottom_menu.MyBottomSheetDialog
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

    /** An answer with its menu sheet open (as on the first visit), the phone turned: it stays. */
    @Test
    fun answerMenuOpenAsThePhoneTurnsLeavesTheAnswerShown() {
        FromHome.startBackend()
        val list = FromHome.tapTile(FromHome.openHome(), "masayala")
        FromHome.tap(row(list.findViewById(R.id.recyclerView), 0))
        val answer = FromHome.nextController(list)
        val sheets = { (answer.get() as AppCompatActivity).supportFragmentManager.fragments
            .filterIsInstance<MyBottomSheetDialog>() }
        val title = { answer.get().findViewById<TextView>(R.id.tvQuestionTitle).text.toString() }
        val before = title()
        assertEquals(1, sheets().size)
        answer.recreate()
        FromHome.idle()
        assertTrue(sheets().isEmpty())
        assertTrue(before.isNotBlank())
        assertEquals(before, title())
    }
}
