/*
 * Holds theme colors, a drawable helper, the items, a click listener and a title size that bound
 * view holders cache and share.
 */
package com.melvolio.namaj_shikkha

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

data class LearnSalatItemModel(
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val list: List<DataModel>,
    var titleTextSize: Float = 0f,
    val itemClickListener: ItemClickListener
)
