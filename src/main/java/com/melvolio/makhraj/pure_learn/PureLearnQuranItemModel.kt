/*
 * Bundles theme colors, drawable helpers, a DataModel list and a click listener into one data
 * value.
 */
package com.melvolio.makhraj.pure_learn

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

data class PureLearnQuranItemModel(
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val list: List<DataModel>,
    var titleTextSize: Float = 0f,
    val itemClickListener: ItemClickListener
)
