/*
 * Runs the audio question flow by calling the activity's askQuestion with AudioQuestion in scope,
 * passing its colorModel and drawableUtils.
 */
package com.melvolio.question

import com.melvolio.question.additional_question.AudioQuestion

internal class AudioQuestionLaunch(
    private val activity: QuestionListActivity
) {
    suspend operator fun invoke() {
        with(AudioQuestion) {
            activity.askQuestion(
                activity.colorModel,
                activity.drawableUtils
            )
        }
    }
}
