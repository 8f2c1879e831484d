package com.melvolio.media.core.di

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * Theme configuration for the media player UI.
 *
 * Uses raw Compose [Color] values.
 * The host app supplies concrete colours at [MediaModuleInitializer.init] time.
 *
 * Every field has a default value so the host can initialise with only the colours it wants.
 */
data class MediaThemeConfig(
    val primaryColor: Color = Color(0xFF4CAF50),
    val backgroundColor: Color = Color(0xFF1A1A2E),
    val onBackgroundColor: Color = Color.White,
    val surfaceColor: Color = Color(0xFF2A2A3E),
    /**
     * Optional override for artwork placeholder drawable.
     */
    @DrawableRes val artworkPlaceholder: Int? = null,
)
