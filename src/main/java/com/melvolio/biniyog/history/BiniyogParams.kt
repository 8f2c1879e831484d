/*
 * Holds the activity, color model and drawable helper that the adapter and every view holder
 * share.
 */
package com.melvolio.biniyog.history

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class BiniyogParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
