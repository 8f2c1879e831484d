/*
 * Bundles the activity, theme colors, drawable helper, header title and optional click callback
 * that the speaker header adapter hands to every row.
 */
package com.melvolio.boyan

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.dorrovia.utils.ItemClickSupport

data class HeaderAdapterParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val headerTitle: String,
    val onClickListener: ItemClickSupport.OnClickListener? = null
)
