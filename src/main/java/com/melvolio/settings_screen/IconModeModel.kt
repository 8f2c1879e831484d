/*
 * Pairs the display title of an icon mode with the value stored in preferences.
 */
package com.melvolio.settings_screen

data class IconModeModel(
    val title: String,
    val imageType: String
)
