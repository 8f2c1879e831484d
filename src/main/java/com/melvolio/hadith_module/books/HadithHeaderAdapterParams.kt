/*
 * Groups what both adapters read: the activity, colours, the drawable helper, the item list used
 * for indexing and counting, and an optional click listener.
 */
package com.melvolio.hadith_module.books

import android.app.Activity
import com.dorrovia.utils.ItemClickSupport
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils
import java.util.ArrayList

data class HadithHeaderAdapterParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils,
    val hadithHeaderModels: ArrayList<HadithHeaderModel>,
    val onClickListener: ItemClickSupport.OnClickListener? = null
)
