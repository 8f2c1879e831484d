/*
 * Creates one ColorUtils and one ColorModel on first use and keeps them in file-private variables.
 * The context passed on the first getColorModel call decides the model that every later call
 * returns.
 */
@file:JvmName("ConfirmationDialogKt")

package com.dorrovia.utils.alertdialog

import android.content.Context
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

private var colorModel: ColorModel?=null


private var colorUtils:ColorUtils?=null
private fun getColorUtils(): ColorUtils? {
    if (colorUtils==null) colorUtils = ColorUtils()
    return colorUtils
}

fun getColorModel(context: Context): ColorModel? {
    if (colorModel==null)colorModel=getColorUtils()!!.initColorModel(context)
    return colorModel
}
