package com.melvolio.question

import android.app.Dialog
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.melvolio.FromHome
import com.melvolio.FromHome.next
import com.melvolio.FromHome.openHome
import com.melvolio.FromHome.shownText
import com.melvolio.FromHome.startBackend
import com.melvolio.FromHome.tap
import com.melvolio.FromHome.tapTile
import com.melvolio.FromHome.texts
import com.melvolio.FromHome.waitFor
import com.melvolio.R
import com.melvolio.bookmark.presentation.activity.BookmarkActivity
import com.melvolio.core_module.localization.Constants.localizedString
import com.utils.Constants.ASK_QUESTION_MAX_LENGTH
import com.utils.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Home's masayala tile with the backend stand-in: asking a written question, and the list's header (topics, saved questions). */
@RunWith(RobolectricTestRunner::class)
class AskQuestionActivityTest {

    @After
    fun stopBackend() {
        FromHome.close()
    }

    /**
     * A signed-in user's written question: the backend says whether it is free, the terms are agreed, the text is
     * counted and kept as a draft, a topic is chosen; the backend keeps it and "My questions" lists it.
     */
    @Test
    fun signedInUserAsksWithATopicAndFindsItUnderMyQuestions() {
        startBackend()
        val app = RuntimeEnvironment.getApplication()
        signIn(app)
        val list = tapTile(openHome(), "masayala")
        val menu = list.findViewById<View>(R.id.masayelMenuLayout)
        tap(shownText(menu, "লিখিত প্রশ্ন")!!)
        waitFor { shadowOf(list).peekNextStartedActivity() != null }
        val ask = next(list) as AskQuestionActivity

        // The terms are listed; "সম্মত" is refused while one of them is unticked, and closes the terms once all are.
        val terms = ShadowDialog.getLatestDialog()
        val items = terms.findViewById<RecyclerView>(R.id.rvMasayelHintItem)
        val count = items.adapter!!.itemCount
        assertTrue(count > 1)
        val agree = terms.findViewById<TextView>(R.id.btnOk)
        assertEquals("সম্মত", agree.text.toString())
        for (i in 0 until count) {
            val term = items.findViewHolderForAdapterPosition(i)!!.itemView
            term.requestRectangleOnScreen(Rect(0, 0, term.width, term.height), true)
            tap(term)
            if (i == count - 2) {
                tap(agree)
                assertTrue(terms.isShowing)
                assertEquals("মাসায়েল জিজ্ঞেস করার জন্য সবগুলো শর্ত চেক করুন।", ShadowToast.getTextOfLatestToast())
            }
        }
        tap(agree)
        assertFalse(terms.isShowing)

        val question = "ওযুর পর মোজা পরলে মাসেহ করা যাবে কি?"
        ask.findViewById<EditText>(R.id.edQuestionTitle).setText(question)
        assertEquals(Utils.getLocalizedNumber("${question.length}/$ASK_QUESTION_MAX_LENGTH"),
            ask.findViewById<TextView>(R.id.tvMaxLimit).text.toString())
        assertEquals(question, Utils.getString(app, "ASK_QUESTION_TEXT"))

        // The topic dialog lists the backend's sub-topics once they have come.
        var topics: Dialog? = null
        waitFor {
            topics?.dismiss()
            ask.findViewById<View>(R.id.btnSubmit).performClick()
            topics = ShadowDialog.getLatestDialog()
            (topics!!.findViewById<RecyclerView>(R.id.rvTopicSubItems).adapter?.itemCount ?: 0) > 0
        }
        row(topics!!.findViewById(R.id.rvTopicSubItems), "ওযু").performClick()
        tap(shownText(topics!!.window!!.decorView, "প্রেরন করুন")!!)
        waitFor { ask.findViewById<View>(R.id.layoutSuccess).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, ask.findViewById<View>(R.id.layoutSuccess).visibility)

        tap(shownText(menu, "আমার প্রশ্ন")!!)
        row(next(list).findViewById(R.id.recyclerView), question)
    }

    /**
     * The header over the list: "সংরক্ষিত মাসাইল" opens the saved questions; "বিষয়াদি" lists topics, a topic its
     * sub-topics, a sub-topic its questions, and a question its answer.
     */
    @Test
    fun headerOpensTopicsAndSavedQuestions() {
        startBackend()
        val list = tapTile(openHome(), "masayala")
        tap(shownText(list.findViewById(R.id.masayelMenuLayout), "সকল মাসাইল")!!)
        val header = list.findViewById<RecyclerView>(R.id.recyclerViewHeader)
        tap(shownText(row(header, "সংরক্ষিত মাসাইল"), "সংরক্ষিত মাসাইল")!!)
        val saved = shadowOf(list).nextStartedActivity
        assertEquals(BookmarkActivity::class.java.name, saved.component!!.className)
        assertEquals("MASAIL", saved.getStringExtra("EXTRA_CATEGORY_TYPE"))

        tap(shownText(row(header, "বিষয়াদি"), "বিষয়াদি")!!)
        val topics = next(list)
        tap(shownText(row(topics.findViewById(R.id.recyclerView), "সালাত"), "সালাত")!!)
        val subTopics = next(topics)
        tap(shownText(row(subTopics.findViewById(R.id.recyclerView), "ওযু"), "ওযু")!!)
        val questions = next(subTopics)
        tap(shownText(row(questions.findViewById(R.id.recyclerView), "ওযু ভঙ্গের কারণ কী কী?"), "ওযু ভঙ্গের কারণ কী কী?")!!)
        val answer = next(questions)
        assertTrue(texts(answer.window.decorView).any { it.startsWith("পেশাব-পায়খানা") })
    }

    /** The server gone when "বিষয়াদি" is tapped: the topics screen stops its spinner and says so. */
    @Test
    fun topicsWithoutTheServerStopLoadingAndSaySo() {
        startBackend()
        val list = tapTile(openHome(), "masayala")
        tap(shownText(list.findViewById(R.id.masayelMenuLayout), "সকল মাসাইল")!!)
        val topicsTile = shownText(row(list.findViewById(R.id.recyclerViewHeader), "বিষয়াদি"), "বিষয়াদি")!!
        BackendStandIn.stop()
        tap(topicsTile)
        val topics = next(list)
        assertTrue("still loading", waitFor { !topics.findViewById<View>(R.id.progressBar).isShown })
        assertEquals(localizedString.cannotConnectToTheServerRetry, ShadowToast.getTextOfLatestToast())
    }
}
