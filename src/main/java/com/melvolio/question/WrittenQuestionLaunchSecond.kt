/*
 * Starts the written question flow through the activity's askQuestion, with WrittenQuestion in
 * scope plus colorModel and drawableUtils.
 */
package com.melvolio.question

import com.melvolio.question.additional_question.WrittenQuestion

internal class WrittenQuestionLaunchSecond(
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
