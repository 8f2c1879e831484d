/*
 * Bundles the activity, ColorModel and DrawableUtils passed to the donation history adapter and
 * its holders.
 */
package com.melvolio.others.history

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class DonationParams(
    val activity: Activity,
    val colorModel: ColorModel,
    val drawableUtils: DrawableUtils
)
