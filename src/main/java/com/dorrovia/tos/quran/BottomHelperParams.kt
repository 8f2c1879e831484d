/*
 * Groups the context and theme helpers that loadBottom and setBottomItem read to style and
 * localize the bottom bar.
 */
package com.dorrovia.tos.quran

import android.content.Context

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils
import com.melvolio.core_module.theme.DrawableUtils

data class BottomHelperParams(
    val context: Context,
    val colorUtils: ColorUtils,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
)
