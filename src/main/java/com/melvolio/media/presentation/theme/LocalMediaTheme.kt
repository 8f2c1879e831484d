package com.melvolio.media.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.melvolio.media.core.di.MediaThemeConfig

/**
 * CompositionLocal that carries the [MediaThemeConfig] for all composables in the
 * media feature tree.
 */
val LocalMediaTheme = staticCompositionLocalOf { MediaThemeConfig() }

/**
 * Wrap your media UI composables with this provider to inject a custom theme.
 */
@Composable
fun MediaPlayerTheme(
    config: MediaThemeConfig = MediaThemeConfig(),
    content: @Composable () -> Unit
) {
    // A static local makes every reader below recompose when config changes, which is cheap
    // because the theme is meant to change rarely.
    CompositionLocalProvider(LocalMediaTheme provides config) {
        // Content outside this provider gets a default MediaThemeConfig instead of failing.
        content()
    }
}
