/*
 * Groups the activity, colors and drawable helper that the donation history adapter and its
 * holders share.
 */
package com.melvolio.donation.history

import android.app.Activity
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.DrawableUtils

data class DonationParams(val activity: Activity,val colorModel: ColorModel,val drawableUtils: DrawableUtils)
