/*
 * Groups an activity, theme colours, colour and drawable helpers and an optional feedback
 * callback, null by default, so they can be passed as one value.
 */
package com.utils.helpers

import androidx.appcompat.app.AppCompatActivity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.listeners.FeedBackCallbackListener

data class FeedbackDataModel(
    val activity: AppCompatActivity,
    val colorModel: ColorModel,
    val colorUtils: ColorUtils,
    val drawableUtils: DrawableUtils,
    val feedBackCallbackListener: FeedBackCallbackListener? = null
)
