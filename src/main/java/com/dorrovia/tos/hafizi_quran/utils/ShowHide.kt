/*
 * Switches an activity between immersive and normal display. It sets the decor view's system UI
 * visibility flags and hides or shows two caller-supplied views that sit behind the status and
 * navigation bars. Each method replaces the whole flag set instead of adding to it, so the most
 * recent call decides the state. The light-theme choice is fixed at construction and decides
 * whether the light status and navigation bar flags are included.
 */
package com.dorrovia.tos.hafizi_quran.utils

import android.app.Activity
import android.view.View
import android.view.Window

class ShowHide(
    private val activity: Activity,
    private val statusBarBackground: View,
    private val navBarBackground: View,
    private val isStatusLightTheme: Boolean
) {

    private val window: Window = activity.window
    private val decorView = window.decorView

    /**
     * Hides both bars. With IMMERSIVE_STICKY, a swipe from the screen edge shows the bars for a
     * moment before they hide again. The LAYOUT_ flags keep content laid out full screen, so it
     * does not shift when the bars reappear.
     */
    fun hideSystemUI() {
        // Hide status bar and navigation bar
        statusBarBackground.visibility = View.GONE
        navBarBackground.visibility = View.GONE

        if (isStatusLightTheme)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        else
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }

    /**
     * Hides only the navigation bar and its background view; the status bar background keeps its
     * visibility. LAYOUT_HIDE_NAVIGATION lets content extend into the navigation bar area.
     */
    fun hideNavBarUI() {
        navBarBackground.visibility = View.GONE

        if (isStatusLightTheme)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        else
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

    }

    /**
     * Shows both bars but keeps the LAYOUT_ flags, so content still draws behind them and the
     * background views fill the space under the bars.
     */
    fun showSystemUI() {
        statusBarBackground.visibility = View.VISIBLE

        navBarBackground.visibility = View.VISIBLE

        if (isStatusLightTheme)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
        else
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
    }
}
