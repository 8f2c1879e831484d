/*
 * Bundles four text styles, supplied to composables through LocalDuaTextStyles in DuaTheme.
 */
package com.melvolio.dua.presentation.theme

import androidx.compose.ui.text.TextStyle

data class DuaTextStyles(
    val arabicDuaText: TextStyle,
    val transliterationText: TextStyle,
    val meaningText: TextStyle,
    val sourceText: TextStyle
)
