/*
 * Groups the activity, Bangla typeface, theme flag, colour model and drawable helpers used by
 * speaker screens. Only isFromBookmark can change after construction.
 */
package com.melvolio.boyan

import android.app.Activity
import android.graphics.Typeface

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class SpeakerParams(
    val activity: Activity,
    val banglaTypeface: Typeface,
    val isDarkTheme: Boolean,
    var isFromBookmark: Boolean = false,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
)
