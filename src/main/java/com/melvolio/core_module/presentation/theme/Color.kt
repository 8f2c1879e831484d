/*
 * Palette constants for the Material schemes, plus a composable that supplies
 * ColorDrawableComponents built from the current Android context.
 */
package com.melvolio.core_module.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

@Composable
fun rememberColorDrawableComponents(): ColorDrawableComponents {
    val ctx = LocalContext.current
    // remember keeps one instance across recompositions at this call site, so the color model is
    // initialized only once there.
    return remember { ColorDrawableComponents(ctx) }
}
