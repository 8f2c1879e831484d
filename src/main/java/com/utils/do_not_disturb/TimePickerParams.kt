/*
 * Groups a title with theme color and drawable helpers for a time picker.
 */
package com.utils.do_not_disturb

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class TimePickerParams(
    val title: String,
    val colorModel: ColorModel,
   val drawableUtils: DrawableUtils
) {
}
