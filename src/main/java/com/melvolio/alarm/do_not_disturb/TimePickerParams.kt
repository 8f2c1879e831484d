/*
 * Bundles the dialog title with the color model and drawable helper that TimeRangePickerDialog
 * uses to style itself.
 */
package com.melvolio.alarm.do_not_disturb

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class TimePickerParams(
    val title: String,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
