/*
 * Bundles the activity, theme colours, drawable helper, header models and click-by-position
 * callback that the header and menu adapters both read.
 */
package com.melvolio.question.adapter

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class MasayelHeaderAdapterParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val masayelHeaderModels: ArrayList<MasayelHeaderModel>,
    val onClick: (position: Int) -> Unit
)
