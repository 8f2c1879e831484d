/*
 * Bundles the colors, the drawable helper, the items, the click listener and a mutable title text
 * size that every adapter view holder reads and writes.
 */
package com.melvolio.hajj

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

data class HajjItemModel(
    val colorModel: ColorModel, val drawableUtils: DrawableUtils,
    val list: List<DataModel>, var titleTextSize: Float = 0F,
    val itemClickListener: ItemClickListener
)
