/*
 * Bundles what HadithHeaderAdapter needs: the activity, the theme helpers, the header entries and
 * an optional click listener. When the listener is null, no click handler is set.
 */
package com.melvolio.hadith_api.books

import android.app.Activity

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import com.utils.ItemClickSupport

import java.util.ArrayList

data class HadithHeaderAdapterParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val hadithHeaderModels: ArrayList<HadithHeaderModel>,
    val onClickListener: ItemClickSupport.OnClickListener? = null,
)
