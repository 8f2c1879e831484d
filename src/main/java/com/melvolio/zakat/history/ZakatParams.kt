/*
 * Bundles the activity, colors and drawable helper that the history adapter passes to every row.
 */
package com.melvolio.zakat.history

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class ZakatParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
)
