/*
 * Carries the activity, colour model and drawable helper that CalculationMethodSettings uses to
 * build and style its dialog.
 */
package com.melvolio.settings_screen.calculation_method

import android.app.Activity

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class CalculationMethodSettingsParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
