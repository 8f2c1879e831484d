package com.melvolio.question

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.melvolio.R
import com.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home's masayala entry: the latest questions open under the masail title, with the ask menu below. */
@RunWith(RobolectricTestRunner::class)
class QuestionListActivityTest {

    @Test
    fun latestQuestionsOpenWithTheAskMenu() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, QuestionListActivity::class.java)
            .putExtra("isAuthorised", false)
            .putExtra(Constants.SHOW_LATEST_QUESTION, true)
        val activity = Robolectric.buildActivity(QuestionListActivity::class.java, intent).setup().get()

        val title = activity.findViewById<View>(R.id.app_bar).findViewById<TextView>(R.id.tvTitle)
        assertEquals("মাসাইল", title.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.askMasayelMenuLayout).visibility)
    }
}
