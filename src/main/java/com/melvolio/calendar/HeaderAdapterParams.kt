/*
 * Bundles the activity, theme colors, drawable helper, title text and optional click callback that
 * HeaderAdapter applies to every header row.
 */
package com.melvolio.calendar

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
