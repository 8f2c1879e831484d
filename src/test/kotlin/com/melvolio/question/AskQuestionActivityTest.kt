package com.melvolio.question

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.melvolio.R
import com.melvolio.question.helper.VerificationHelper.getAskQuestionClass
import com.melvolio.question.helper.VerificationHelper.setAccountVerified
import com.utils.Constants.ASK_QUESTION_MAX_LENGTH
import com.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Asking a written question once the account is verified: the text is counted against the limit and kept as a draft. */
@RunWith(RobolectricTestRunner::class)
class AskQuestionActivityTest {

    @Test
    fun verifiedAccountAsksAndTheDraftIsKept() {
        val app = RuntimeEnvironment.getApplication()
        app.setAccountVerified(true)
        val askClass = app.getAskQuestionClass()
        assertEquals(AskQuestionActivity::class.java, askClass)

        val activity = Robolectric.buildActivity(askClass, Intent(app, askClass)).setup().get()
        val question = "নামাজের সময় নিয়ে একটি প্রশ্ন"
        activity.findViewById<EditText>(R.id.edQuestionTitle).setText(question)

        assertEquals(
            Utils.getLocalizedNumber("${question.length}/$ASK_QUESTION_MAX_LENGTH"),
            activity.findViewById<TextView>(R.id.tvMaxLimit).text.toString()
        )
        assertEquals(question, Utils.getString(app, "ASK_QUESTION_TEXT"))
    }
}
