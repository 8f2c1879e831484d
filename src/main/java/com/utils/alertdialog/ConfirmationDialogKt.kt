/*
 * Lazily creates and caches one shared ColorModel for the dialogs.
 */
@file:JvmName("ConfirmationDialogKt")

package com.utils.alertdialog

import android.content.Context
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

private var colorUtils: ColorUtils? = null

private var colorModel: ColorModel? = null

private fun getColorUtils(): ColorUtils? {
    colorUtils = colorUtils ?: ColorUtils()
    return colorUtils
}

fun getColorModel(context: Context): ColorModel? {
    // The first non-null result is cached, so later calls ignore their context; a null result is
    // retried on the next call.
    colorModel = colorModel ?: getColorUtils()!!.initColorModel(context)
    return colorModel
}
