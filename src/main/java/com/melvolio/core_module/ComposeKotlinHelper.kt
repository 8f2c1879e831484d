/*
 * Sets an activity to edge-to-edge and colours both system bars from a ColorModel. The window
 * background takes the status bar colour. Bar icons turn dark or light by the brightness of that
 * status colour. If either argument is null, nothing changes.
 */
package com.melvolio.core_module

import android.app.Activity
import android.graphics.drawable.ColorDrawable

import androidx.core.view.WindowCompat

import com.melvolio.core_module.theme.ColorModel
import com.melvolio.core_module.theme.ColorUtils

fun Activity.setupSystemBars(colorModel: ColorModel?, colorUtils: ColorUtils?) {

    if (colorModel == null || colorUtils == null) {
        return
    }

    val statusColor = colorModel.statusBarColorInt
    val navColor = colorModel.navigationColorInt
    // The navigation bar icons also follow this status-colour test, not navColor.
    val isLightBar = colorUtils.willBeLight(statusColor)

    //1. Enable Edge-to-Edge
    WindowCompat.setDecorFitsSystemWindows(window, false)

    //2. Set Bar Colors
    window.statusBarColor = statusColor
    window.navigationBarColor = navColor

    window.setBackgroundDrawable(ColorDrawable(statusColor))

    //3. Manage Icon Appearance (Dark vs Light)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    windowInsetsController.apply {
        // Light appearance gives dark icons, which suit a light bar colour.
        isAppearanceLightStatusBars = isLightBar
        isAppearanceLightNavigationBars = isLightBar
    }

}
