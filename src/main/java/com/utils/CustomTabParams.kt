/*
 * Value object that bundles the activity, root view and color helpers, with a snack-bar flag that
 * defaults to true.
 */
package com.utils

import android.app.Activity
import android.view.View
import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

data class CustomTabParams(
    val activity: Activity,
    val rootView: View,
    val willShowSnackBar: Boolean = true,

    val colorUtils: ColorUtils,
    val colorModel: ColorModel,
)
