package com.melvolio.feedback

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.R
import com.melvolio.core_module.network.BackendHost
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
    fun stopBackend() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
    }

    @Test
    fun feedbackIsSentAndTheScreenCloses() {
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FeedbackActivity::class.java).putExtra("will_show_frequently_ask_questions", true)
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

        val questions = activity.findViewById<RecyclerView>(R.id.rvFrequentlyAskQuestion)
        assertEquals(View.VISIBLE, questions.visibility)
        assertTrue(questions.adapter!!.itemCount > 0)

        activity.findViewById<EditText>(R.id.etFeedbackMessage).setText("The Asr time is a minute late in Sylhet.")
        activity.findViewById<View>(R.id.btnSubmit).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
