/*
 * Holds the same data as LearnSalatItemModel, but click handling is a function that takes the item
 * position.
 */
package com.melvolio.namaj_shikkha

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel

data class LearnSalatItemModelClass(
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val list: List<DataModel>,
    var titleTextSize: Float = 0f,
    val itemClickListener: (position: Int) -> Unit
)
