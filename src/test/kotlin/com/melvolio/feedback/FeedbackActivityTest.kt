/*
 * Opens FeedbackActivity with its frequently asked questions turned on and checks that the list is
 * visible and has items. It then enters a message, submits it, waits for the screen to finish and
 * expects RESULT_OK. FromHome.startBackend runs before launch, and FromHome.close in @After ends
 * it.
 */
package com.melvolio.feedback

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.melvolio.FromHome
import com.melvolio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rating dialog's feedback: the frequently asked questions above, a message sent to the backend, and the screen closes. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @After
    fun stopBackend() = FromHome.close()

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        FromHome.startBackend()
        val app = RuntimeEnvironment.getApplication()
        // The boolean extra asks the screen to show its frequently asked questions list.
        val intent = Intent(app, FeedbackActivity::class.java).putExtra("will_show_frequently_ask_questions", true)
        // setup() takes the activity through create, start and resume, so its views exist and are
        // visible.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

        val questions = activity.findViewById<RecyclerView>(R.id.rvFrequentlyAskQuestion)
        assertEquals(View.VISIBLE, questions.visibility)
        assertTrue(questions.adapter!!.itemCount > 0)

        activity.findViewById<EditText>(R.id.etFeedbackMessage).setText("The Asr time is a minute late in Sylhet.")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        // The result of waitFor is ignored here, and the next assertion reports a timeout.
        FromHome.waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The shadow's resultCode is the code the activity passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
