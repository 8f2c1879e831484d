package com.melvolio.question

import android.view.View
import com.melvolio.FromHome
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.texts
import com.melvolio.R
import com.melvolio.core_module.localization.Constants.localizedString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home's gear, then "Send feedback" in the settings, lists the frequently asked questions; a tapped question opens its answer. */
@RunWith(RobolectricTestRunner::class)
class FrequentlyAskedQuestionTest {

    @After
    fun stopBackend() = FromHome.close()

    @Test
    fun questionsListAndOpenTheirAnswer() {
        FromHome.startBackend()
        val home = FromHome.openHome()
        home.findViewById<View>(R.id.ivSettings).performClick()
        val settings = FromHome.next(home)
        // The settings open with the profile on top; back from the profile shows the settings.
        shadowOf(settings).nextStartedActivity
        val feedbackRow = localizedString.sendFeedback
        tap(shownText(row(settings.findViewById(R.id.recyclerView), feedbackRow), feedbackRow)!!)
        val faq = FromHome.next(settings)
        val first = row(faq.findViewById(R.id.rvFrequentlyAskQuestion), 0)
        val question = texts(first).first()
        tap(shownText(first, question)!!)
        val details = shadowOf(faq).nextStartedActivity
        assertEquals(FrequentlyAskQuestionDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(question.substringAfter(". "), details.getStringExtra("question"))
    }
}
