/*
 * Opens the audio question flow from a suspending context, passing the shared theme colour model
 * and drawable helpers.
 */
package com.melvolio.muslim_bangla.presentation.screen.notification_center.my_notification

import androidx.appcompat.app.AppCompatActivity

import com.melvolio.core_module.presentation.theme.ColorDrawableComponents
import com.melvolio.question.additional_question.AudioQuestion

internal suspend fun openAudioMasailScreen(
    colorDrawableComponents: ColorDrawableComponents,
    activity: AppCompatActivity
) {
    // with brings AudioQuestion's members into scope so that its askQuestion extension can be
    // called on the activity.
    with(AudioQuestion) {
        activity.askQuestion(
            colorModel = colorDrawableComponents.colorModel,
            drawableUtils = colorDrawableComponents.drawableUtils
        )
    }
}
