/*
 * Runs the written question flow: calls the activity's askQuestion with WrittenQuestion as scope
 * receiver, passing colorModel and drawableUtils.
 */
package com.melvolio.question

import com.melvolio.question.additional_question.WrittenQuestion

internal class WrittenQuestionLaunch(
    private val activity: QuestionListActivity
) {
    suspend operator fun invoke() {
        with(WrittenQuestion) {
            activity.askQuestion(
                activity.colorModel,
                activity.drawableUtils
            )
        }
    }
}
