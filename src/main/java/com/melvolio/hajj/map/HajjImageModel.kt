/*
 * Groups the theme colours, drawable helper, row data and click listener that HajjImageItemAdapter
 * and all its view holders share.
 */
package com.melvolio.hajj.map

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

data class HajjImageModel(
    val colorModel : ColorModel,
    val drawableUtils: DrawableUtils,
    val dataItems : ArrayList<DataModel>,
    val itemClickListener : ItemClickListener
)
