/*
 * Wraps content in MaterialTheme with a fixed purple-based light or dark scheme and the shared
 * typography. It also paints the system status and navigation bars with the ColorModel background
 * and picks bar icon appearance from that color's luminance. Window changes run in a SideEffect
 * after each successful composition.
 */
package com.melvolio.core_module.presentation.theme

import android.app.Activity
import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.melvolio.core_module.theme.ColorModel

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun ComposeAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    colorModel: ColorModel,
    content: @Composable () -> Unit
) {
    val statusAndNavBarColor = Color(colorModel.backgroundColorInt)
    // A light appearance means dark icons: a background with luminance 0.5 or more gives true
    // here, so white (luminance 1) gets dark icons and black gets light ones.
    val lightStatusBarIcons = statusAndNavBarColor.isContentColorLight().not()
    val lightNavigationBarIcons = statusAndNavBarColor.isContentColorLight().not()

    val colorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            if (darkTheme) DarkColorScheme else LightColorScheme
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    val view = LocalView.current
    // In layout preview there is no Activity window to change, so the window updates are skipped.
    if (view.isInEditMode.not()) {
        SideEffect {
            // Requires the view's context to be an Activity itself; any other context makes this
            // cast throw ClassCastException.
            val window = (view.context as Activity).window
            window.statusBarColor = statusAndNavBarColor.toArgb()
            window.navigationBarColor = statusAndNavBarColor.toArgb()
            with(WindowCompat.getInsetsController(window, view)) {
                isAppearanceLightStatusBars = lightStatusBarIcons
                isAppearanceLightNavigationBars = lightNavigationBarIcons
            }
        }
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

/**
 * True when relative luminance is below 0.5, i.e. for darker colors: black (0) gives true, white
 * (1) gives false.
 */
fun Color.isContentColorLight() = luminance() < 0.5f
