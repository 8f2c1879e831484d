@file:JvmName("ConfirmationDialogWithImageKt")

package com.melvolio.core_module.dialog

import android.content.Context
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

/**
 * Cached color model instance.
 * This is lazily initialized when first needed.
 */
private var colorModel: ColorModel? = null

/**
 * Lazily created ColorUtils instance.
 */
private var colorUtils: ColorUtils? = null
    get() {
        // The getter never returns null, so the !! at the call site cannot fail.
        if (field == null) {
            field = ColorUtils()
        }
        return field
    }

/**
 * Returns the cached color model, creating it on first use.
 */
fun getColorModel(context: Context): ColorModel? {
    // The first context that arrives decides the cached model, and later calls return it whatever
    // context they pass. The check is not synchronized.
    if (colorModel == null) {
        colorModel = colorUtils!!.initColorModel(context)
    }
    return colorModel
}
