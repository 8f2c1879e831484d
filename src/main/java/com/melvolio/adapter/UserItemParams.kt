/*
 * Holds everything UserItemAdapter and its holders share; isBangla, which picks titleBn over
 * title, defaults to isBanglaLanguage() evaluated when each instance is built.
 */
package com.melvolio.adapter

import android.app.Activity
import com.melvolio.core_module.isBanglaLanguage
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.melvolio.settings_screen.DataModel
import com.utils.listeners.ItemClickListener

data class UserItemParams(
    val activity: Activity,
    val dataModels: List<DataModel>,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val isBangla: Boolean = isBanglaLanguage(),
    val itemClickListener: ItemClickListener
)
