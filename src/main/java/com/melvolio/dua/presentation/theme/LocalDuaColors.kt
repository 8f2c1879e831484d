/*
 * Builds the app theme by choosing typography and text styles from whether the language is Bangla,
 * tinting the system bars with the background color, and mapping the custom colors onto a Material
 * 3 light or dark scheme. Colors, typography and text styles are published through composition
 * locals around MaterialTheme. The DuaTheme object reads those locals back, so its getters work
 * only inside a DuaTheme call; outside one, each local's default throws.
 */
package com.melvolio.dua.presentation.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.melvolio.core_module.isBanglaLanguage

/**
 * Static locals: a new provided value recomposes the whole provider content, and the error default
 * makes a missing provider fail at first read.
 */
val LocalDuaColors =
    staticCompositionLocalOf<DuaColorComponents> {
        error("No DuaColorComponents provided")
    }

private val LocalDuaTypography = staticCompositionLocalOf<Typography> {
    error("No Typography provided")
}

val LocalDuaTextStyles = staticCompositionLocalOf<DuaTextStyles> {
    error("No DuaTextStyles provided")
}

/**
 * Returns true for dark colors (luminance under 0.5), on which light content reads best; black (0)
 * gives true, white (1) false.
 */
fun Color.isContentColorLight(): Boolean = luminance() < 0.5f

@Composable
fun DuaTheme(
    duaColors: DuaColorComponents = rememberDuaColorComponents(),
    content: @Composable () -> Unit
) {
    val banglaLanguage = isBanglaLanguage()
    val duaTypography = duaTypography(banglaLanguage)
    val textStyles = duaTextStyles(banglaLanguage)
    // True only for bright backgrounds (luminance 0.5 or more), which ask for dark status and
    // navigation bar icons.
    val useDarkIcons = duaColors.bgColor.isContentColorLight().not()
    val view = LocalView.current
    // Edit mode has no real Activity window, so the cast below is skipped there; elsewhere the
    // view's context must be an Activity.
    if (!view.isInEditMode) {
        // Runs after every successful composition, so the bar colors track the current bgColor.
        SideEffect {
            val window = (view.context as Activity).window
            window.statusBarColor = duaColors.bgColor.toArgb()
            window.navigationBarColor = duaColors.bgColor.toArgb()
            val insetsController = WindowCompat.getInsetsController(window, view)
            insetsController.isAppearanceLightStatusBars = useDarkIcons
            insetsController.isAppearanceLightNavigationBars = useDarkIcons
        }
    }

    // Both branches map the same roles; the light or dark baseline only fills the roles not
    // listed.
    val colorScheme = when {
        duaColors.isLightTheme -> lightColorScheme(
            primary = duaColors.toolbarColor,
            onPrimary = duaColors.toolbarTitleColor,
            secondary = duaColors.textColorColorful,
            onSecondary = duaColors.bgColor,
            tertiary = duaColors.bgColorSelected,
            background = duaColors.bgColor,
            onBackground = duaColors.textColor,
            surface = duaColors.bgColor,
            onSurface = duaColors.textColor,
            surfaceVariant = duaColors.bgColorSelected,
            onSurfaceVariant = duaColors.textColorLight,
            error = duaColors.errorColor,
            onError = Color.White,
            outline = duaColors.bgColorMiddle,
            outlineVariant = duaColors.bgColorSemiMiddle
        )

        else -> darkColorScheme(
            primary = duaColors.toolbarColor,
            onPrimary = duaColors.toolbarTitleColor,
            secondary = duaColors.textColorColorful,
            onSecondary = duaColors.bgColor,
            tertiary = duaColors.bgColorSelected,
            background = duaColors.bgColor,
            onBackground = duaColors.textColor,
            surface = duaColors.bgColor,
            onSurface = duaColors.textColor,
            surfaceVariant = duaColors.bgColorSelected,
            onSurfaceVariant = duaColors.textColorLight,
            error = duaColors.errorColor,
            onError = Color.White,
            outline = duaColors.bgColorMiddle,
            outlineVariant = duaColors.bgColorSemiMiddle
        )
    }
    // Provided around MaterialTheme so that content and the DuaTheme object getters can read them.
    CompositionLocalProvider(
        LocalDuaColors provides duaColors,
        LocalDuaTypography provides duaTypography,
        LocalDuaTextStyles provides textStyles
    ) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = duaTypography,
            content = content
        )
    }
}

object DuaTheme {
    val colors: DuaColorComponents @Composable get() = LocalDuaColors.current
    val typography: Typography @Composable get() = LocalDuaTypography.current
    val textStyles: DuaTextStyles @Composable get() = LocalDuaTextStyles.current
}
