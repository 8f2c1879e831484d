package com.melvolio.question

import backend.BackendStandIn
import com.melvolio.R
import com.melvolio.boyan.SpeakerActivity
import com.melvolio.core_module.network.BackendHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The lectures screen's info button opens the frequently asked questions; a tapped question opens its answer. */
@RunWith(RobolectricTestRunner::class)
class FrequentlyAskedQuestionTest {

    @After
    fun stopBackend() {
        System.clearProperty(BackendHost.PROPERTY)
        BackendStandIn.stop()
    }

    @Test
    fun questionsListAndOpenTheirAnswer() {
        System.setProperty(BackendHost.PROPERTY, BackendStandIn.start(0))
        val speakers = Robolectric.buildActivity(SpeakerActivity::class.java).setup().get()
        speakers.findViewById<android.view.View>(R.id.ivInfo).performClick()
        val faq = opened(speakers)
        val first = row(faq.findViewById(R.id.rvFrequentlyAskQuestion), 0)
        val question = texts(first).first()
        tap(first, question)
        val details = shadowOf(faq).nextStartedActivity
        assertEquals(FrequentlyAskQuestionDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(question.substringAfter(". "), details.getStringExtra("question"))
    }
}
