/*
 * Top-level helpers that make the status and navigation bars see-through, size spacer views to
 * match the bars and set light-bar icon flags. The height setters size a placeholder view, then
 * call transparentStatus or transparentStatusAndNavigation. Those set the layout-fullscreen flags,
 * clear FLAG_TRANSLUCENT_STATUS through setWindowFlag and paint the bars. They replace
 * systemUiVisibility outright, so light-bar flags must be applied afterwards with
 * setLightStatusBar, setLightNavigationBar or setLightStatusAndNavigationBar.
 */
package com.melvolio.core_module.theme

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * A null statusBar skips the flag and the spacer height but still runs transparentStatus. Because
 * that call clears FLAG_TRANSLUCENT_STATUS, the window ends up without the flag set here.
 */
fun setStatusBarHeightWithTransparency(activity: Activity, statusBar: View?) {
    statusBar?.let {
        @Suppress("DEPRECATION")
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val lp = statusBar.layoutParams
        lp?.height = activity.getStatusBarHeight()
    }
    transparentStatus(activity)
}

fun setStatusBarHeightWithTransparency(activity: Activity, statusBar: View?, color: Int) {
    statusBar?.let {
        @Suppress("DEPRECATION")
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        val lp = statusBar.layoutParams
        // Unlike the overload above, this dereferences layoutParams directly, so statusBar must
        // already have layout params.
        lp.height = activity.getStatusBarHeight()
    }
    transparentStatus(activity, color)
}

fun setNavBarHeightTransparent(activity: Activity, navBar: View) {
    // Passes -1, which is not zero, so the spacer takes the full bottom inset.
    setNavBarHeightTransparent(activity, navBar, -1)
}

fun setNavBarHeightTransparent(activity: Activity, navBar: View, customHeight: Int) {
    setNavBarHeight21(navBar, customHeight)
    transparentStatusAndNavigation(activity)
}

private fun setNavBarHeight21(navBar: View, customHeight: Int) {
    // The listener runs whenever insets are dispatched, not when it is registered, so the height
    // is applied later and again on each inset change.
    ViewCompat.setOnApplyWindowInsetsListener(navBar) { view: View?, insets: WindowInsetsCompat ->
        val result = if (customHeight == 0) 0 else insets.systemWindowInsetBottom
        Log.d("NAV_HEIGHT", "height1: $result")
        val heightBottom = insets.systemWindowInsetBottom
        Log.d("NAV_HEIGHT", "height2: $heightBottom")
        val params = navBar.layoutParams
        params.height = result
        // The listener returns consumed insets, so the system-window insets do not reach navBar's
        // children.
        insets.consumeSystemWindowInsets()
    }
}


fun transparentStatus(activity: Activity, color: Int) {
    val window = activity.window
    val decorView = window.decorView
    // This assigns rather than ORs, so any earlier light-bar flags on the decor view are cleared.
    decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = color
}

fun transparentStatus(activity: Activity) {
    val window = activity.window
    val decorView = window.decorView
    decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = Color.TRANSPARENT
}

fun transparentStatusAndNavigation(activity: Activity) {
    val window = activity.window
    val decorView = window.decorView
    decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    setWindowFlag(window, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
    window.statusBarColor = Color.TRANSPARENT
    window.navigationBarColor = Color.TRANSPARENT
}

fun setLightStatusAndNavigationBar(activity: Activity) {
    val decorView = activity.window.decorView
    var flags = decorView.systemUiVisibility
    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, so older devices get only the
    // light status bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        flags = flags or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
    decorView.systemUiVisibility = flags
}

fun setLightStatusBar(activity: Activity, lightStatusBar: Boolean) {
    activity.setLightBar(lightStatusBar, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
}

fun setLightNavigationBar(activity: Activity, lightNavigationBar: Boolean) {
    activity.setLightBar(lightNavigationBar, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
}

/**
 * ORs the flag in to set it, or ANDs with its inverse to clear it, and keeps all other bits. For
 * example, flags 0x2100 with the 0x2000 status flag cleared gives 0x0100.
 */
private fun Activity.setLightBar(light: Boolean, systemUiFlag: Int) {
    val decorView = window.decorView
    var flags = decorView.systemUiVisibility
    flags = if (light) {
        flags or systemUiFlag
    } else {
        flags and systemUiFlag.inv()
    }
    window.decorView.systemUiVisibility = flags
}

private fun setWindowFlag(window: Window, bits: Int, on: Boolean) {
    val winParams = window.attributes
    if (on) {
        winParams.flags = winParams.flags or bits
    } else {
        winParams.flags = winParams.flags and bits.inv()
    }
    // Reassigning attributes is what makes the window apply the edited flags.
    window.attributes = winParams
}

fun Activity.getStatusBarHeight(): Int {
    val resources: Resources = this.resources
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    // getIdentifier returns 0 when the platform dimen is missing, and the height is then 0.
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else 0
}
