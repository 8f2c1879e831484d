/*
 * Bundles the activity, theme colors, typeface and display flags that the lecture adapter and its
 * holders read.
 */
package com.melvolio.boyan.adapters

import android.app.Activity
import android.graphics.Typeface
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class LectureParams(
    val activity: Activity,
    val showLatestLectures: Boolean,
    val banglaTypeface: Typeface,
    val isDarkTheme: Boolean,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
